/*
 * Robolectric tests of the member transaction screen, whose four period tabs each hold a list of
 * purchases. open waits until the pager has its four pages; page takes the pager's first child, a
 * RecyclerView, and returns the TransactionPage view holder of the tab at the given position; rows
 * reads that page's item count. The tests check row content, the count per period, the empty state
 * and loading more rows on scroll.
 */
package com.lanlania.app.feature.member.transaction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlania.app.R
import com.lanlania.app.feature.member.MemberArea
import com.lanlania.app.feature.member.MemberListJobs
import com.lanlania.app.feature.member.MemberArea.screen
import com.lanlania.app.feature.member.row
import com.lanlania.app.feature.member.text
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.util.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionJobsTest : MemberListJobs() {

    @Test
    fun transactionsShowInFourPeriodTabs() {
        val activity = open()
        val tabs = screen(activity).findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("近一個月", "近三個月", "近半年", "近一年"), (0..3).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(3, rows(page(activity, 0)))
        val row = page(activity, 0).binding.list.row(0)
        assertEquals(listOf("藍拉鍋物 台北忠孝店", "點數回饋 18", "1,860"), listOf(R.id.title, R.id.content, R.id.amount).map { row.text(it) })
        assertTrue(row.text(R.id.transaction_id).startsWith("交易序號 T"))
        assertTrue(row.text(R.id.date).matches(Regex("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d")))

        // Wider periods include more purchases: 6, 8 and 10 rows for the second, third and fourth
        // tabs.
        assertEquals(listOf(6, 8, 10), (1..3).map { tabs.getTabAt(it)!!.select(); rows(page(activity, it)) })
    }

    @Test
    fun aPeriodWithoutTransactionsIsEmptyAndTheListLoadsMoreAtItsBottom() {
        // The purchases are replaced with 25, dated 40 to 64 days ago and costing 1000 to 1024, so
        // the one-month tab is empty and the three-month tab holds all 25.
        MemberArea.freshWith { member ->
            member.add("purchases", JsonArray().apply {
                repeat(25) { add(JsonObject().apply {
                    addProperty("smId", "S101"); addProperty("tranDtm", "today-${40 + it} 12:00")
                    addProperty("cost", 1000 + it); addProperty("point", 10)
                }) }
            })
        }
        val activity = open()
        assertEquals(View.VISIBLE, page(activity, 0).binding.emptyLayout.visibility)

        screen(activity).findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val page = page(activity, 1)
        // The first load brings 20 rows; scrolling to the bottom loads the remaining 5.
        assertEquals(20, rows(page))
        assertEquals(View.GONE, page.binding.emptyLayout.visibility)
        // Laying out the first row before scrolling makes sure the list has been measured.
        page.binding.list.row(0)
        page.binding.list.scrollBy(0, 100_000)
        TestBackend.await { rows(page) == 25 }
        page.binding.list.scrollBy(0, 100_000)
        // The last row, index 24, is the purchase at it = 24: dated 64 days ago and costing 1000 +
        // 24 = 1024, so the oldest purchase is listed last.
        assertEquals("1,024", page.binding.list.row(24).text(R.id.amount))
    }

    /** The transaction screen, once the first rows of every period have come. */
    private fun open() = MemberArea.open("Consumptions").also { activity ->
        TestBackend.await { MemberArea.top<TransactionFragment>(activity).pagerAdapter.itemCount == 4 }
    }

    /** The page of the period tab at [position], once it is on screen. */
    private fun page(activity: ContainerActivity, position: Int) =
        (screen(activity).findViewById<View>(R.id.view_pager) as android.view.ViewGroup).getChildAt(0).let {
            (it as RecyclerView).row(position).let { view -> it.getChildViewHolder(view) as TransactionPage }
        }

    /**
     * A page with no adapter yet counts as 0 rows.
     */
    private fun rows(page: TransactionPage) = page.binding.list.adapter?.itemCount ?: 0
}
