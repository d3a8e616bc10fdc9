/*
 * Shows a single FAQ question and its answer under a fixed top-bar title. newInstance stores the
 * Question in the arguments. onViewCreated hands those arguments to the ViewModel and fills the
 * question and answer views from questionLiveData.
 */
package com.lanlania.app.feature.member.faq

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanlania.app.R
import com.lanlania.app.data.Question
import com.lanlania.app.databinding.QuestionFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class QuestionFragment : BaseFragment(R.layout.question_fragment) {

    /**
     * The ViewModel factory gets no creation extras, so the question reaches it only through
     * bindQuestion.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    lateinit var viewModel: QuestionViewModel

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    val binding by viewBinding(QuestionFragmentBinding::bind)

    companion object {

        // The Question is stored under the key "question"; a fragment created without this method
        // has no such argument.
        fun newInstance(question: Question): QuestionFragment {
            return QuestionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("question", question)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.title.text = "常見問題"
        binding.topBar.back.setOnClickListener(::onBackClick)
        viewModel = ViewModelProvider(this)[QuestionViewModel::class.java]
        viewModel.questionLiveData.observe(viewLifecycleOwner) { question ->
            binding.question.text = question.title
            binding.answer.text = question.answer
        }
        // viewModel must already be assigned at this point; the observer registered above fills
        // the text views whenever questionLiveData emits.
        viewModel.bindQuestion(arguments)
    }

}
