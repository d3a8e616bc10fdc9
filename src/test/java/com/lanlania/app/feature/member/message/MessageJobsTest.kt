/*
 * Robolectric tests of the message screen, opened from the notification icon of the member or home
 * tab after MemberArea.start on a fresh server. The screen has two tabs. Their pages are
 * MessagePage fragments, looked up in the MessageFragment's child manager. Each test waits on a
 * page's adapter count, taps rows and edit-bar buttons, then checks three places: the row's unread
 * indicator, the server's list fetched again through MemberRepository, and
 * AppSession.hasNewMessageLiveData.
 */
package com.lanlania.app.feature.member.message

import android.view.View
import app.auth.MemberRepository
import app.session.AppSession
import com.google.android.material.tabs.TabLayout
import com.lanlania.app.R
import com.lanlania.app.data.News
import com.lanlania.app.feature.member.MemberArea
import com.lanlania.app.feature.member.MemberListJobs
import com.lanlania.app.feature.member.MemberArea.screen
import com.lanlania.app.feature.member.click
import com.lanlania.app.feature.member.row
import com.lanlania.app.feature.member.text
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.util.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageJobsTest : MemberListJobs() {

    @Test
    fun messagesShowInTwoTabsAndATapMarksOneReadAndOpensIt() {
        val main = MemberArea.start()
        // The notification icon starts the message screen, and follow launches the intent main
        // started.
        click(MemberArea.memberFragment(main).requireView().findViewById(R.id.notification))
        val activity = MemberArea.follow(main)
        val tabs = screen(activity).findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("我的訊息", "優惠訊息"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })

        // Page 0 is checked against serverList(2) and page 1 against serverList(1) in these tests.
        val mine = page(activity, 0)
        TestBackend.await { rows(mine) == 4 }
        assertEquals(listOf("點數即將到期提醒", "消費累點通知", "優惠券轉贈成功", "歡迎加入示範餐飲會員"), (0..3).map { mine.binding.list.row(it).text(R.id.title) })
        // The indicator shows only on unread rows; here the first and last rows are unread.
        assertEquals(listOf(true, false, false, true), (0..3).map { unread(mine, it) })

        tabs.getTabAt(1)!!.select()
        val promotions = page(activity, 1)
        TestBackend.await { rows(promotions) == 3 }
        assertEquals("冬季鍋物季開跑", promotions.binding.list.row(0).text(R.id.title))
        assertTrue(unread(promotions, 0))
        click(promotions.binding.list.row(0))

        // The read mark and the NewsDetail start both follow the tap, so one await waits for both.
        TestBackend.await { !unread(promotions, 0) && shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("NewsDetail", opened.getStringExtra("target"))
        assertEquals("N001", opened.getParcelableExtra<News>("news")!!.id)
        assertTrue(serverList(1).first { it.title == "冬季鍋物季開跑" }.isRead)
        // The new-message flag stays true, since unread rows remain on the first tab.
        assertTrue(AppSession.hasNewMessageLiveData.value!!)
    }

    @Test
    fun editModeSelectsReadsAndDeletesAndTheUnreadMarkFollows() {
        val main = MemberArea.start()
        main.binding.bottomNavigation.selectedItemId = R.id.action_home
        // The home tab's notification icon opens the same message screen.
        click(main.fragmentStackHelper!!.currentFragment()!!.requireView().findViewById(R.id.notification))
        val activity = MemberArea.follow(main)
        val screen = screen(activity)
        val mine = page(activity, 0)
        TestBackend.await { rows(mine) == 4 }

        // function turns on edit mode, which shows the edit bar and an indicator on each row.
        click(screen.findViewById(R.id.function))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.edit_layout).visibility)
        assertEquals(View.VISIBLE, mine.binding.list.row(1).findViewById<View>(R.id.indicator).visibility)
        val titles = mine.messageAdapter.currentList.map { it.title }
        // Positions are taken from the adapter's list by title, so the taps do not depend on the
        // order of the rows.
        click(mine.binding.list.row(titles.indexOf("點數即將到期提醒")))
        repeat(2) { click(mine.binding.list.row(titles.indexOf("消費累點通知"))) } // selected, then not
        click(screen.findViewById(R.id.delete))
        TestBackend.await { rows(mine) == 3 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.edit_layout).visibility)
        // Only the row that stayed selected is deleted on the server, and edit mode ends after the
        // delete.
        assertEquals(listOf("消費累點通知", "優惠券轉贈成功", "歡迎加入示範餐飲會員"), serverList(2).map { it.title })

        // Edit mode again, then select all and mark read: every row loses its indicator and every
        // message is read on the server.
        listOf(R.id.function, R.id.select_all, R.id.read).forEach { click(screen.findViewById(it)) }
        TestBackend.await { (0..2).none { unread(mine, it) } }
        assertTrue(serverList(2).all { it.isRead })
        // The flag stays true, since the promotions tab still has an unread message.
        assertTrue(AppSession.hasNewMessageLiveData.value!!)

        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val promotions = page(activity, 1)
        TestBackend.await { rows(promotions) == 3 }
        // Deleting every promotion empties the page and shows its empty layout. With no unread
        // message left on either tab, the flag turns false.
        listOf(R.id.function, R.id.select_all, R.id.delete).forEach { click(screen.findViewById(it)) }
        TestBackend.await { rows(promotions) == 0 }
        assertEquals(View.VISIBLE, promotions.binding.emptyLayout.visibility)
        assertTrue(serverList(1).isEmpty())
        assertFalse(AppSession.hasNewMessageLiveData.value!!)
    }

    private fun page(activity: ContainerActivity, position: Int): MessagePage {
        val pages = MemberArea.top<MessageFragment>(activity).childFragmentManager
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id (here the
        // position), so page n is found once its view exists.
        TestBackend.await { pages.findFragmentByTag("f$position")?.view != null }
        return pages.findFragmentByTag("f$position") as MessagePage
    }

    private fun rows(page: MessagePage) = page.messageAdapter.itemCount

    private fun unread(page: MessagePage, position: Int) =
        page.binding.list.row(position).findViewById<View>(R.id.indicator).visibility == View.VISIBLE

    /**
     * Fetches the list from the server directly through MemberRepository, not through the screen.
     * A result other than Success throws a ClassCastException.
     */
    private fun serverList(type: Int) = runBlocking {
        (MemberRepository().fetchNotificationList(type) as ApiResult.Success).data.data.notification.map { it.toMessage() }
    }
}
