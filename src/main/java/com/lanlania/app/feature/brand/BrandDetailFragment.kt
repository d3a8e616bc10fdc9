/*
 * Shows one brand's detail screen: a collapsing header with a banner image pager, the brand name,
 * logo, social links and order and reservation buttons, above a five-page tab pager. onViewCreated
 * wires every listener and LiveData observer first, then asks the view model for the banner turn
 * time, binds the brand from the arguments, and posts the first refresh. Data moves one way: the
 * view model publishes LiveData, and the observers push it into the header views and into the
 * pager adapter's bind methods. The page-scroll callbacks and app bar offset listeners write
 * scrollFlag and offsetFlag on the view model, and the swipe-to-refresh layout is enabled or
 * disabled only by the swipeEnableLiveData observer.
 */
package com.lanlania.app.feature.brand

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.Brand
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.PageType
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ItemListViewEvent
import com.lanlania.app.data.analytics.ItemViewEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.BrandDetailFragmentBinding
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.auth.MemberRepository
import app.core.SsoUrls

/**
 * Build instances through newInstance, so the brand is in the arguments bundle that onViewCreated
 * hands to viewModel.bindBrand.
 */
class BrandDetailFragment :
    BaseFragment(R.layout.brand_detail_fragment) {

    private val binding by viewBinding(BrandDetailFragmentBinding::bind)
    private val viewModel: BrandDetailViewModel by viewModels()
    /**
     * Created once per fragment, not per view, so each new view reattaches the same adapter; the
     * brand observer fills it with bannerImgUrls.
     */
    private val storeImagePagerAdapter = ImagePageAdapter()
    /**
     * Built on first use with this fragment as owner and kept across view recreation; it gets all
     * page data only through the bind calls made by the observers below.
     */
    private val pagerAdapter: BrandPageAdapter by lazy { BrandPageAdapter(this) }

    /**
     * Written only by the first app bar offset listener: false when the bar is fully collapsed,
     * true at any other offset.
     */
    private var appBarExpanded = false

    companion object {
        /**
         * Stores the brand under the key "brand"; onViewCreated passes the whole arguments bundle,
         * not the brand itself, to viewModel.bindBrand.
         */
        fun newInstance(brand: Brand): BrandDetailFragment {
            val args = Bundle().apply {
                putParcelable("brand", brand)
            }
            return BrandDetailFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Returning Empty means the viewModels() factory gets none of the fragment's default extras,
     * such as its arguments, so the brand reaches the view model only through bindBrand.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * This logs seven item-view events, one per section, for the same brand. It runs on every
     * brand detail emission that arrives while resumed and on every resume once data exists, so
     * returning to the screen logs them again.
     */
    fun logItemView(brand: BrandDetail) {
        viewModel.itemView(
            ItemViewEvent.BrandContent(
                brand.bmId,
                brand.brandName,
                "Togo"
            )
        )

        viewModel.itemView(
            ItemViewEvent.BrandContent(
                brand.bmId,
                brand.brandName,
                "Reserve"
            )
        )

        viewModel.itemView(
            ItemViewEvent.BrandContent(
                brand.bmId,
                brand.brandName,
                "Store"
            )
        )

        viewModel.itemView(
            ItemViewEvent.BrandContent(
                brand.bmId,
                brand.brandName,
                "Menu"
            )
        )

        viewModel.itemView(
            ItemViewEvent.BrandContent(
                brand.bmId,
                brand.brandName,
                "Coupon"
            )
        )

        viewModel.itemView(
            ItemViewEvent.BrandContent(
                brand.bmId,
                brand.brandName,
                "News"
            )
        )

        viewModel.itemView(
            ItemViewEvent.BrandContent(
                brand.bmId,
                brand.brandName,
                "Story"
            )
        )
    }

    /**
     * Each scroll state change of the given pager stores in scrollFlag whether that pager is idle,
     * then asks the view model to recompute swipe enabling; with a null swipeRefreshLayout the
     * callback is still registered but does nothing. While a page is being dragged the state is
     * DRAGGING, so scrollFlag becomes false until the pager settles back to SCROLL_STATE_IDLE.
     */
    fun galleryMediate(viewPager2: ViewPager2, swipeRefreshLayout: SwipeRefreshLayout?) {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (swipeRefreshLayout != null)
                {
                    viewModel.scrollFlag = state == ViewPager2.SCROLL_STATE_IDLE
                    viewModel.updateSwipeEnable()
                }
            }
        })
        viewPager2.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * A screen view is logged on every resume; item views are logged here only if the detail has
     * already loaded, otherwise the brand observer logs them when the data arrives while resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.screenView(ScreenView.BrandContent("BrandContent"))
        viewModel.brandDetailLiveData.value?.let {
            logItemView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar grows by the status bar height and is padded down by the same amount, so its
        // own content sits below the status bar while its background spans it.
        binding.toolbar.run {
            val params = layoutParams.apply {
                height += getStatusBarHeight()
            }
            setPadding(0, getStatusBarHeight(), 0, 0)
            layoutParams = params
        }

        // This cast throws if the fragment is not attached to an AppCompatActivity, so the screen
        // must be hosted by one.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)

        activity.supportActionBar?.run {
            show()
            setDisplayShowTitleEnabled(false)
        }

        binding.back.setOnClickListener {
            this@BrandDetailFragment.activity?.onBackPressed()
        }

        // Home starts MainActivity with the extra action set to "backToHome", then finishes the
        // activity that hosts this fragment.
        binding.home.setOnClickListener {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("action", "backToHome")
            }
            startActivity(intent)
            this@BrandDetailFragment.activity?.finish()
        }

        // The bar counts as collapsed only when it has scrolled its whole range: with a
        // totalScrollRange of 300, an offset of -300 shows the toolbar title, while -120 hides it.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isCollapsed = (abs(verticalOffset) - appBarLayout.totalScrollRange) == 0
            if (isCollapsed) {
                appBarExpanded = false
                binding.toolbarTitle.visibility = View.VISIBLE
            } else if (!isCollapsed) {
                appBarExpanded = true
                binding.toolbarTitle.visibility = View.GONE
            }
        })

        binding.storeImagesPager.adapter = storeImagePagerAdapter

        // verticalOffset is 0 when the app bar is fully expanded and negative once it scrolls up,
        // so offsetFlag is true only at full expansion; an offset of -1 already makes it false.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            viewModel.offsetFlag = verticalOffset >= 0
            viewModel.updateSwipeEnable()
        })

        // The spinner is cleared at once because refresh shows its own loading overlay, which the
        // finishLiveData observer hides.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            refresh()
        }

        // Both pagers write the same scrollFlag, so whichever pager changed scroll state last
        // decides that value.
        galleryMediate(binding.storeImagesPager, binding.swipeRefreshLayout)
        galleryMediate(binding.pager, binding.swipeRefreshLayout)

        // The configure lambda sets nothing, so the tabs have no text and only mirror the banner
        // pager's page count and current position.
        TabLayoutMediator(
            binding.imageTabLayout,
            binding.storeImagesPager
        ) { _, _ -> }.attach()

        binding.pager.adapter = pagerAdapter
        // With five pages, a limit of 4 on each side keeps every page created whichever page is
        // selected.
        binding.pager.offscreenPageLimit = 4
        // Positions 0 to 4 here line up with the Store, Menu, Coupon, News and Story labels used
        // by the tab listener below.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            when (position) {
                0 -> tab.setText("門市查詢")
                1 -> tab.setText("線上菜單")
                2 -> tab.setText("品牌優惠")
                3 -> tab.setText("最新消息")
                4 -> tab.setText("品牌故事")
            }
        }.attach()

        // Before the brand detail loads, the click events carry empty strings for the id and the
        // name.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val brand = viewModel.brandDetailLiveData.value
                val brandId = brand?.bmId ?: ""
                val brandName = brand?.brandName ?: ""
                when (tab?.position) {
                    0 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "Store"
                            )
                        )
                    }

                    1 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "Menu"
                            )
                        )
                    }

                    2 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "Coupon"
                            )
                        )
                    }

                    3 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "News"
                            )
                        )
                    }

                    4 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "Story"
                            )
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselection logs the same click as selection, so tapping the tab that is already
            // open still counts.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val brand = viewModel.brandDetailLiveData.value
                val brandId = brand?.bmId ?: ""
                val brandName = brand?.brandName ?: ""
                when (tab?.position) {
                    0 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "Store"
                            )
                        )
                    }

                    1 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "Menu"
                            )
                        )
                    }

                    2 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "Coupon"
                            )
                        )
                    }

                    3 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "News"
                            )
                        )
                    }

                    4 -> {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                brandId,
                                brandName,
                                "Story"
                            )
                        )
                    }
                }
            }
        })

        // Only pages 1 to 3 log a list view, pages 0 and 4 log nothing, and nothing is logged at
        // all while the brand detail is still null.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.brandDetailLiveData.value?.run {
                    when (position) {
                        1 -> {
                            viewModel.itemListView(
                                ItemListViewEvent.BrandMenu(
                                    bmId,
                                    brandName
                                )
                            )
                        }

                        2 -> {
                            viewModel.itemListView(
                                ItemListViewEvent.BrandCoupon(
                                    bmId,
                                    brandName
                                )
                            )
                        }

                        3 -> {
                            viewModel.itemListView(
                                ItemListViewEvent.BrandNews(
                                    bmId,
                                    brandName
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
        })

        // Each emission rebinds the whole header, and its click listeners capture this emission's
        // item, replacing the ones set by the previous emission.
        viewModel.brandDetailLiveData.observe(viewLifecycleOwner) { item ->
            binding.brandTitle.text = item.brandName
            binding.toolbarTitle.text = item.brandName
            storeImagePagerAdapter.submitList(item.bannerImgUrls)
            binding.facebook.run {
                // An empty URL hides the button and removes its listener, so a later emission
                // without the link leaves no listener pointing at an old URL.
                if (item.fanGroupUrl.isNotEmpty()) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                item.bmId,
                                item.brandName,
                                "FB"
                            )
                        )
                        openBrowser(item.fanGroupUrl)
                    }
                } else {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }

            binding.website.run {
                if (item.officialUrl.isNotEmpty()) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                item.bmId,
                                item.brandName,
                                "Web"
                            )
                        )
                        openBrowser(item.officialUrl)
                    }
                } else {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }

            binding.ig.run {
                if (item.instagramUrl.isNotEmpty()) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        viewModel.click(
                            ClickEvent.BrandContent(
                                item.bmId,
                                item.brandName,
                                "IG"
                            )
                        )
                        openBrowser(item.instagramUrl)
                    }
                } else {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }

            // Glide.with(view) ties the image load to that view, and circleCrop draws the logo as
            // a circle.
            Glide.with(binding.brandIcon)
                .load(item.logoImgUrl)
                .circleCrop()
                .into(binding.brandIcon)

            pagerAdapter.bindBrandDetail(item)

            // The click is logged whether or not bookingUrl is set, and it is logged before the
            // code request finishes. The request runs in the view lifecycle scope, so it is
            // cancelled when the view is destroyed. A bookingUrl B and a returned code C open
            // B/single-sign-on/C.
            binding.onlineReservation.setOnClickListener {
                if (!item.bookingUrl.isNullOrEmpty()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Each tap builds a new MemberRepository and makes its own code request.
                        val accountRepository = MemberRepository()
                        val codeResult = accountRepository.getOAuthCode(PageType.RESERVATION.INSTANCE.type)

                        when(codeResult) {
                            is ApiResult.Success -> {
                                val code = codeResult.data.data.code
                                openBrowser(item.bookingUrl + "/single-sign-on/$code")
                            }
                            else -> {
                            }
                        }
                    }
                }

                viewModel.click(
                    ClickEvent.BrandContent(
                        item.bmId,
                        item.brandName,
                        "Reserve"
                    )
                )
            }

            // A null orderUrl opens nothing, yet the Togo click is still logged; otherwise the
            // token is appended inside a view-scoped coroutine before the browser opens.
            binding.onlineOrder.setOnClickListener {
                item.orderUrl?.let { url ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        val urlWithToken = SsoUrls.appendToken(url)
                        openBrowser(urlWithToken)
                    }
                }
                viewModel.click(
                    ClickEvent.BrandContent(
                        item.bmId,
                        item.brandName,
                        "Togo"
                    )
                )
            }

            // Guarded by isResumed because onResume logs from the current value; data that arrives
            // before resume is logged there instead.
            if (isResumed) {
                logItemView(item)
            }
        }

        // The view model gives the banner interval in seconds, and it is passed on in
        // milliseconds, so 5 becomes 5000L.
        viewModel.turnSecLiveData.observe(viewLifecycleOwner) { turnSec ->
            autoScrollBanner(binding.storeImagesPager, turnSec * 1000L)
        }

        viewModel.branchCityListLiveData.observe(viewLifecycleOwner) { list ->
            pagerAdapter.bindBranchCityList(list)
        }

        viewModel.menuCategoriesLiveData.observe(viewLifecycleOwner) { list ->
            pagerAdapter.bindMenuCategoryList(list)
        }

        viewModel.newsLiveData.observe(viewLifecycleOwner) { list ->
            pagerAdapter.bindNewsList(list)
        }

        viewModel.ticketListLiveData.observe(viewLifecycleOwner) { list ->
            pagerAdapter.bindTicketList(list)
        }

        viewModel.tokenErrorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            pagerAdapter.bindTokenError(errorMsg)
        }

        // Only a non-null result from takeOnce hides the loading overlay that refresh showed, so
        // an event already taken leaves the overlay alone.
        viewModel.finishLiveData.observe(viewLifecycleOwner) { e ->
            val result = e.takeOnce()
            if (result != null) {
                binding.loading.root.visibility = View.GONE
            }
        }

        // This observer is the only place the swipe layout's enabled state is set, using the
        // result the view model derives from scrollFlag and offsetFlag.
        viewModel.swipeEnableLiveData.observe(viewLifecycleOwner) { isEnabled ->
            binding.swipeRefreshLayout.isEnabled = isEnabled
        }

        // The brand is bound from the arguments before the posted refresh runs, so the first load
        // already has the brand set.
        viewModel.getTurnSecFromSystem()
        viewModel.bindBrand(arguments)
        // The pages only take data once they exist, so the first load starts after the pager's
        // first layout has created them.
        binding.pager.post { refresh() }
    }

    /**
     * Called from swipe-to-refresh and from the first posted load. It shows the full-screen
     * loading overlay before asking the view model to reload, and the finishLiveData observer
     * hides the overlay again.
     */
    fun refresh() {
        binding.loading.root.visibility = View.VISIBLE
        viewModel.refresh()
    }
}
