/*
 * Supplies the two pages of a reward card's detail pager, both built from the card given to the
 * constructor.
 */
package com.lanlania.app.feature.member.rewardcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanlania.app.data.RewardCard

class RewardCardDetailPageAdapter(
    fragmentActivity: FragmentActivity, val rewardCard: RewardCard
) : FragmentStateAdapter(
    fragmentActivity
) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(
        position: Int
    ): Fragment {
        // Position 0 is the points page, and every other position, which is only 1 with two items,
        // is the info page.
        return if (position == 0) {
            RewardCardPointFragment.newInstance(rewardCard)
        } else {
            RewardCardDetailInfoFragment.newInstance(rewardCard)
        }
    }

}
