/*
 * Shows the welcome guide as swipeable image pages, with a tab indicator, a next button and a
 * top-bar button that opens MainActivity. The image list comes from GuidelineViewModel's
 * sysImageLiveData. Each value it emits builds a GuidelinePageAdapter, installs it on the pager
 * and links the tabs to it. A page callback keeps the next button hidden on the last page.
 */
package com.lanlania.app.feature.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanlania.app.util.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.databinding.WelcomeFragmentBinding
import com.lanlania.app.feature.guideline.GuidelinePageAdapter
import com.lanlania.app.feature.guideline.GuidelineViewModel
import com.lanlania.app.util.BaseFragment

class WelcomeFragment : BaseFragment(R.layout.welcome_fragment) {

    private val binding by viewBinding(WelcomeFragmentBinding::bind)

    private val viewModel: GuidelineViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Extends the top bar under the status bar
        binding.topBar.root.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // The height grows by the same amount that is added as top padding, so the bar's own
            // content area keeps its size below the status bar.
            layoutParams.height += getStatusBarHeight()
            setPadding(0, getStatusBarHeight(), 0, 0)
            // Assigning the params back makes the view apply the new height.
            this.layoutParams = layoutParams
        }

        binding.topBar.function.setOnClickListener {
            startActivity(Intent(context, MainActivity::class.java))
        }
        binding.next.setOnClickListener {
            // Moves forward one page. onPageSelected then sets the button's visibility for the new
            // position.
            binding.viewPager.currentItem += 1
        }

        // Keeps up to two pages on each side of the current one built, so nearby images are ready
        // before a swipe.
        binding.viewPager.offscreenPageLimit = 2
        viewModel.sysImageLiveData.observe(viewLifecycleOwner) {

            // A null value gives an empty list, so the pager then shows no pages.
            val pageAdapter = GuidelinePageAdapter(
                requireActivity(),
                it?.welcomeImgs ?: emptyList(),
            )

            // Hides the "next" button on the last page
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // For example, with 3 images itemCount is 3, so position 2 hides the button
                    // and positions 0 and 1 show it.
                    if (position == pageAdapter.itemCount - 1) {
                        binding.next.visibility = View.GONE
                    } else binding.next.visibility = View.VISIBLE
                }
            })

            binding.viewPager.adapter = pageAdapter

            // This comes after the adapter is set because the mediator needs the pager's adapter
            // when it attaches. The empty configurator leaves each tab with no text or icon.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
            ) { _, _ -> }.attach()

            // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Turning
            // off overscroll there removes the edge glow at the first and last pages.
            binding.viewPager.getChildAt(0).let { recyclerView ->
                (recyclerView as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

    companion object {

        fun newInstance(): WelcomeFragment {
            return WelcomeFragment()
        }
    }
}
