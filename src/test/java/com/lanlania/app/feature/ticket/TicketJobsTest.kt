package com.lanlania.app.feature.ticket

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AesCrypto
import app.core.BaseActivity
import app.core.ToastHelper
import app.network.ApiClient
import app.session.AppSession
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.member.pointhistory.PointHistoryFragment
import com.lanlania.app.feature.news.BrandFilterDialog
import com.lanlania.app.feature.ticket.userticket.UserTicketFragment
import com.lanlania.app.feature.ticket.userticket.UserTicketPageFragment
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.service.CouponApi
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.allFragments
import com.lanlania.app.testing.closeActivities
import com.lanlania.app.testing.launch
import com.lanlania.app.testing.recreate
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

// Helpers shared by the ticket tests (this file and userticket/UserTicketJobsTest).

fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
fun <T : View> Activity.v(id: Int): T = findViewById(id)
fun Fragment.text(id: Int): String = v<TextView>(id).text.toString()
fun Activity.text(id: Int): String = v<TextView>(id).text.toString()
fun Activity.top(): Fragment = (this as BaseActivity).fragmentStackHelper!!.topFragment()!!

/** The row at [i], scrolled to and laid out (frames run as the clock moves). */
fun RecyclerView.row(i: Int): View {
    if (findViewHolderForAdapterPosition(i) == null) scrollToPosition(i)
    TestBackend.await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        findViewHolderForAdapterPosition(i) != null
    }
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** What each row of the list shows in its view [id], bound as the list binds it (no scrolling needed). */
fun RecyclerView.texts(id: Int): List<String> {
    val adapter = adapter ?: return emptyList()
    return (0 until adapter.itemCount).map { i ->
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        holder.itemView.findViewById<TextView>(id).text.toString()
    }
}

/** Checks the rows show [expected], once a new list (diffed off the main thread) is applied. */
fun RecyclerView.shows(id: Int, expected: List<String>) {
    runCatching { TestBackend.await(3_000) { texts(id) == expected } }
    assertEquals(expected, texts(id))
}

/** Builds the activity that this one started last, as the system would. */
@Suppress("UNCHECKED_CAST")
fun Activity.start(): ActivityController<Activity> {
    val intent = shadowOf(this).nextStartedActivity
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return launch(cls, intent).also { TestBackend.await { true } }
}

fun Activity.follow(): Activity = start().get()

/**
 * Logs the member in and starts the app's main screen (home tab), with the init data the splash
 * loads; the member ticked "don't remind me today" on the home pop-up.
 */
fun openMain(mobile: String = "912345678", pd: String = "Lanla1234"): ActivityController<MainActivity> {
    TestBackend.login(mobile, pd)
    runBlocking { SystemRepository.loadInitData() }
    RuntimeEnvironment.getApplication().getSharedPreferences("system", 0).edit()
        .putString("lastHomePopupDoNotShowDate", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
        .commit()
    return launch(MainActivity::class.java)
        .also { TestBackend.await { true } }
}

fun alert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

fun AlertDialog.message(): String? = findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The message of the alert shown last, if one is showing (progress dialogs come and go). */
fun shownAlert(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.message()

fun AlertDialog.ok() {
    getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    TestBackend.await { true }
}

fun toast(): String = ToastHelper.toastBinding.message.text.toString()

/** Picks a brand by name in the open brand filter dialog and confirms. */
fun BrandFilterDialog.pick(name: String) {
    val list = v<RecyclerView>(R.id.list)
    // Under Robolectric the sheet lays its list out 0 px high: it is laid out as on a screen.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    (0 until list.adapter!!.itemCount).map { list.row(it) }
        .first { it.findViewById<TextView>(R.id.title).text.toString() == name }.performClick()
    v<View>(R.id.confirm_button).performClick()
    TestBackend.await { true }
}

@RunWith(RobolectricTestRunner::class)
class TicketJobsTest {
    @Before
    fun setUp() {
        TestBackend.fresh()
    }

    @After
    fun tearDown() = closeActivities()

    private fun openTicketTab(main: MainActivity): TicketFragment {
        main.findViewById<View>(R.id.action_ticket).performClick()
        val tab = main.top() as TicketFragment
        TestBackend.await { tab.v<RecyclerView>(R.id.list).adapter?.itemCount == 4 }
        return tab
    }

    private fun TicketFragment.layout(i: Int): View = v<RecyclerView>(R.id.list).row(i)

    /** Opens the coupon at [item] of the theme section [section] and returns its detail screen. */
    private fun TicketFragment.openCoupon(section: Int, item: Int): Activity {
        layout(section).findViewById<RecyclerView>(R.id.ticket_list).row(item).performClick()
        val detail = requireActivity().follow()
        // Loaded once the button's label is the view model's, not the layout's "兌換".
        TestBackend.await { detail.text(R.id.exchange_ticket) != "兌換" }
        return detail
    }

    private fun Activity.redeem() {
        v<View>(R.id.exchange_ticket).performClick()
        TestBackend.await { true }
        alert().ok()
    }

    /** What the layout does once pulled down far enough: it calls its refresh listener. */
    private fun pull(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
    }

    @Test
    fun ticketTabShowsPointsAndThemeLayoutsAndPullRefreshes() {
        val tab = openTicketTab(openMain().get())
        TestBackend.await { tab.text(R.id.point_value) == "1,280" }
        val list = tab.v<RecyclerView>(R.id.list)
        assertEquals(listOf(1, 2, 3, 4), (0..3).map { list.adapter!!.getItemViewType(it) })
        list.shows(R.id.title, listOf("本月主打", "冬季鍋物季", "小資點數兌", "全品牌通用"))
        val monthly = tab.layout(0).findViewById<RecyclerView>(R.id.ticket_list)
        assertEquals("會員限定好康", tab.layout(0).findViewById<TextView>(R.id.expired_date).text.toString())
        monthly.shows(R.id.point, listOf("300點", "450點", "150點"))
        assertEquals("藍拉鍋物 飲料暢飲券", tab.layout(1).findViewById<RecyclerView>(R.id.ticket_list).texts(R.id.title)[0])
        assertEquals("點擊領取", tab.layout(2).findViewById<RecyclerView>(R.id.ticket_list).texts(R.id.point)[0])
        assertEquals("各品牌門市皆可使用", tab.layout(3).findViewById<TextView>(R.id.sub_title).text.toString())

        // The member spends points elsewhere; pulling the list down shows the new balance.
        runBlocking {
            ApiClient.getCouponApi().redeemCoupon(CouponApi.RedeemCouponBody(1, AppSession.getAccessToken(), "C002"))
        }
        pull(tab.v(R.id.swipe_refresh_layout))
        assertEquals(View.VISIBLE, tab.v<View>(R.id.loading).visibility)
        TestBackend.await { tab.text(R.id.point_value) == "1,160" && tab.v<View>(R.id.loading).visibility == View.GONE }
    }

    @Test
    fun eTicketTabLoadsTheTicketPageForTheMember() {
        val tab = openTicketTab(openMain().get())
        tab.v<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        val web = tab.v<WebView>(R.id.web_view)
        TestBackend.await { shadowOf(web).lastLoadedUrl != null }
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, tab.v<View>(R.id.brand_ticket_layout).visibility)
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("https://tickets.example", url.scheme + "://" + url.host)
        assertEquals("app", url.getQueryParameter("login"))
        val timeStamp = url.getQueryParameter("timeStamp")!!.toLong()
        assertEquals(AesCrypto.encrypt("M000001", timeStamp), url.getQueryParameter("member"))
    }

    @Test
    fun themeListSortsByPointsAndKeepsTheSortWhenFilteredByBrand() {
        val tab = openTicketTab(openMain().get())
        tab.layout(2).findViewById<View>(R.id.more).performClick()
        val screen = tab.requireActivity().follow()
        val rows = screen.v<RecyclerView>(R.id.list)
        TestBackend.await { rows.adapter?.itemCount == 4 }
        assertEquals("小資點數兌", screen.text(R.id.title))
        rows.shows(R.id.exchange_point, listOf(0, 80, 120, 150).map { "兌換點數: $it" })

        screen.v<View>(R.id.point_mode_title).performClick()
        TestBackend.await { true }
        assertEquals("點數由高到低", screen.text(R.id.point_mode_title))
        rows.shows(R.id.exchange_point, listOf(150, 120, 80, 0).map { "兌換點數: $it" })

        screen.v<View>(R.id.filter).performClick()
        TestBackend.await { true }
        (screen.top().childFragmentManager.findFragmentByTag("NewsFilterDialog") as BrandFilterDialog).pick("麵屋晴")
        assertEquals("麵屋晴", screen.text(R.id.filter_title))
        rows.shows(R.id.title, listOf("麵屋晴 拉麵 85 折券", "麵屋晴 溏心蛋加購券"))
    }

    @Test
    fun couponDetailShowsWhatTheBalanceAllows() {
        val tab = openTicketTab(openMain().get())
        val detail = tab.openCoupon(0, 0)
        assertEquals("藍拉鍋物 肉盤升級券", detail.text(R.id.ticket_title))
        assertEquals("300點 點數兌換", detail.text(R.id.exchange_ticket))
        assertTrue(detail.v<View>(R.id.exchange_ticket).isEnabled)

        // A tap on 查看更多 of a layout-2 card, where the user's finger lands, opens that card's coupon.
        val card = tab.layout(1).findViewById<RecyclerView>(R.id.ticket_list).row(0)
        val more = card.findViewById<View>(R.id.more)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, more.x + 1, more.y + 1, 0))
        TestBackend.await { true }
        val other = tab.requireActivity().follow()
        TestBackend.await { other.text(R.id.ticket_title) == "藍拉鍋物 飲料暢飲券" }
    }

    @Test
    fun redeemLowersPointsAndShowsTheCouponCode() {
        val tab = openTicketTab(openMain().get())
        TestBackend.await { tab.text(R.id.point_value) == "1,280" }
        val detail = tab.openCoupon(0, 0)
        detail.v<View>(R.id.exchange_ticket).performClick()
        TestBackend.await { true }
        assertEquals("確定要使用 300 點兌換這張優惠券嗎？", alert().message())
        alert().ok()
        val sheet = detail.top().childFragmentManager
        TestBackend.await { sheet.findFragmentByTag("TicketExchangeSuccessDialog") != null }
        assertEquals("980", tab.text(R.id.point_value))

        // Rebuilt by the system with the sheet shown, the screen shows it again, for the same coupon.
        val rebuilt = recreate(detail).also { TestBackend.await { true } }
        rebuilt.allFragments().single { it is TicketExchangeSuccessDialog }.v<View>(R.id.confirm_button).performClick()
        val code = rebuilt.follow()
        TestBackend.await { code.text(R.id.code_value).isNotEmpty() }
        assertEquals("藍拉鍋物 肉盤升級券", code.text(R.id.ticket_title))
        assertTrue(code.text(R.id.code_value).matches(Regex("LN\\d{10}")))
    }

    @Test
    fun redeemRulesBalanceAndServerRefusals() {
        // 350 points: a 450-point coupon can't be redeemed, a free one says so.
        val tab = openTicketTab(openMain("987654321", "Ming5678").get())
        TestBackend.await { tab.text(R.id.point_value) == "350" }
        val tooDear = tab.openCoupon(0, 1)
        assertEquals("現有點數不足，無法兌換", tooDear.text(R.id.exchange_ticket))
        assertFalse(tooDear.v<View>(R.id.exchange_ticket).isEnabled)

        // A free coupon limited to one per member: the second redeem shows the server's message (307).
        val free = tab.openCoupon(2, 0)
        assertEquals("點擊領取", free.text(R.id.exchange_ticket))
        free.redeem()
        TestBackend.await { free.top().childFragmentManager.findFragmentByTag("TicketExchangeSuccessDialog") != null }
        free.redeem()
        TestBackend.await { toast() == "已達兌換上限" }

        // Two screens of a 300-point coupon: after the first redeem the second is refused here.
        val first = tab.openCoupon(0, 0)
        val second = tab.openCoupon(0, 0)
        first.redeem()
        TestBackend.await { first.top().childFragmentManager.findFragmentByTag("TicketExchangeSuccessDialog") != null }
        assertEquals(50, AppSession.bonus)
        second.redeem()
        assertEquals("您的點數餘額不足", alert().message())
        assertEquals("50", tab.text(R.id.point_value))
    }

    @Test
    fun emptyCouponListLeadsToTheShopAndTabLeadsToPointHistory() {
        val controller = openMain("987654321", "Ming5678")
        val main = controller.get()
        main.findViewById<View>(R.id.coupon_layout).performClick()
        val mine = main.follow()
        val host = (mine.top() as UserTicketFragment).childFragmentManager
        TestBackend.await { (host.findFragmentByTag("f0") as UserTicketPageFragment?)?.adapter?.itemCount == 2 }
        val used = host.findFragmentByTag("f1")!!
        assertEquals(View.VISIBLE, used.v<View>(R.id.empty_layout).visibility)
        used.v<View>(R.id.go_to_brand).performClick()
        controller.newIntent(shadowOf(mine).nextStartedActivity)
        TestBackend.await { true }
        assertEquals(R.id.action_ticket, main.v<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        val tab = main.top() as TicketFragment

        tab.v<View>(R.id.point_history).performClick()
        assertTrue(main.follow().top() is PointHistoryFragment)
    }
}
