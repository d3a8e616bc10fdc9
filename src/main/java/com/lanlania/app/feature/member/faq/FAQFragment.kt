/*
 * Shows the FAQ list. On view creation it sets up the top bar and a QuestionCategoryAdapter,
 * observes FAQViewModel's categories and progress, then calls fetchQuestions. Tapping a question
 * pushes a QuestionFragment, and expanding a category logs a click with its title.
 */
package com.lanlania.app.feature.member.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlania.app.util.viewBinding
import com.lanlania.app.R
import com.lanlania.app.data.Question
import com.lanlania.app.data.QuestionCategory
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.FaqFragmentBinding
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import com.lanlania.app.util.BaseFragment

class FAQFragment : BaseFragment(R.layout.faq_fragment) {

    companion object {
        fun newInstance() = FAQFragment()
    }

    /**
     * Scoped to this fragment, so the loaded categories live as long as the fragment does.
     */
    private val viewModel: FAQViewModel by viewModels()

    private val binding by viewBinding(FaqFragmentBinding::bind)

    /**
     * Supplies no creation extras, so the factory gets none of the fragment's arguments;
     * FAQViewModel's constructor needs none.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen view is logged again when returning from a question.
        viewModel.screenView(ScreenView.HelpCentreIndex.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialStatusBar(binding)

        binding.apply {
            topBar.back.setOnClickListener { activity?.onBackPressed() }
            topBar.title.setText("常見問題")
        }

        val adapter = QuestionCategoryAdapter()

        adapter.questionOnClick = object : QuestionCategoryAdapter.QuestionOnClick {
            override fun onClick(question: Question) {
                pushFragment(QuestionFragment.newInstance(question))
            }

            override fun onExpand(expanded: Boolean, category: QuestionCategory) {
                // Only expanding logs a click; collapsing is ignored.
                if (expanded) {
                    viewModel.click(ClickEvent.HelpCentreIndex(category.title))
                }
            }
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.item_margin_start),
                1
            )
        )

        // Tied to viewLifecycleOwner, so observers are removed with the view and are not stacked
        // when the view is recreated.
        viewModel.questionCategoryLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // A null value falls to the empty branch and leaves the dialog as it is.
            when (it) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
                else -> {}
            }
        }

        // Called after the observers are attached, so the progress and list updates reach them; it
        // runs on every view creation.
        viewModel.fetchQuestions()
    }
}
