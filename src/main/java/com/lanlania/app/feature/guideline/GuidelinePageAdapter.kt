/*
 * Feeds the welcome ViewPager2 with one GuidelineFragment per welcome image and flags the final
 * page, which is the one that shows the buttons.
 */
package com.lanlania.app.feature.guideline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanlania.app.repository.remote.api.service.SystemApi

class GuidelinePageAdapter(
    fragmentActivity: FragmentActivity,
    val welcomeImageList: List<SystemApi.WelcomeImage>
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // An empty list yields a single imageless page that counts as last. With three images,
        // only position 2 is last.
        val isLast = welcomeImageList.isEmpty() || position == welcomeImageList.size - 1
        val welcomeImage = if (welcomeImageList.isEmpty()) null else welcomeImageList[position]
        return GuidelineFragment.newInstance(isLast, welcomeImage)
    }

    override fun getItemCount(): Int {
        // Never below 1, so the pager always has at least the fallback page.
        return if (welcomeImageList.isEmpty()) 1 else welcomeImageList.size
    }
}
