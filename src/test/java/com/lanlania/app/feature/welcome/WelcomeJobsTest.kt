/*
 * Walks the three welcome pages for a logged-out member and each way out of them: the last page's
 * log in and register buttons, back through those screens, and the function button that starts the
 * main activity.
 */
package com.lanlania.app.feature.welcome

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.auth.MemberRepository
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.login.LoginFragment
import com.lanlania.app.feature.login.find
import com.lanlania.app.feature.login.startApp
import com.lanlania.app.feature.login.started
import com.lanlania.app.feature.login.tap
import com.lanlania.app.feature.login.text
import com.lanlania.app.feature.login.top
import com.lanlania.app.feature.register.RegisterFragment
import com.lanlania.app.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeJobsTest {

    @Before
    fun loggedOut() {
        // The reseeded server and the logout make the app open on the welcome pages.
        TestBackend.fresh()
        MemberRepository().logout()
    }

    @Test
    fun welcomePagesPageOnAndLeadToLogInRegisterOrTheMainScreen() {
        val activity = startApp()
        val welcome = activity.top as WelcomeFragment
        val pager = welcome.find<ViewPager2>(R.id.view_pager)
        val pages = activity.supportFragmentManager
        TestBackend.await { pages.findFragmentByTag("f0")?.view != null }
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals("消費累點", pages.findFragmentByTag("f0")!!.text(R.id.title))
        // The first page keeps its log in button invisible, so the button still takes its space in
        // the layout.
        assertEquals(View.INVISIBLE, pages.findFragmentByTag("f0")!!.find<View>(R.id.login_button).visibility)

        welcome.tap(R.id.next)
        welcome.tap(R.id.next)
        assertEquals(2, pager.currentItem)
        // On the last page the next button is gone, not just hidden.
        assertEquals(View.GONE, welcome.find<View>(R.id.next).visibility)
        val last = pages.findFragmentByTag("f2")!!
        assertEquals("集點卡", last.text(R.id.title))

        last.tap(R.id.login_button)
        assertTrue(activity.top is LoginFragment)
        activity.onBackPressed()
        last.tap(R.id.register_button)
        // Register sits above log in, so one back returns to log in.
        assertTrue(activity.top is RegisterFragment)
        activity.onBackPressed()
        assertTrue(activity.top is LoginFragment)
        activity.onBackPressed()

        // After the third back, the welcome's function button starts the main activity.
        welcome.tap(R.id.function)
        started(activity, MainActivity::class.java)
    }
}
