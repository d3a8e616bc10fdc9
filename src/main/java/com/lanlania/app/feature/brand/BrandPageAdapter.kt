/*
 * Supplies the five brand pages to a ViewPager2 and keeps a position-to-fragment map so that data
 * loaded later can be pushed into whichever pages exist. The map is filled when a page is created,
 * and also from fragments already held by the child fragment manager and from each one attached
 * later. This lets pages that the system restored after recreation still receive data. Each bind
 * method routes one kind of data to the page types that accept it. A page that is not in the map
 * yet simply misses that call.
 */
package com.lanlania.app.feature.brand

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanlania.app.TestFragment
import com.lanlania.app.data.BranchCity
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.MenuCategory
import com.lanlania.app.data.News
import com.lanlania.app.data.Ticket
import com.lanlania.app.feature.brand.branch.BrandLocationFragment
import com.lanlania.app.feature.brand.menu.BrandMenuFragment
import com.lanlania.app.feature.brand.news.BrandNewsFragment
import com.lanlania.app.feature.brand.promotion.BrandPromotionFragment
import com.lanlania.app.feature.brand.story.BrandStoryFragment

class BrandPageAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    /**
     * Keys are page positions 0 to 4. A key is overwritten when a new fragment of that page type
     * is created or attached.
     */
    val fragmentMap = HashMap<Int, Fragment>()

    init {
        val fragmentManager = fragment.childFragmentManager
        // FragmentStateAdapter restores saved pages without calling createFragment, so the
        // fragments that already exist are registered here.
        fragmentManager.fragments.forEach { trackPage(it) }
        // The false flag limits the callback to direct children of this fragment manager. Nested
        // fragments are not tracked.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                trackPage(f)
            }
        }, false)
    }

    private fun trackPage(f: Fragment) {
        // These positions must match the order used in createFragment, or the bind methods that
        // look up by index reach the wrong page.
        val position = when (f) {
            is BrandLocationFragment -> 0
            is BrandMenuFragment -> 1
            is BrandPromotionFragment -> 2
            is BrandNewsFragment -> 3
            is BrandStoryFragment -> 4
            else -> return
        }
        fragmentMap[position] = f
    }

    override fun getItemCount(): Int {
        return 5
    }

    override fun createFragment(position: Int) = when(position) {
        0 -> BrandLocationFragment.newInstance()
        1 -> BrandMenuFragment.newInstance()
        2 -> BrandPromotionFragment.newInstance()
        3 -> BrandNewsFragment.newInstance()
        4 -> BrandStoryFragment.newInstance()
        else -> TestFragment().apply {
            arguments = Bundle()
        }
    }.also {
        // Recording the page here makes it reachable by the bind methods before the attach
        // callback fires.
        fragmentMap[position] = it
    }

    fun bindMenuCategoryList(list: List<MenuCategory>) {
        // The whole map is scanned by type, so this works wherever the menu page sits.
        fragmentMap.values.forEach {
            if (it is BrandMenuFragment) {
                it.bindMenuCategoryList(list)
            }
        }
    }

    /**
     * Story, location and menu pages each take the same detail object. Other page types ignore it.
     */
    fun bindBrandDetail(brandDetail: BrandDetail) {
        fragmentMap.values.forEach {
            when (it) {
                is BrandStoryFragment -> {
                    it.bindDetail(brandDetail)
                }

                is BrandLocationFragment -> {
                    it.bindDetail(brandDetail)
                }

                is BrandMenuFragment -> {
                    it.bindDetail(brandDetail)
                }
            }
        }
    }

    /**
     * Looks up position 2 directly. If that page has not been created or attached, the list is
     * dropped.
     */
    fun bindTicketList(list: List<Ticket>) {
        ((fragmentMap[2] as? BrandPromotionFragment)).apply {
            this?.bindTicketList(list)
        }
    }

    fun bindTokenError(errorMessage: String?) {
        ((fragmentMap[2] as? BrandPromotionFragment)).apply {
            this?.bindTokenError(errorMessage)
        }
    }

    fun bindNewsList(list: List<News>) {
        // A missing or differently typed page at position 3 makes this a no-op.
        val newsFragment = (fragmentMap[3] as? BrandNewsFragment)
        newsFragment?.bindNewsList(list)
    }

    fun bindBranchCityList(list: List<BranchCity>) {
        fragmentMap.values.forEach {
            if (it is BrandLocationFragment) {
                it.bindBranchCityList(list)
            }
        }
    }
}
