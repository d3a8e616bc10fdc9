/*
 * Robolectric tests of the member tab. Each one starts from MemberTabJobs, whose setUp logs the
 * seeded member in on fresh server data, and from memberTab(), which launches the main screen and
 * waits for the tab's first load. A test taps a view, then reads what the app asked Robolectric to
 * start, either from shadowOf(activity).nextStartedActivity or from the for-result queue. It opens
 * that intent in a real ContainerActivity through open() and checks the next screen. The top-level
 * helpers loggedIn, memberTab, view, text, clickFunc and open are internal, so they can be shared;
 * funcList and notices stay private to this file.
 */
package com.lanlania.app.feature.member

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.network.ApiClient
import app.session.PreferenceHelper
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.FastFunc
import com.lanlania.app.data.Message
import com.lanlania.app.feature.member.faq.FeedbackDialog
import com.lanlania.app.feature.member.member.MemberFragment
import com.lanlania.app.feature.password.PasswordDialog
import com.lanlania.app.feature.ticket.Mode
import com.lanlania.app.repository.remote.api.service.NotifyApi
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.allFragments
import com.lanlania.app.testing.launch
import com.lanlania.app.testing.recreate
import com.lanlania.app.util.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Member home, member card, point history, invite code, notices, the function grid. */
@RunWith(RobolectricTestRunner::class)
class MemberAreaJobsTest : MemberTabJobs() {

    /**
     * Pops the oldest start that the activity made and that has not been taken yet. The next call
     * returns the start after it, so a test reads its starts in the order it made them.
     */
    private fun started(activity: Activity = main): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun memberHomeShowsTheMemberAndRefreshesOnPull() {
        val home = memberTab()

        // The greeting word depends on the hour the test runs, so any of the three forms is
        // accepted, followed by the member's name. The actual text is passed as the assertion
        // message, so a failure shows it.
        assertTrue(home.text(R.id.greeting), home.text(R.id.greeting).matches(Regex("(早安|午安|晚安)！陳怡君")))
        assertEquals("會員卡號 8860000001", home.text(R.id.member_number))
        assertEquals("銀星會員", home.text(R.id.member_tier_title))
        assertEquals("升等黑卡會員", home.text(R.id.member_sub_layout_title))
        assertEquals("1,280", home.text(R.id.member_point_value))
        assertEquals("200", home.text(R.id.expire_point))
        // Only the shape of these dates is checked, not their values.
        assertTrue(home.text(R.id.expire_date).matches(Regex("\\d{4}/\\d{2}/\\d{2} 到期")))
        assertTrue(home.text(R.id.membership_expire_date).matches(Regex("會籍效期 \\d{4}/\\d{2}/\\d{2}-\\d{4}/\\d{2}/\\d{2}")))
        assertEquals("生日 1990/05/20", home.text(R.id.member_birthday))
        // Tier 2 aims at 100,000 spent and 12 visits; ten purchases in the last twelve months.
        assertEquals("15,810 / 100,000", home.text(R.id.member_purchase_spent_value))
        assertEquals("10 / 12", home.text(R.id.member_purchase_count_value))
        assertEquals("CHEN88", home.text(R.id.share_promo_code))
        assertEquals(listOf("點數即將到期提醒", "消費累點通知", "優惠券轉贈成功", "歡迎加入示範餐飲會員"),
            home.notices().map { it.findViewById<TextView>(R.id.content).text.toString() })
        // The grid shows nine functions for this seed. eachGridFunctionOpensItsScreen taps nine
        // actions on it by name.
        assertEquals(9, home.funcList().adapter!!.itemCount)

        // A notice deleted elsewhere is gone after a pull.
        val deleted = home.notices().first().tag as Message
        // The request goes to the server directly through ApiClient, not through the screen. The
        // fragment only sees the change on its next load.
        runBlocking { ApiClient.getNotifyApi().readNotification(NotifyApi.ReadNotificationBody(listOf(deleted.mnId), 2)) }
        // SwipeRefreshLayout has no public way to fire its listener. The next line reads the
        // private mListener field by reflection and calls onRefresh() as a pull gesture would,
        // with no drag to simulate.
        val swipe = home.view<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // There were four notices and one was removed on the server, so the reload leaves three,
        // and none of them carries the removed mnId.
        TestBackend.await { home.notices().size == 3 }
        assertTrue(home.notices().none { (it.tag as Message).mnId == deleted.mnId })
    }

    @Test
    fun memberCardShowsTheCodesAndItsButtonsOpenTheirPages() {
        val home = memberTab()
        val expected = mapOf(
            R.id.point_layout to "PointHistory",
            R.id.coupon_layout to "UserTicket:" + Mode.Brand,
            R.id.ticket_layout to "UserTicket:" + Mode.ETicket,
        )
        // One round per card button: open the card from the home's QR code, tap the button, hand
        // the card's result back to main, then check which page main starts.
        for ((button, page) in expected) {
            // Robolectric lists every start in the for-result queue too: only the card's counts.
            while (shadowOf(main).nextStartedActivityForResult != null) continue
            home.view<View>(R.id.qr_code).performClick()
            // The card is started for a result, so its intent lands in the for-result queue; the
            // loop above emptied that queue first.
            TestBackend.await { shadowOf(main).peekNextStartedActivityForResult() != null }
            val request = shadowOf(main).nextStartedActivityForResult
            assertEquals("MemberCard", request.intent.getStringExtra("target"))
            val card = open(request.intent)
            TestBackend.await { card.findViewById<ImageView>(R.id.bar_code).drawable != null }

            assertNotNull(card.findViewById<ImageView>(R.id.qr_code).drawable)
            // The card raises its window to full brightness, 1f.
            assertEquals(1f, card.window.attributes.screenBrightness)
            assertEquals("陳怡君", card.text(R.id.member_name))
            assertEquals("NO. 8860000001", card.text(R.id.member_number))
            assertEquals("8860000001", card.text(R.id.code_value))
            assertEquals("1,280", card.text(R.id.point_value))

            card.findViewById<View>(button).performClick()
            // Tapping a button finishes the card. Robolectric does not route the result by itself,
            // so the test delivers the card's result code and intent to main as the answer to the
            // original request.
            assertTrue(card.isFinishing)
            shadowOf(main).receiveResult(request.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
            TestBackend.await { true }
            val next = shadowOf(main).nextStartedActivity
            // Coupon and ticket pages share the UserTicket target and differ only by their Mode
            // extra. The expected string therefore joins target and mode, for example
            // "UserTicket:" + Mode.Brand. The point page has no mode and stays plain PointHistory.
            val mode = next.extras?.let { @Suppress("DEPRECATION") it.getParcelable<Mode>("mode") }
            assertEquals(page, next.getStringExtra("target") + (mode?.let { ":$it" } ?: ""))
        }
    }

    @Test
    fun pointHistoryListsThePointsAndExchangeOpensTheTicketsTab() {
        val home = memberTab()
        home.view<View>(R.id.point_history).performClick()
        val history = open(started())
        // A lambda, so that ViewPager2's inner RecyclerView (its child 0) is looked up again on
        // each await round instead of being held before it exists.
        val list = { history.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView }
        TestBackend.await { history.text(R.id.member_point_value).isNotEmpty() && list().findViewHolderForAdapterPosition(0) != null }

        assertEquals("點數紀錄", history.text(R.id.title))
        assertEquals("1,280", history.text(R.id.member_point_value))
        assertEquals("200", history.text(R.id.expire_point))
        assertTrue(history.text(R.id.expire_date).matches(Regex("\\d{4}/\\d{2}/\\d{2} 到期")))
        // Each pager page is itself a row, holding its own nested list R.id.list of point records.
        val page = list().findViewHolderForAdapterPosition(0)!!.itemView
        val rows = page.findViewById<RecyclerView>(R.id.list)
        TestBackend.await { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(10, rows.adapter!!.itemCount)
        // The empty view stays hidden because the seed's point history has records; the first
        // record shows +18.
        assertEquals(View.GONE, page.findViewById<View>(R.id.empty_layout).visibility)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("+18", first.findViewById<TextView>(R.id.amount).text.toString())

        history.findViewById<View>(R.id.point_exchange).performClick()
        // The exchange button starts an intent whose action extra is ticket. The test passes it to
        // the running main through newIntent, and main switches its bottom bar to the ticket tab.
        val intent = started(history)
        assertEquals("ticket", intent.getStringExtra("action"))
        mainController.newIntent(intent)
        TestBackend.await { true }
        assertEquals(R.id.action_ticket, main.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun inviteCodeIsSharedThroughTheShareSheet() {
        val home = memberTab()
        home.view<View>(R.id.share_layout).performClick()

        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("CHEN88"))
    }

    @Test
    fun theTickerTurnsByItselfAndANoticeOpensItsLink() {
        val home = memberTab()
        // The window shown, as a device's window manager shows it (Robolectric leaves it hidden).
        main.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        TestBackend.await { true }
        val ticker = home.view<ViewFlipper>(R.id.flipper)
        assertEquals(0, ticker.displayedChild)
        // Advancing the main looper by one flipInterval makes the flipper move from child 0 to
        // child 1 with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ticker.flipInterval.toLong()))
        assertEquals(1, ticker.displayedChild)

        // Each child of the flipper carries its Message in the view tag, so a notice is found by
        // the title of its tag.
        val notice = home.notices().first { (it.tag as Message).title == "點數即將到期提醒" }
        notice.performClick()
        TestBackend.await { true }

        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The tap opens the notice's link with ACTION_VIEW, and the intent's data is the Message's
        // webUrl.
        assertEquals((notice.tag as Message).webUrl, intent.dataString)
    }

    @Test
    fun eachGridFunctionOpensItsScreen() {
        val home = memberTab()
        // These grid actions each start a ContainerActivity; each is mapped to the target extra
        // its intent must carry.
        val screens = mapOf(
            "MemberCoupon" to "UserTicket", "PointCard" to "RewardCard", "CustomerQNA" to "FAQ",
            "MessageList" to "Messages", "Consumptions" to "Transaction", "MembershipMain" to "Policy",
        )
        // Each intent is opened for real and must put at least one fragment on its container.
        // started() pops the intents in order, so each tap is read right after it is made.
        for ((action, target) in screens) {
            clickFunc(home, action)
            val intent = started()
            assertEquals(target, intent.getStringExtra("target"))
            val screen = open(intent)
            assertTrue(target, screen.supportFragmentManager.fragments.isNotEmpty())
        }
        // The settings icon is not part of the grid, so it is tapped directly.
        home.view<View>(R.id.settings).performClick()
        assertEquals("Setting", started().getStringExtra("target"))

        // Empties the for-result queue, so the next for-result start that is read is the card's.
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        clickFunc(home, "MemberCard")
        TestBackend.await { shadowOf(main).peekNextStartedActivityForResult() != null }
        assertEquals("MemberCard", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra("target"))
        // Feedback and profile open dialogs in the member fragment's child manager instead of
        // starting a screen.
        clickFunc(home, "CustomerOpinion")
        assertTrue(home.childFragmentManager.fragments.any { it is FeedbackDialog })
        clickFunc(home, "MemberProfile")
        assertTrue(home.childFragmentManager.fragments.any { it is PasswordDialog })

        // Rebuilt by the system with the password asked, the member page comes back without the question.
        assertTrue(recreate(main).also { TestBackend.await { true } }.allFragments().none { it is PasswordDialog })
    }
}

/** The seeded member logged in on fresh server data; today's pop-up announcement already dismissed. */
internal fun loggedIn() {
    // The server is reset before login, so the login runs against the fresh seed.
    TestBackend.fresh()
    TestBackend.login()
    // commit() writes synchronously, so the date is stored before any activity launched afterwards
    // reads the preferences.
    PreferenceHelper.sharedPreferences("system")!!.edit()
        .putString("lastHomePopupDoNotShowDate", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())).commit()
}

/** The Member tab of the main screen, once its first load has ended. */
internal fun memberTab(main: ActivityController<MainActivity>): MemberFragment {
    // Selecting the bottom item is what adds the MemberFragment; the first await covers that
    // fragment transaction.
    main.get().binding.bottomNavigation.selectedItemId = R.id.action_member
    TestBackend.await { main.get().supportFragmentManager.fragments.any { it is MemberFragment } }
    // single() throws if more than one MemberFragment is attached.
    val fragment = main.get().supportFragmentManager.fragments.filterIsInstance<MemberFragment>().single()
    // The tab counts as ready when the loading view is gone, the grid has items and the purchase
    // figure is filled in.
    TestBackend.await {
        fragment.view<View>(R.id.loading).visibility == View.GONE && fragment.funcList().adapter!!.itemCount > 0 &&
            fragment.text(R.id.member_purchase_spent_value).isNotEmpty()
    }
    // The start's own requests (the notification permission) are not the member area's.
    while (shadowOf(main.get()).nextStartedActivity != null) continue
    return fragment
}

internal fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)
internal fun Fragment.text(id: Int) = view<TextView>(id).text.toString()
internal fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
private fun Fragment.funcList() = view<RecyclerView>(R.id.func_list)
/**
 * The flipper's children in order, one view per notice.
 */
private fun Fragment.notices() = view<ViewFlipper>(R.id.flipper).let { f -> (0 until f.childCount).map { f.getChildAt(it) } }

/** Taps the grid function with this action. */
internal fun clickFunc(fragment: Fragment, action: String) {
    val list = fragment.funcList()
    // The items of the grid's ListAdapter are cast to FastFunc to match the action; indexOfFirst
    // gives -1 when no item matches.
    val position = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as FastFunc).action == action }
    // Scrolls first, so that a row lying outside the viewport gets bound; the await then waits for
    // its view holder.
    list.scrollToPosition(position)
    TestBackend.await { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    TestBackend.await { true }
}

/**
 * Builds and starts a ContainerActivity from the intent the app asked for, so the target it names
 * is actually created.
 */
internal fun open(intent: Intent): ContainerActivity = launch(ContainerActivity::class.java, intent).get()
