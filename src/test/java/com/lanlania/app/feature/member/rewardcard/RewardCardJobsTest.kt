/*
 * Robolectric tests drive the member area's stamp cards the way a member would: the card list, a
 * card's pager with its stamp grid and terms tab, the exchange dialog, the gift page and the
 * history screen. Each test opens the list through MemberArea, taps rows and buttons, and waits on
 * TestBackend until asynchronous loads land before it checks any text. Stamp counts are checked on
 * screen and also read back through PointcardRepository, so an exchange is shown to reach the
 * backend and not just the views. The private helpers at the bottom find the pager page on screen,
 * open the exchange dialog and answer its confirmation question.
 */
package com.lanlania.app.feature.member.rewardcard

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.PointcardRepository
import app.core.ToastHelper
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.lanlania.app.R
import com.lanlania.app.feature.member.MemberArea
import com.lanlania.app.feature.member.MemberListJobs
import com.lanlania.app.feature.member.MemberArea.screen
import com.lanlania.app.feature.member.click
import com.lanlania.app.feature.member.row
import com.lanlania.app.feature.member.text
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.allFragments
import com.lanlania.app.testing.recreate
import com.lanlania.app.util.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardCardJobsTest : MemberListJobs() {

    @Test
    fun cardListOpensACardAndWorksAgainAfterComingBack() {
        val activity = MemberArea.open("PointCard")
        val list = cards(activity)
        assertEquals(listOf("藍拉鍋物集點卡(藍拉鍋物)", "炭吉燒肉集點卡(炭吉燒肉)", "麵屋晴集點卡(麵屋晴)"), (0..2).map { list.row(it).text(R.id.title) })
        assertEquals(listOf("6/10枚徽章", "5/8枚徽章", "2/6枚徽章"), (0..2).map { list.row(it).text(R.id.reward) })
        // The expiry is matched by pattern rather than by a fixed date, so the check holds on any
        // day the test runs.
        assertTrue(list.row(0).text(R.id.expire_date).matches(Regex("期限\\d{4}/\\d\\d/\\d\\d止")))
        // The third card shows a prompt in place of an expiry date.
        assertEquals("立即訂位用餐，開始集點！", list.row(2).text(R.id.expire_date))

        click(list.row(0))
        assertEquals("藍拉鍋物集點卡", screen(activity).text(R.id.title))
        // Going back and opening the second card checks that the detail screen binds to the new
        // card (title and 5/8) instead of keeping the first card's data.
        click(screen(activity).findViewById(R.id.back))
        click(cards(activity).row(1))
        assertEquals("炭吉燒肉集點卡", screen(activity).text(R.id.title))
        assertEquals("5/8", page<RewardCardPointFragment>(activity).text(R.id.point_value))
    }

    @Test
    fun cardShowsItsStampsProgressExpiryGiftSlotsAndTerms() {
        val activity = openCard()
        val page = page<RewardCardPointFragment>(activity)
        // The progress is the share of the page filled, as a percentage: 6 of 10 stamps gives 60.
        assertEquals(60, page.findViewById<BaseProgressIndicator<*>>(R.id.progress).progress)
        assertEquals("加油！已經獲得6枚集章囉！", page.text(R.id.point_content))
        assertEquals("6/10", page.text(R.id.point_value))
        assertTrue(page.text(R.id.expire_date).startsWith("期限"))
        // The page controls stay hidden because 6 stamps fit on one page of ten slots.
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_page_control).visibility)
        val stamps = page.findViewById<RecyclerView>(R.id.point_list)
        assertEquals(6, filled(stamps))
        // Empty slots show their number within the page; the tenth slot (index 9) shows no text.
        assertEquals(listOf("7", "8", "9", ""), (6..9).map { stamps.row(it).text(R.id.text) })
        // Gift icons are found by the resource the drawable was created from, and they sit on the
        // 5th and 10th slots (indexes 4 and 9).
        assertEquals(listOf(4, 9), (0..9).filter { shadowOf(stamps.row(it).findViewById<ImageView>(R.id.image).drawable).createdFromResId == R.drawable.ic_point_gift })

        screen(activity).findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(page<RewardCardDetailInfoFragment>(activity).text(R.id.content).startsWith("單筆消費滿 500 元即可獲得 1 點"))
    }

    @Test
    fun cardStampsRunOverPagesOfMaxPoint() {
        // A purchase worth 17 stamps is added to the fresh member data: 6 + 17 = 23, shown as
        // 23/10 and spread over three pages of 10, 10 and 3.
        MemberArea.freshWith { member ->
            member.getAsJsonArray("purchases").add(JsonParser.parseString("""{"smId":"S101","tranDtm":"today-1 12:00","cost":9000,"point":90,"stamps":17}"""))
        }
        val page = page<RewardCardPointFragment>(openCard())
        val stamps = page.findViewById<RecyclerView>(R.id.point_list)
        val previous = page.findViewById<View>(R.id.iv_previous_page)
        // Pairs the page indicator text with the number of filled slots, so each step checks both.
        fun shown() = page.text(R.id.tv_page_indicator) to filled(stamps)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_page_control).visibility)
        assertEquals("23/10", page.text(R.id.point_value))
        assertEquals("1/3" to 10, shown())
        assertFalse(previous.isEnabled)
        // Three taps on next from page 1 end on page 3, so the tap past the last page leaves it
        // there.
        repeat(3) { click(page.findViewById(R.id.iv_next_page)) }
        assertEquals("3/3" to 3, shown())
        // On the last page, 3 slots are filled and the first empty slot is numbered 4 within the
        // page.
        assertEquals("4", stamps.row(3).text(R.id.text))
        assertTrue(previous.isEnabled)
        click(previous)
        assertEquals("2/3" to 10, shown())
    }

    @Test
    fun exchangeListTakesStampsAndRefusesTooFew() {
        val activity = openCard()
        val dialog = exchangeDialog(activity)
        val gifts = dialog.binding.list
        // The dialog's balance is the card's 6 stamps.
        assertEquals("6", dialog.binding.point.text.toString())
        assertEquals(listOf("招牌鍋底免費升級", "5枚"), listOf(R.id.title, R.id.need_point_value).map { gifts.row(0).text(it) })

        // This gift costs 10 stamps; after confirming, the member's 6 stamps are too few, so a
        // refusal message follows and the stored count stays 6.
        click(gifts.row(2).findViewById(R.id.exchange))
        assertEquals("將會扣除10枚集章\n請問確定是否兌換？", confirm())
        assertEquals("您的點數餘額不足", ShadowDialog.getLatestDialog().window!!.decorView.text(android.R.id.message))
        assertEquals(6, stamps())

        // This gift costs 5 stamps, so 6 - 5 leaves 1; the wait is needed because the exchange
        // completes asynchronously.
        click(gifts.row(0).findViewById(R.id.exchange))
        confirm()
        TestBackend.await { dialog.binding.point.text.toString() == "1" }
        assertEquals(1, stamps())
        // The toast must use ToastHelper's exchange layout, which is compared by identity.
        assertTrue(ShadowToast.getLatestToast().view === ToastHelper.toastExchangeBinding.root)
        assertEquals(listOf("兌換成功", "可至兌換紀錄查看"), ToastHelper.toastExchangeBinding.run { listOf(message, subMessage) }.map { it.text.toString() })
        // The card page behind the dialog also drops to 1/10.
        assertEquals("1/10", page<RewardCardPointFragment>(activity).text(R.id.point_value))
        dialog.dismiss()
        click(screen(activity).findViewById(R.id.back))
        // The list's row also refreshes to the new count once the member is back on it.
        TestBackend.await { cards(activity).row(0).text(R.id.reward) == "1/10枚徽章" }

        // Rebuilt by the system with the gifts shown, the card comes back without them.
        click(cards(activity).row(0))
        exchangeDialog(activity)
        assertTrue(recreate(activity).also { TestBackend.await { true } }.allFragments().none { it is ExchangeDialog })
    }

    @Test
    fun giftPageShowsTheGiftAndExchangesIt() {
        val activity = openCard()
        val gifts = exchangeDialog(activity).binding.list
        // Tapping a gift row, rather than its button, opens the gift page; this gift's 10 stamps
        // exceed the 6 held, so its button is disabled.
        click(gifts.row(2))
        val tooDear = giftPage(activity)
        assertEquals("10枚 集章兌換", tooDear.text(R.id.exchange))
        assertFalse(tooDear.findViewById<View>(R.id.exchange).isEnabled)

        click(gifts.row(0))
        val gift = giftPage(activity)
        assertEquals("招牌鍋底免費升級", gift.text(R.id.item_title))
        assertTrue(gift.text(R.id.content).startsWith("任一鍋底升級為麻辣鴛鴦鍋"))
        assertEquals("5枚 集章兌換", gift.text(R.id.exchange))
        click(gift.findViewById(R.id.exchange))
        assertEquals("將會扣除5枚集章\n請問確定是否兌換？", confirm())
        // Waits for both the stored count and the toast, since both arrive after the asynchronous
        // exchange.
        TestBackend.await { stamps() == 1 && ShadowToast.getLatestToast()?.view === ToastHelper.toastExchangeBinding.root }
    }

    @Test
    fun historyListsTheCardsStampsAndExchanges() {
        // One gift is redeemed straight through the repository before the screen opens, so the
        // history holds an exchange row next to the purchase rows.
        runBlocking { TestBackend.login(); PointcardRepository().redeemGift("G0101") }
        val activity = openCard()
        click(screen(activity).findViewById(R.id.exchange_history))
        val list = screen(MemberArea.follow(activity)).findViewById<RecyclerView>(R.id.list)
        TestBackend.await { list.adapter!!.itemCount == 6 }
        val shown = listOf(R.id.amount_title, R.id.amount, R.id.content)
        // The exchange just made is row 0, and a purchase of NT 1860 earning one stamp is row 1.
        assertEquals(listOf("兌換贈品", "-5", "點數兌換"), shown.map { list.row(0).text(it) })
        assertEquals(listOf("消費集點", "+1", "藍拉鍋物 台北忠孝店，消費NT 1860"), shown.map { list.row(1).text(it) })
    }

    private fun cards(activity: ContainerActivity) = screen(activity).findViewById<RecyclerView>(R.id.list)

    /** The first card of the list, opened. */
    private fun openCard() = MemberArea.open("PointCard").also { click(cards(it).row(0)) }

    /**
     * Counts filled slots as those whose image is enabled, looking at the first ten rows of the
     * grid (one page).
     */
    private fun filled(stamps: RecyclerView) = (0..9).count { stamps.row(it).findViewById<View>(R.id.image).isEnabled }

    /** The page of the card's pager that is on screen. */
    private inline fun <reified T : Fragment> page(activity: ContainerActivity): View {
        // Pager pages may sit under the detail fragment or under the activity, so both managers
        // are searched; the last attached instance of T is the one on screen, retried until one
        // appears.
        val detail = MemberArea.top<Fragment>(activity)
        var page: T? = null
        TestBackend.await {
            page = (detail.childFragmentManager.fragments + activity.supportFragmentManager.fragments)
                .filterIsInstance<T>().lastOrNull { it.view?.isAttachedToWindow == true }
            page != null
        }
        return page!!.requireView()
    }

    private fun exchangeDialog(activity: ContainerActivity): ExchangeDialog {
        click(screen(activity).findViewById(R.id.exchange))
        // The dialog is found by its tag in the top fragment's child manager; the cast fails if it
        // did not open.
        return MemberArea.top<Fragment>(activity).childFragmentManager.findFragmentByTag("ExchangeDialog") as ExchangeDialog
    }

    /** Confirms the open exchange question and returns its text. */
    private fun confirm(): String {
        // The message is read before the positive button is tapped, because the tap closes the
        // question.
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        val text = question.window!!.decorView.text(android.R.id.message)
        click(question.getButton(DialogInterface.BUTTON_POSITIVE))
        return text
    }

    /** The gift page the exchange list opened last. */
    private fun giftPage(from: ContainerActivity): View = screen(MemberArea.follow(from)).also { page ->
        TestBackend.await { page.text(R.id.item_title).isNotEmpty() }
    }

    /**
     * Reads card PC01's stamp count from the backend, blocking; the cast to Success makes a failed
     * call fail the test.
     */
    private fun stamps() = runBlocking {
        (PointcardRepository().getPointcardDetail("PC01") as ApiResult.Success).data.data.currentPoints
    }
}
