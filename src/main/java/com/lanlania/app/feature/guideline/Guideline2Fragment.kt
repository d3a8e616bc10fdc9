/*
 * Shows the second welcome image held by the guideline view model. When the LiveData delivers a
 * response, the entry at index 1 is center-cropped into the image view with Glide, and its title
 * and content fill the text views.
 */
package com.lanlania.app.feature.guideline

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.databinding.Guideline2FragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class Guideline2Fragment : BaseFragment(R.layout.guideline2_fragment) {

    private val binding by viewBinding(Guideline2FragmentBinding::bind)

    lateinit var viewModel: GuidelineViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so this view model is separate from the one the first guideline
        // page creates.
        viewModel = ViewModelProvider(this)[GuidelineViewModel::class.java]
        viewModel.sysImageLiveData.observe(viewLifecycleOwner) { response ->
            response?.welcomeImgs?.let {
                // At least two entries are required because index 1 is read. With one image or
                // none, this page keeps its layout defaults.
                if (it.size > 1) {
                    it.get(1).run {
                        Glide.with(binding.image)
                            .load(imgUrl)
                            .centerCrop()
                            .into(binding.image)
                        binding.title.text = imgTitle
                        binding.content.text = imgContent
                    }
                }
            }
        }
    }

}
