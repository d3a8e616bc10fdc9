/*
 * Exercises app start-up under Robolectric. It covers the splash screen's choice between the
 * welcome pages and the main screen, the forced-update dialog, a bottom-navigation tab, and a
 * container screen chosen by its target extra. Each test reseeds TestBackend first and closes the
 * launched activities afterwards. launchSplash waits for the splash to start its next activity and
 * returns that intent, so one test can call it twice to compare a first launch with a later one.
 */
package com.lanlania.app

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.core.Screen
import com.lanlania.app.feature.news.NewsFragment
import com.lanlania.app.feature.splash.SplashActivity
import com.lanlania.app.feature.ticket.TicketFragment
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.closeActivities
import com.lanlania.app.testing.launch
import com.lanlania.app.util.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun backend() {
        TestBackend.fresh()
    }

    private fun launchSplash(): Intent {
        val splash = launch(SplashActivity::class.java).get()
        // peekNextStartedActivity leaves the intent queued, so the wait doesn't consume it;
        // nextStartedActivity then removes and returns it.
        TestBackend.await { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    @After
    fun close() = closeActivities()

    @Test
    fun firstLaunchShowsTheWelcomePagesAndALaterOneTheMainScreen() {
        // The first launch goes to the welcome pages.
        val first = launchSplash()
        assertEquals(ContainerActivity::class.java.name, first.component!!.className)
        assertEquals(Screen.Welcome.name, first.getStringExtra("target"))

        // A second launch in the same test, with the state left by the first, goes straight to
        // MainActivity.
        assertEquals(MainActivity::class.java.name, launchSplash().component!!.className)
    }

    @Test
    fun aForcedVersionShowsTheUpdateDialogWhoseButtonOpensTheDownload() {
        // Raises the seed's first app version and marks it forced, so the splash must show the
        // update dialog instead of moving on.
        TestBackend.fresh { seed ->
            seed.getAsJsonArray("appVersions")[0].asJsonObject.apply {
                addProperty("appVersion", "2.1.0")
                addProperty("isForce", true)
            }
        }
        val splash = launch(SplashActivity::class.java).get()
        TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true }

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button opens the download page with a VIEW intent.
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://apps.example/android/member", opened.dataString)
        // After that intent nothing else is started, so the splash doesn't go on to another screen
        // while the update is forced.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aBottomTabShowsItsPage() {
        val main = launch(MainActivity::class.java).get()
        main.findViewById<View>(R.id.action_ticket).performClick()
        // Lets the tab switch's fragment transaction run before the current fragment is read.
        TestBackend.await { true }

        val shown = main.fragmentStackHelper!!.currentFragment()
        assertTrue(shown is TicketFragment && shown.isVisible)
        assertEquals(R.id.action_ticket, main.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aContainerTargetOpensItsScreen() {
        // The target extra holds a Screen name, and ContainerActivity opens the matching first
        // fragment.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("target", Screen.News.name)
        val container = launch(ContainerActivity::class.java, intent).get()

        val news = container.fragmentStackHelper!!.currentFragment()
        assertTrue(news is NewsFragment && news.isVisible)
        // The news rows load from the test server, so this polls until a row carrying the seeded
        // title appears.
        TestBackend.await { hasText(container.window.decorView, "藍拉鍋物年菜預購開跑") }
    }

    /**
     * Searches the view tree depth first; a TextView matches only when its text is exactly equal,
     * and any other non-group view never matches.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
