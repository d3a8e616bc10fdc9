/*
 * Shows the first welcome image held by the guideline view model. When the LiveData delivers a
 * response with a non-empty image list, the first entry's image is center-cropped into the image
 * view with Glide, and its title and content fill the text views.
 */
package com.lanlania.app.feature.guideline

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.databinding.Guideline1FragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class Guideline1Fragment : BaseFragment(R.layout.guideline1_fragment) {

    private val binding by viewBinding(Guideline1FragmentBinding::bind)

    lateinit var viewModel: GuidelineViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so this instance is not
        // shared with other fragments.
        viewModel = ViewModelProvider(this)[GuidelineViewModel::class.java]
        viewModel.sysImageLiveData.observe(viewLifecycleOwner) { response ->
            response?.welcomeImgs?.let {
                // A null response, a null list or an empty list leaves the views as they were laid
                // out.
                if (it.isNotEmpty()) {
                    it.get(0).run {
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
