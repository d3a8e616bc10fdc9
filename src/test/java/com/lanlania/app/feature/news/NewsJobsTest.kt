/*
 * Robolectric tests of the all-news screen reached from the home screen's more button: the image
 * and list modes, the brand filter, a news detail with web content, links and sharing, and
 * leaving. allNews launches MainActivity, waits for its loading view to hide, taps more and
 * follows the started screen until five items are listed. filterBy opens the filter dialog by its
 * tag, optionally taps a brand row, then confirms, with idle() between steps so pending work runs.
 * The tests depend on the order of brands and news in the test backend.
 */
package com.lanlania.app.feature.news

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.Screen
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.JobScreens
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.allFragments
import com.lanlania.app.testing.recreate
import com.lanlania.app.util.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsJobsTest : JobScreens() {

    /** All news, opened from the home's "more" button. */
    private fun allNews(): Activity {
        val main = launch(MainActivity::class.java)
        TestBackend.await { main.view<View>(R.id.loading).visibility == View.GONE }
        main.view<View>(R.id.button_more_news).performClick()
        return follow(main).also { news -> TestBackend.await { list(news).adapter?.itemCount == 5 } }
    }

    private fun list(news: Activity) = news.view<RecyclerView>(R.id.list)

    private fun filterBy(news: Activity, row: Int, tap: Boolean = true) {
        news.view<View>(R.id.filter).performClick()
        idle()
        // The dialog is looked up in the child manager of the screen's first fragment under the
        // tag "NewsFilterDialog".
        val fragment = (news as ContainerActivity).supportFragmentManager.fragments[0]
        val dialog = (fragment.childFragmentManager.findFragmentByTag("NewsFilterDialog") as DialogFragment).dialog!!
        // With tap = false the dialog is confirmed without a choice, to check that the earlier
        // choice holds.
        if (tap) dialog.findViewById<RecyclerView>(R.id.list).row(row).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        idle()
    }

    @Test
    fun allNewsShowsImageAndListModesAndFiltersByBrand() {
        val news = allNews()
        assertTrue(list(news).adapter is ImageModeAdapter)
        news.view<View>(R.id.mode_list).performClick()
        idle()
        assertTrue(list(news).adapter is ListModeAdapter)
        assertTrue(news.view<View>(R.id.mode_list).isSelected)
        assertEquals("藍拉鍋物年菜預購開跑", text(list(news).row(0), R.id.title))

        // Brand row 2 narrows the list to a single item and shows the brand's name as the filter
        // title.
        filterBy(news, 2)
        assertEquals("炭吉燒肉", text(news.window.decorView, R.id.filter_title))
        TestBackend.await { list(news).adapter!!.itemCount == 1 }
        assertEquals("炭吉燒肉板橋府中店盛大開幕", text(list(news).row(0), R.id.title))

        // Row 0 is the all-brands choice, which brings back all five items.
        filterBy(news, 0)
        assertEquals("全部", text(news.window.decorView, R.id.filter_title))
        TestBackend.await { list(news).adapter!!.itemCount == 5 }

        // Rebuilt by the system with the filter shown, the screen comes back with one filter: the
        // rebuilt one closes, and the screen opens its own again.
        news.view<View>(R.id.filter).performClick()
        idle()
        assertEquals(1, recreate(news).also { idle() }.allFragments().count { it is BrandFilterDialog })
    }

    @Test
    fun confirmingTheFilterWithoutATapKeepsTheCheckedBrand() {
        val news = allNews()
        filterBy(news, 4)
        // Row 4 is picked first; confirming again without a tap keeps that brand and its single
        // item.
        filterBy(news, 0, tap = false)
        assertEquals("日和咖哩", text(news.window.decorView, R.id.filter_title))
        TestBackend.await { list(news).adapter!!.itemCount == 1 }
    }

    @Test
    fun aNewsItemShowsItsContentHandsItsLinksToTheMainScreenAndShares() {
        val news = allNews()
        list(news).row(1).performClick()
        val detail = follow(news)
        idle()
        assertEquals("冬季限定：藍拉鍋物羊肉爐登場", text(detail.window.decorView, R.id.toolbar_title))
        val web = detail.view<WebView>(R.id.content_web_view)
        // The content is loaded into the web view as data, which the shadow records.
        assertEquals("以當歸、枸杞與老薑慢火燉煮的羊肉爐，即日起於全台門市限定供應，會員點用享第二鍋半價。",
            shadowOf(web).lastLoadDataWithBaseURL.data)

        // The web view client is called directly with an app-scheme link; the detail screen hands
        // it to MainActivity as the intent's data.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "ieat://news.example/latestnews?id=N002")
        val link = started(detail)
        assertEquals(MainActivity::class.java.name, link.component!!.className)
        assertEquals("ieat://news.example/latestnews?id=N002", link.dataString)

        detail.view<View>(R.id.share).performClick()
        // Sharing starts a chooser, whose wrapped ACTION_SEND intent is read from EXTRA_INTENT.
        val share = started(detail).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("【冬季限定：藍拉鍋物羊肉爐登場】詳情請見示範餐飲會員 App", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aLinkItemOpensItsUrlAndTheNewsBackButtonLeaves() {
        val news = allNews()
        list(news).row(0).performClick()
        // Row 0 is a link item that opens its URL; row 1 is a news item that starts a screen whose
        // "target" extra names NewsDetail.
        assertEquals("https://www.lanla-hotpot.example/news/new-year", started(news).dataString)
        list(news).row(1).performClick()
        assertEquals(Screen.NewsDetail.name, started(news).getStringExtra("target"))

        news.view<View>(R.id.back_to_home).performClick()
        assertTrue(news.isFinishing)
    }
}
