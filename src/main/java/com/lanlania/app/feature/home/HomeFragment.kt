/*
 * Builds the home screen: a paging banner, a horizontal news list, up to four image slot buttons
 * and the account summary values, all filled from HomeViewModel LiveData observed against the view
 * lifecycle. Taps send an analytics event through the view model, then open a container screen,
 * the browser or the login flow. Two result launchers connect login and the member menu back to
 * the screen, and their action strings choose the next screen or request. refresh() shows the
 * loading overlay and asks the view model to reload, and finishLiveData hides the overlay again.
 */
package com.lanlania.app.feature.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.Gallery
import com.lanlania.app.data.News
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ItemViewEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.HomeFragmentBinding
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import com.lanlania.app.feature.dialog.AdvertisementDialog
import com.lanlania.app.feature.news.NewsOnClick
import com.lanlania.app.feature.ticket.Mode
import com.lanlania.app.repository.remote.api.service.IndexInfoApi
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding
import app.core.Screen
import app.core.SsoUrls
import app.core.ToastHelper
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class HomeFragment : BaseFragment(R.layout.home_fragment) {
    private val binding by viewBinding(HomeFragmentBinding::bind)
    private val viewModel by viewModels<HomeViewModel>()
    private val bannerAdapter = BannerAdapter()
    private val newsAdapter = NewsAdapter()
    /**
     * Held on the fragment rather than the view, so a recreated view reuses the same dialog and
     * listener; showPopUpDialog does nothing while this is null.
     */
    private var adDialog: AdvertisementDialog? = null
    /**
     * Lazy because resources need an attached context; the first slot image load builds it and
     * later loads reuse it, cropping first and then rounding the corners by the dimen radius.
     */
    private val transformation by lazy {
        val top = resources.getDimensionPixelSize(R.dimen.home_slot_corner_radius)
        MultiTransformation(CenterCrop(), RoundedCorners(top))
    }

    /**
     * The view model factory gets an empty extras set, so no application, saved-state or argument
     * extras reach HomeViewModel's creation.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Builds the dialog only on the first call, so views recreated later keep the existing
     * listener instead of stacking a new one.
     */
    private fun initPopUpDialog() {
        if (adDialog == null) {
            adDialog =
                    AdvertisementDialog.instance()
                            .setAdClickListener(
                                    object : AdvertisementDialog.OnAdClickListener {
                                        // A plain close changes nothing; only a close with the box
                                        // ticked is passed on to the view model.
                                        override fun onCloseClicked(doNotRemindToday: Boolean) {
                                            if (doNotRemindToday) {
                                                viewModel.setDoNotRemindToday()
                                            }
                                        }

                                        // The link is handed to MainActivity as the intent data
                                        // rather than opened here, leaving MainActivity to route
                                        // it.
                                        override fun onLinkClicked(uri: Uri) {
                                            startActivity(
                                                    Intent(
                                                                    requireContext(),
                                                                    MainActivity::class.java
                                                            )
                                                            .apply { data = uri }
                                            )
                                        }
                                    }
                            )
        }
    }

    /**
     * Runs on every resume, so returning to this screen from another one records a further page
     * view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.screenView(ScreenView.HomePage.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        initPopUpDialog()
        binding.swipeRefreshLayout.setOnRefreshListener(::onSwipeRefresh)
        bannerAdapter.onClickListener =
                object : BannerAdapter.BannerOnClickListener {
                    override fun onClick(gallery: Gallery, index: Int) {
                        // Analytics positions are one-based, so the third banner, index 2, is sent
                        // as 3.0.
                        viewModel.click(
                                ClickEvent.CoverBanner(gallery.id, gallery.clickLabel, (index + 1).toDouble())
                        )
                        openBrowser(gallery.url)
                    }
                }
        binding.banner.adapter = bannerAdapter
        // Horizontal list; the decoration adds the news margin on one axis and 0 on the other.
        binding.newsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.newsList.addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.home_news_item_margin), 0))
        binding.newsList.adapter = newsAdapter
        newsAdapter.newsOnClick = object : NewsOnClick {
            // Reports an item view with the same one-based position as the click event below.
            override fun onBind(news: News, position: Int) {
                viewModel.itemView(ItemViewEvent.NewsID(news.id, news.title, (position + 1).toDouble()))
            }

            override fun onClick(news: News, position: Int) {
                viewModel.click(ClickEvent.News(news.id, news.title, (position + 1).toDouble()))
                // Type 2 news keeps a URL in its content and opens in the browser; every other
                // type is parcelled under "news" for the detail screen.
                if (news.newestType == 2) {
                    val wholeUrl = news.content
                    openBrowser(wholeUrl)
                } else {
                    val bundle = Bundle().apply {
                        putParcelable("news", news)
                    }
                    startContainerActivity(Screen.NewsDetail, bundle)
                }
            }

        }
        binding.buttonMoreNews.setOnClickListener { openNews() }
        binding.rewardLayout.setOnClickListener { openPointHistory() }
        binding.couponLayout.setOnClickListener { openBrandTicket() }
        binding.ticketLayout.setOnClickListener { openETicket() }

        binding.banner.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Rewrites the counter on each page change, so selecting position 2 of
                        // five banners shows "3/5".
                        binding.bannerValue.text = "%d/%d".format(position + 1, bannerAdapter.itemCount)
                        val gallery = bannerAdapter.currentList[position]
                        viewModel.itemView(ItemViewEvent.CoverBanner(gallery.id, gallery.clickLabel, (position + 1).toDouble()))
                    }
                }
        )


        // Both launchers are local values, so they reach the click handlers only through the
        // lambdas that capture them here.
        val loginLauncher = registerForActivityResult(LoginResultContract(), ::onLoginResult)
        val memberCardResultLauncher = registerForActivityResult(MemberCardResultContract(), ::onMemberMenuResult)
        binding.topBar.notification.setOnClickListener { onMessagesClicked(loginLauncher) }

        // The listeners are set again on each emission so that every tap reads the newest slot
        // list instead of the first one.
        viewModel.slotsLiveData.observe(viewLifecycleOwner) { slots ->
            binding.buttonSlotA.setOnClickListener { onSlotAClicked(slots, loginLauncher) }
            binding.buttonSlotB.setOnClickListener { onSlotBClicked(slots, loginLauncher) }
            binding.buttonSlotC.setOnClickListener { onSlotCClicked(slots, loginLauncher) }
            binding.buttonSlotD.setOnClickListener { onSlotDClicked(slots, loginLauncher) }
        }

        binding.login.setOnClickListener { onLoginClicked(loginLauncher) }
        binding.topBar.qrCode.setOnClickListener {
            onQrCodeClicked(loginLauncher)
        }

        // A new list resets the counter to the first page, matching the pager's position after
        // submitList.
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { banners ->
            bannerAdapter.submitList(banners)
            binding.bannerValue.text = "1/${banners.size}"
        }

        viewModel.ticketLiveData.observe(viewLifecycleOwner) { binding.ticketValue.text = it }
        viewModel.bonusLiveData.observe(viewLifecycleOwner) { binding.rewardValue.text = it }
        viewModel.couponLiveData.observe(viewLifecycleOwner) { binding.couponValue.text = it }
        viewModel.newsLiveData.observe(viewLifecycleOwner) { newsAdapter.submitList(it) }
        // Four slots show button D and three hide it; any other count leaves its visibility as it
        // was.
        viewModel.slotsLiveData.observe(viewLifecycleOwner) { slots ->
            when (slots.size) {
                4 -> {
                    binding.buttonSlotD.visibility = View.VISIBLE
                }
                3 -> {
                    binding.buttonSlotD.visibility = View.GONE
                }
                else -> {}
            }


            // Index 0 to 3 maps to buttons A to D and any further slot is ignored; each load is
            // posted to its button's queue so it runs after the current layout pass.
            slots.forEachIndexed { index, slot ->
                when (index) {
                    0 -> {
                        binding.buttonSlotA.post { loadSlotA(slot) }
                    }
                    1 -> {
                        binding.buttonSlotB.post { loadSlotB(slot) }
                    }
                    2 -> {
                        binding.buttonSlotC.post { loadSlotC(slot) }
                    }
                    3 -> {
                        binding.buttonSlotD.post { loadSlotD(slot) }
                    }
                    else -> {}
                }
            }
        }
        // Any emission hides the overlay that refresh() showed, whatever value it carries.
        viewModel.finishLiveData.observe(viewLifecycleOwner) { binding.loading.root.visibility = View.GONE }
        // A null value matches neither case, so both layouts keep their current visibility.
        viewModel.isLoginLiveData.observe(viewLifecycleOwner) { isLogin ->
            when (isLogin) {
                true -> {
                    binding.loginLayout.visibility = View.GONE
                    binding.statusLayout.visibility = View.VISIBLE
                }
                false -> {

                    binding.loginLayout.visibility = View.VISIBLE
                    binding.statusLayout.visibility = View.GONE
                }
                else -> {}
            }
        }

        // Only a non-null value from takeOnce is shown, so re-observing a handled event does not
        // show the toast again.
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { ToastHelper.showPlain(it) }
        }

        // An empty token triggers nothing here; the direct call after getTurnSecFromSystem covers
        // that case.
        viewModel.accessTokenLiveData.observe(viewLifecycleOwner) { accessToken ->
            if (accessToken.isNotEmpty()) refresh()
        }

        // A null value leaves the bell icon as it is; true and false each swap in their own
        // drawable.
        viewModel.hasNewMessageLiveData.observe(viewLifecycleOwner) { hasNew ->
            if (hasNew == true) {
                Glide.with(binding.topBar.notification)
                        .load(R.drawable.ic_home_functional_button_notification_alterting)
                        .into(binding.topBar.notification)
            } else if (hasNew == false) {
                Glide.with(binding.topBar.notification)
                        .load(R.drawable.ic_home_functional_button_notification)
                        .into(binding.topBar.notification)
            }
        }

        // Same three-way handling as above: null neither shows nor dismisses the progress dialog.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { isOpen ->
            if (isOpen == true) {
                showProgress(childFragmentManager)
            } else if (isOpen == false) {
                dismissProgress()
            }
        }

        //會員條碼
        viewModel.memberCardFinishLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.run { memberCardResultLauncher.launch("qr") }
        }

        // The interval arrives in seconds and is passed in milliseconds, so 5 becomes 5000.
        viewModel.turnSecLiveData.observe(viewLifecycleOwner) {
            binding.banner.autoScrollBanner(it * 1000L)
        }
        // The turn interval request is made before the first refresh. With a token already held,
        // the token observer above makes that refresh once the view starts.
        viewModel.getTurnSecFromSystem()
        if (viewModel.accessTokenLiveData.value.isNullOrEmpty()) refresh()

        // Only the first announcement is shown, and an empty list shows nothing.
        viewModel.popupAnnounceLiveData.observe(viewLifecycleOwner) { data ->
            if (data.isNotEmpty()) {
                val announce = data[0]
                showPopUpDialog(announce.title, announce.content)
            }
        }
    }

    /**
     * The four load methods differ only in their target button; a null slot passes a null URL to
     * Glide.
     */
    private fun loadSlotA(slot: IndexInfoApi.Slot?) {
        Glide.with(this).load(slot?.imgUrl).transform(transformation).into(binding.buttonSlotA)
    }

    private fun loadSlotB(slot: IndexInfoApi.Slot?) {
        Glide.with(this).load(slot?.imgUrl).transform(transformation).into(binding.buttonSlotB)
    }

    private fun loadSlotC(slot: IndexInfoApi.Slot?) {
        Glide.with(this).load(slot?.imgUrl).transform(transformation).into(binding.buttonSlotC)
    }

    private fun loadSlotD(slot: IndexInfoApi.Slot?) {
        Glide.with(this).load(slot?.imgUrl).transform(transformation).into(binding.buttonSlotD)
    }

    /**
     * Each handler indexes the list captured when the listener was set; a null entry at that index
     * ignores the tap.
     */
    private fun onSlotAClicked(slots: List<IndexInfoApi.Slot?>, loginLauncher: ActivityResultLauncher<String>) {
        slots[0]?.let { onSlotClicked(slot = it, loginLauncher = loginLauncher) }
    }

    private fun onSlotBClicked(slots: List<IndexInfoApi.Slot?>, loginLauncher: ActivityResultLauncher<String>) {
        slots[1]?.let { onSlotClicked(slot = it, loginLauncher = loginLauncher) }
    }

    private fun onSlotCClicked(slots: List<IndexInfoApi.Slot?>, loginLauncher: ActivityResultLauncher<String>) {
        slots[2]?.let { onSlotClicked(slot = it, loginLauncher = loginLauncher) }
    }

    private fun onSlotDClicked(slots: List<IndexInfoApi.Slot?>, loginLauncher: ActivityResultLauncher<String>) {
        slots[3]?.let { onSlotClicked(slot = it, loginLauncher = loginLauncher) }
    }

    /**
     * The token lookup runs in the view lifecycle scope, so it is cancelled if the view is
     * destroyed before it returns.
     */
    private fun onSlotClicked(slot: IndexInfoApi.Slot, loginLauncher: ActivityResultLauncher<String>) {
        viewLifecycleOwner.lifecycleScope.launch {
            val accessToken = viewModel.getAccessToken()
            // Without a token the login flow starts with no follow-up action; with one, the slot's
            // SSO URL opens in the browser.
            if (accessToken.isEmpty()) loginLauncher.launch("")
            else openBrowser(SsoUrls.buildSlotUrl(slot))
        }
        // The analytics event does not depend on the token result; urlType values other than 1, 2
        // and 3 send no event.
        when (slot.urlType) {
            1 -> viewModel.click(ClickEvent.SSO("Togo"))
            2 -> viewModel.click(ClickEvent.SSO("EAH"))
            3 -> viewModel.click(ClickEvent.SSO("Reserve"))
        }
    }

    /**
     * The action string from LoginResultContract decides what follows login: "messages" opens the
     * message list and "qr" starts the member card fetch. Any other action starts nothing here.
     */
    private fun onLoginResult(action: String) {
        when (action) {
            "messages" -> {
                startContainerActivity(Screen.Messages)
                viewModel.click(ClickEvent.HomeIndexNavigation("Alert"))
            }
            "qr" -> {
                viewModel.fetchMemberCard()
                viewModel.click(ClickEvent.HomeIndexNavigation("QR"))
            }
        }
    }

    /**
     * Each menu choice opens its screen and then records the matching member analytics label;
     * "coupon" and "eTicket" share UserTicket and differ only by the Mode in the bundle.
     */
    private fun onMemberMenuResult(action: String) {
        when (action) {
            "coupon" -> {
                val bundle = Bundle().apply { putParcelable("mode", Mode.Brand) }
                startContainerActivity(Screen.UserTicket, bundle)
                viewModel.click(ClickEvent.HomeMember("Tickets"))
            }
            "point" -> {
                startContainerActivity(Screen.PointHistory)
                viewModel.click(ClickEvent.HomeMember("Points"))
            }
            "eTicket" -> {
                val bundle = Bundle().apply { putParcelable("mode", Mode.ETicket) }
                startContainerActivity(Screen.UserTicket, bundle)
                viewModel.click(ClickEvent.HomeMember("Etickets"))
            }
        }
    }

    /**
     * A logged-in user opens the messages directly; otherwise login runs with "messages", and
     * onLoginResult then opens the list.
     */
    private fun onMessagesClicked(loginLauncher: ActivityResultLauncher<String>) {
        if (viewModel.isLoginNow()) startContainerActivity(Screen.Messages)
        else loginLauncher.launch("messages")
    }

    private fun onLoginClicked(loginLauncher: ActivityResultLauncher<String>) {
        loginLauncher.launch("")
    }

    private fun onQrCodeClicked(loginLauncher: ActivityResultLauncher<String>) {
        // When logged in, the member card is fetched right away. memberCardFinishLiveData then
        // starts the member menu.
        if (viewModel.isLoginNow()) viewModel.fetchMemberCard()
        else loginLauncher.launch("qr")
    }

    private fun openNews() {
        startContainerActivity(Screen.News)

    }

    private fun openPointHistory() {
        startContainerActivity(Screen.PointHistory)
    }

    private fun openBrandTicket() {
        val bundle = Bundle().apply { putParcelable("mode", Mode.Brand) }
        startContainerActivity(Screen.UserTicket, bundle)
    }

    private fun openETicket() {
        val bundle = Bundle().apply { putParcelable("mode", Mode.ETicket) }
        startContainerActivity(Screen.UserTicket, bundle)

    }

    /**
     * The swipe spinner stops at once, and the loading overlay from refresh() shows progress
     * instead.
     */
    private fun onSwipeRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        refresh()
    }

    private fun showPopUpDialog(title: String, content: String) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        // The tag check on the activity's fragment manager stops a second copy of the dialog while
        // one is already shown.
        if (supportFragmentManager.findFragmentByTag("AdvertisementDialog") == null) {
            adDialog?.apply {
                setTitle(title)
                setHtmlContent(content)
                show(supportFragmentManager, "AdvertisementDialog")
            }
        }
    }


    /**
     * Public so that callers outside the fragment can reload it; it needs a live view, since
     * binding is read first.
     */
    fun refresh() {
        binding.loading.root.visibility = View.VISIBLE
        viewModel.refresh()
    }

    companion object {
        /**
         * Attaches an empty arguments bundle; the fragment reads nothing from it.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
