/*
 * Covers the Home tab of MainActivity against TestBackend. This includes banners, news rows,
 * fast-entry slots, and the member's point, coupon and ticket counts. It also covers the
 * advertisement pop-up with its do-not-remind-today choice, and the entries that need a log-in
 * first. home() launches MainActivity and waits until the loading view is gone and the news list
 * has rows; pullHome fires the swipe-refresh listener and waits the same way. Guest flows go
 * through logIn, which fills in the started log-in screen and waits for it to finish, before
 * MainActivity's state is checked.
 */
package com.lanlania.app.feature.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.Screen
import app.network.ApiClient
import app.session.AppSession
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.JobScreens
import com.lanlania.app.feature.dialog.AdvertisementDialog
import com.lanlania.app.feature.login.tap
import com.lanlania.app.feature.login.top
import com.lanlania.app.feature.login.type
import com.lanlania.app.repository.remote.api.service.CouponApi
import com.lanlania.app.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : JobScreens() {

    /** The main screen on its Home tab, once its loads are done. */
    private fun home(): MainActivity = launch(MainActivity::class.java).also { main ->
        TestBackend.await { loaded(main) }
    }

    /**
     * The news count must be above zero as well, because the loading view alone could already be
     * gone before the list is filled.
     */
    private fun loaded(main: MainActivity) = main.view<View>(R.id.loading).visibility == View.GONE &&
        main.view<RecyclerView>(R.id.news_list).adapter!!.itemCount > 0

    private fun pullHome(main: MainActivity) {
        main.view<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout).pull()
        TestBackend.await { loaded(main) }
    }

    /**
     * Pop-ups are AdvertisementDialog fragments on the activity's manager, so their count shows
     * whether one is open.
     */
    private fun popUps(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<AdvertisementDialog>()

    /**
     * Reads the three counts as displayed text, so the formatting with thousands separators is
     * part of what is compared.
     */
    private fun counts(main: MainActivity) =
        listOf(R.id.reward_value, R.id.coupon_value, R.id.ticket_value).map { main.view<TextView>(it).text.toString() }

    @Test
    fun homeShowsBannersNewsSlotsAndTheMembersCountsAndAPullReloadsThem() {
        TestBackend.login()
        val main = home()

        assertTrue(main.view<TextView>(R.id.banner_value).text.matches(Regex("[1-3]/3")))
        assertEquals(3, main.view<ViewPager2>(R.id.banner).adapter!!.itemCount)
        assertEquals(4, main.view<RecyclerView>(R.id.news_list).adapter!!.itemCount)
        assertEquals("藍拉鍋物年菜預購開跑", text(main.view<RecyclerView>(R.id.news_list).row(0), R.id.title))
        assertEquals(View.VISIBLE, main.view<View>(R.id.button_slot_d).visibility)
        assertEquals(View.GONE, main.view<View>(R.id.login_layout).visibility)
        // The points show with a comma separator; the coupon count is 2 and the ticket count is 0.
        assertEquals(listOf("1,280", "2", "0"), counts(main))
        assertEquals("點數", main.view<TextView>(R.id.reward_title).text.toString())
        // The banners turn by themselves (every turnSec seconds of the init data).
        val banner = main.view<ViewPager2>(R.id.banner)
        // The next index wraps with % 3 over the three banners, and the 20 second wait allows for
        // the auto-turn interval.
        val next = (banner.currentItem + 1) % 3
        TestBackend.await(20_000) { banner.currentItem == next }
        assertEquals("${next + 1}/3", main.view<TextView>(R.id.banner_value).text.toString())

        // Another device spends 120 points on a coupon; a pull shows the new counts.
        runBlocking { ApiClient.getCouponApi().redeemCoupon(CouponApi.RedeemCouponBody(1, AppSession.getAccessToken(), "C002")) }
        pullHome(main)
        // Points drop by 120, from 1,280 to 1,160, and coupons rise from 2 to 3.
        assertEquals(listOf("1,160", "3", "0"), counts(main))
    }

    @Test
    fun threeSlotsHideSlotDAndAGuestSeesTheLogInBlock() {
        // Removing slotD from the fast-entry seed leaves three slots, and without a login the
        // screen shows a guest.
        TestBackend.fresh { it.getAsJsonObject("fastEntry").remove("slotD") }
        val main = home()

        assertEquals(View.GONE, main.view<View>(R.id.button_slot_d).visibility)
        assertEquals(View.VISIBLE, main.view<View>(R.id.login_layout).visibility)
        assertEquals(View.GONE, main.view<View>(R.id.status_layout).visibility)
    }

    @Test
    fun slotsBannersAndNewsOpenTheirLinks() {
        TestBackend.login()
        val main = home()
        fun tap(view: View): String {
            view.performClick()
            // Slots open their links through a started VIEW intent, which may come only after a
            // token is fetched, hence the wait.
            TestBackend.await { shadowOf(main).peekNextStartedActivity() != null }
            return started(main).dataString!!
        }

        // Slots A and B end in a generated code, while slot D's URL carries the session access
        // token itself.
        assertTrue(tap(main.view(R.id.button_slot_a)).matches(Regex("https://takeout\\.example/zh-TW/user_auth/token/\\w+")))
        assertTrue(tap(main.view(R.id.button_slot_b)).matches(Regex("https://www\\.booking\\.example/single-sign-on/\\w+")))
        assertEquals("https://www.lanla.example/gift-card", tap(main.view(R.id.button_slot_c)))
        assertEquals("https://delivery.example/token_login/" + runBlocking { AppSession.getAccessToken() }, tap(main.view(R.id.button_slot_d)))

        val banner = main.view<ViewPager2>(R.id.banner).apply { setCurrentItem(1, false) }
        // Moves the banner to item 1 without animation; the ViewPager2's first child is its inner
        // RecyclerView, whose row 1 is tapped.
        assertEquals("https://www.sumikichi.example/open", tap((banner.getChildAt(0) as RecyclerView).row(1)))
        // A link item (type 2) opens its URL; the others open the news screen.
        val news = main.view<RecyclerView>(R.id.news_list)
        assertEquals("https://www.lanla-hotpot.example/news/new-year", tap(news.row(0)))
        news.row(1).performClick()
        assertEquals(Screen.NewsDetail.name, started(main).getStringExtra("target"))
    }

    @Test
    fun aGuestsSlotOpensTheLogIn() {
        val main = home()
        main.view<View>(R.id.button_slot_a).performClick()
        TestBackend.await { shadowOf(main).peekNextStartedActivity() != null }

        val login = started(main)
        // A guest's slot tap opens the log-in screen, and for this entry the name extra is empty.
        assertEquals(Screen.Login.name, login.getStringExtra("target"))
        assertEquals("", login.getStringExtra("name"))
    }

    @Test
    fun thePopUpShowsOnceAndDontRemindMeTodayKeepsItClosed() {
        TestBackend.login()
        val main = home()
        // Exactly one pop-up opens when the home page loads.
        assertEquals(1, popUps(main).size)
        val dialog = popUps(main)[0].dialog!!
        assertEquals("日和咖哩會員日", text(dialog.window!!.decorView, R.id.dialog_title))

        dialog.findViewById<CheckBox>(R.id.cb_do_not_remind_today).isChecked = true
        dialog.findViewById<View>(R.id.icon_close).performClick()
        idle()
        assertEquals(0, popUps(main).size)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())
        // Ticking the box and then closing stores today's date, formatted yyyy-MM-dd in the
        // default locale, under lastHomePopupDoNotShowDate.
        assertEquals(today, main.getSharedPreferences("system", Activity.MODE_PRIVATE).getString("lastHomePopupDoNotShowDate", null))

        pullHome(main)
        // With today's date stored, the pull doesn't show the pop-up again.
        assertEquals(0, popUps(main).size)
    }

    @Test
    fun closingThePopUpWithoutTheTickOrOnAnotherDayShowsItAgain() {
        val main = home()
        popUps(main)[0].dialog!!.findViewById<View>(R.id.icon_close).performClick()
        idle()
        pullHome(main)
        // Closing without the tick stores nothing, so the next pull shows the pop-up again.
        assertEquals(1, popUps(main).size)

        popUps(main)[0].dialog!!.findViewById<View>(R.id.icon_close).performClick()
        // A stored date other than today counts as another day, so after the pull the pop-up
        // returns.
        main.getSharedPreferences("system", Activity.MODE_PRIVATE).edit().putString("lastHomePopupDoNotShowDate", "2000-01-01").commit()
        idle()
        pullHome(main)
        assertEquals(1, popUps(main).size)
    }

    @Test
    fun theBellAndTheQrOpenMessagesAndTheMemberCardForAMember() {
        TestBackend.login()
        val main = home()
        main.view<View>(R.id.notification).performClick()
        assertEquals(Screen.Messages.name, started(main).getStringExtra("target"))

        main.view<View>(R.id.qr_code).performClick()
        TestBackend.await { shadowOf(main).peekNextStartedActivity() != null }
        val card = started(main)
        assertEquals(Screen.MemberCard.name, card.getStringExtra("target"))
        // The card's "point" entry comes back and opens the point history.
        shadowOf(main).receiveResult(card, Activity.RESULT_OK, Intent().putExtra("result", "point"))
        assertEquals(Screen.PointHistory.name, started(main).getStringExtra("target"))
    }

    /** Logs 912345678 in on the log-in screen that [main] opened, and returns that screen once it closes. */
    private fun logIn(main: MainActivity): Activity = follow(main).also { login ->
        assertEquals(Screen.Login.name, login.intent.getStringExtra("target"))
        // Fills in the mobile number and password on the log-in screen's top layer, then taps the
        // log-in button.
        login.top.type(R.id.mobile_input, "912345678")
        login.top.type(R.id.password_input, "Lanla1234")
        login.top.tap(R.id.login_button)
        // The log-in screen finishes on success, which ends the wait.
        TestBackend.await { login.isFinishing }
    }

    @Test
    fun aGuestLogsInFirstAndThenReachesTheMessagesWithTheCountsLoaded() {
        // No counts are left from an earlier test's member, as at a fresh start.
        listOf(AppSession.bonusLiveData, AppSession.couponLiveData, AppSession.ticketLiveData).forEach { it.value = null }
        val main = home()
        main.view<View>(R.id.qr_code).performClick()
        // A guest's QR tap opens the log-in, tagged qr, and starts nothing else.
        assertEquals("qr", started(main).getStringExtra("name"))
        assertNull(shadowOf(main).nextStartedActivity)

        main.view<View>(R.id.notification).performClick()
        val login = logIn(main)
        // The bell's log-in is tagged messages, and that tag decides where the returned result
        // leads.
        assertEquals("messages", login.intent.getStringExtra("name"))
        // The member's counts load at once, with no pull.
        TestBackend.await { counts(main) == listOf("1,280", "2", "0") }
        // The member status block now shows in place of the log-in block.
        assertTrue(main.view<View>(R.id.status_layout).isShown)
        // Passes the log-in screen's own result intent back to MainActivity, which then starts the
        // messages screen.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        assertEquals(Screen.Messages.name, started(main).getStringExtra("target"))
    }

    @Test
    fun theTakeOutTabSendsAGuestToLogInAndThenShowsTheTakeOutSitesLogInPage() {
        val main = home()
        main.view<View>(R.id.action_toGo).performClick()
        // The take-out tab sends a guest to the log-in screen.
        assertEquals(Screen.Login.name, started(main).getStringExtra("target"))
        // Back on the tab without having logged in: the log-in opens again.
        main.view<View>(R.id.action_home).performClick()
        main.view<View>(R.id.action_toGo).performClick()
        // The take-out fragment's root view is a WebView; it is taken before logging in so its
        // later loads can be seen.
        val page = main.fragmentStackHelper!!.currentFragment()!!.requireView() as android.webkit.WebView
        logIn(main)
        TestBackend.await { shadowOf(page).lastLoadedUrl != null }
        // After the log-in, the page loads the take-out site's token log-in URL.
        assertTrue(shadowOf(page).lastLoadedUrl.matches(Regex("https://takeout.example/zh-TW/user_auth/token/.+")))
    }
}
