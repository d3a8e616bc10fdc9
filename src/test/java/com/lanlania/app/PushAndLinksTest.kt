/*
 * Checks push handling and entry links under Robolectric. A received message becomes a
 * notification on a fixed channel, and tapping it starts MainActivity with the message's link. A
 * new device token reaches the test server once a member is logged in. Intents delivered to a
 * running MainActivity, whether action extras or VIEW links, either switch its tab or start the
 * matching screen. Each test starts from a freshly seeded TestBackend with no member logged in,
 * and closes the activities it launched afterwards, so session state from one test doesn't carry
 * into the next.
 */
package com.lanlania.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.MemberRepository
import app.core.Screen
import app.session.PreferenceHelper
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.lanlania.app.data.News
import com.lanlania.app.feature.home.HomeFragment
import com.lanlania.app.feature.ticket.Mode
import com.lanlania.app.feature.ticket.TicketFragment
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.closeActivities
import com.lanlania.app.testing.launch
import com.lanlania.app.util.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushAndLinksTest {
    /**
     * Resolved on each access rather than stored, so it always reads the application Robolectric
     * set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // Reseeds the fake server and then logs out, so each test begins as a guest; the token
        // test depends on this because its first token arrives before any login.
        TestBackend.fresh()
        MemberRepository().logout()
    }

    @After
    fun close() = closeActivities()

    @Test
    fun aPushIsShownOnItsChannelAndItsTapOpensTheLink() {
        // Built and created through Robolectric so the service's lifecycle runs; onMessageReceived
        // is then called directly, with no real push involved.
        val service = Robolectric.buildService(IEatFirebaseMessagingService::class.java).create().get()
        val link = "ieat://news.example/latestnews?id=N002"
        // The message carries two data URLs; the assertions below show that the tap intent takes
        // the NMUrl value, not WebUrl.
        service.onMessageReceived(RemoteMessage("sender", mapOf("WebUrl" to "https://x.example", "NMUrl" to link), RemoteMessage.Notification("新消息", "內容")))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the message posted no notification or more than one.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("iEat_notification", shown.channelId)
        assertEquals("新消息", shadowOf(shown).contentTitle)
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would start.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals(link, tap.dataString)
    }

    @Test
    fun theDeviceTokenReachesTheServerForAMemberAndAgainAfterLogIn() {
        val service = Robolectric.buildService(IEatFirebaseMessagingService::class.java).create().get()
        // This token arrives while still a guest; the await after login shows it is kept and sent
        // to the server once a member is logged in.
        service.onNewToken("token-1")
        TestBackend.login()
        // The upload runs asynchronously, so this polls the server's stored tokens for that member
        // id until the token appears.
        TestBackend.await { "token-1" in TestBackend.server.deviceTokens("M000001") }

        // A later token while logged in is sent to the server and also replaces the value stored
        // under fcmToken in the fcm preferences.
        service.onNewToken("token-2")
        TestBackend.await { "token-2" in TestBackend.server.deviceTokens("M000001") }
        assertEquals("token-2", PreferenceHelper.sharedPreferences("fcm")!!.getString("fcmToken", null))
    }

    @Test
    fun linksAndActionsOpenTheirPages() {
        val controller = launch(MainActivity::class.java)
        val main = controller.get()
        // The app's own screens only (not the notification permission request).
        fun next() = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.packageName == app.packageName }
        fun open(intent: Intent) {
            // newIntent hands the intent to the already running activity instead of starting a new
            // one.
            controller.newIntent(intent)
            // await { true } only lets pending main-thread work run before the assertions that
            // follow.
            TestBackend.await { true }
        }

        // The eticket action shows the ticket page with its web view visible and the second tab,
        // index 1, selected.
        open(Intent().putExtra("action", "eticket"))
        val tickets = main.fragmentStackHelper!!.currentFragment()
        assertTrue(tickets is TicketFragment && tickets.isVisible)
        assertEquals(android.view.View.VISIBLE, tickets!!.requireView().findViewById<android.view.View>(R.id.web_view).visibility)
        assertEquals(1, tickets.requireView().findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        open(Intent().putExtra("action", "home"))
        assertTrue(main.fragmentStackHelper!!.currentFragment() is HomeFragment)

        // A pointcard link starts a container screen whose target extra names the reward card.
        open(Intent(Intent.ACTION_VIEW, Uri.parse("ieat://partner.example/pointcard")))
        assertEquals(Screen.RewardCard.name, next().getStringExtra("target"))
        open(Intent(Intent.ACTION_VIEW, Uri.parse("ieat://partner.example/membereticket")))
        val coupons = next()
        assertEquals(ContainerActivity::class.java.name, coupons.component!!.className)
        assertEquals(Mode.ETicket, coupons.getParcelableExtra<Mode>("mode"))

        runBlocking { SystemRepository.loadInitData() }  // as the start does, for the brands' news
        open(Intent(Intent.ACTION_VIEW, Uri.parse("ieat://news.example/latestnews?id=N002")))
        var item: Intent? = null
        // The news link starts its screen only after more work has run, so this polls the started
        // activities and keeps the first one with a component; nextStartedActivity consumes each
        // intent it returns.
        TestBackend.await { shadowOf(main).nextStartedActivity?.let { item = it }; item?.component != null }
        assertEquals(Screen.NewsDetail.name, item!!.getStringExtra("target"))
        assertEquals("N002", item!!.getParcelableExtra<News>("news")!!.id)
    }
}
