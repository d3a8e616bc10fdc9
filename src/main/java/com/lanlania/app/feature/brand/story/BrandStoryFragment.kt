/*
 * Shows a brand's description and HTML story once a BrandDetail reaches this fragment's
 * StoryViewModel, and hides the empty placeholder at that point. A host pushes data through
 * bindDetail, which sets the view model's LiveData. The observer added in onViewCreated then fills
 * the views, and because LiveData hands its latest value to a new observer, a detail bound before
 * the view exists still shows.
 */
package com.lanlania.app.feature.brand.story

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lanlania.app.R
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.databinding.BrandStoryFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class BrandStoryFragment : BaseFragment(R.layout.brand_story_fragment) {

    private val binding: BrandStoryFragmentBinding by viewBinding(BrandStoryFragmentBinding::bind)

    private val viewModel by viewModels<StoryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is only touched while the view exists.
        viewModel.brandDetailLiveData.observe(viewLifecycleOwner) { detail ->
            binding.title.text = detail.brandDescription
            with(binding.content) {
                showHtmlContent(detail.brandStory)
            }
            with(binding) {
                emptyLayout.visibility = View.GONE
            }
        }
    }

    fun bindDetail(detail: BrandDetail) {
        viewModel.bindBrandDetail(detail)
    }

    companion object {
        fun newInstance(): BrandStoryFragment {
            return BrandStoryFragment()
        }
    }

}
