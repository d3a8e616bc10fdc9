/*
 * Supplies a ViewPager2 with one UserTicketPageFragment for each UserTicketAdapter in adapterList,
 * in list order, with the page count equal to the list size.
 */
package com.lanlania.app.feature.ticket.userticket

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class UserTicketPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val adapterList: List<UserTicketAdapter>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = adapterList.size

    override fun createFragment(position: Int): Fragment =
        UserTicketPageFragment.newInstance(adapterList[position])

}
