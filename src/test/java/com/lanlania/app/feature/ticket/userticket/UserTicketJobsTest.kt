/*
 * Drives the member's coupon screens end to end against the stub server, which setUp reseeds
 * before each test: the four status tabs, sorting and brand filtering, the detail screen, the
 * cashier code screen and giving a coupon by mobile number. The helpers share one path:
 * openMyCoupons clicks into the list and waits for rows, page finds a tab's fragment, and
 * openDetail and give act on that tab's rows. Every wait goes through TestBackend.await, which
 * idles the main looper until its condition holds, so a condition of true idles it just once.
 */
package com.lanlania.app.feature.ticket.userticket

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lanlania.app.R
import com.lanlania.app.feature.news.BrandFilterDialog
import com.lanlania.app.feature.ticket.alert
import com.lanlania.app.testing.allFragments
import com.lanlania.app.testing.closeActivities
import com.lanlania.app.feature.ticket.follow
import com.lanlania.app.feature.ticket.message
import com.lanlania.app.feature.ticket.ok
import com.lanlania.app.feature.ticket.openMain
import com.lanlania.app.feature.ticket.pick
import com.lanlania.app.feature.ticket.start
import com.lanlania.app.feature.ticket.text
import com.lanlania.app.feature.ticket.texts
import com.lanlania.app.feature.ticket.toast
import com.lanlania.app.feature.ticket.top
import com.lanlania.app.feature.ticket.v
import com.lanlania.app.feature.ticket.row
import com.lanlania.app.feature.ticket.shownAlert
import com.lanlania.app.feature.ticket.shows
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.recreate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen, which the gift sheet opens on in full
class UserTicketJobsTest {
    @Before
    fun setUp() {
        // Restarts the stub server from its seed data on the same port, so gifts made by an
        // earlier test are gone and each test sees the same coupons.
        TestBackend.fresh()
    }

    @After
    fun tearDown() = closeActivities()

    /**
     * Titles of the two seeded usable coupons; by default tab 0 lists c006 above c001, and sorting
     * by newest received swaps them.
     */
    private val c001 = "藍拉鍋物 肉盤升級券"
    private val c006 = "麵屋晴 拉麵 85 折券"

    /** My coupons, opened by [click] (by default on the home tab's coupon count), once the lists have arrived. */
    private fun openMyCoupons(
        main: Activity = openMain().get(),
        click: (Activity) -> Unit = { it.findViewById<View>(R.id.coupon_layout).performClick() }
    ): Activity {
        click(main)
        val mine = main.follow()
        TestBackend.await { mine.page(0).v<RecyclerView>(R.id.list).adapter?.itemCount != 0 }
        return mine
    }

    private fun Activity.page(i: Int): Fragment {
        val host = top().childFragmentManager
        // A tab not yet built has no fragment or view under its tag, so this waits for both before
        // the non-null assertion below.
        TestBackend.await { host.findFragmentByTag("f$i")?.view != null }
        return host.findFragmentByTag("f$i")!!
    }

    private fun Activity.titles(i: Int): List<String> = page(i).v<RecyclerView>(R.id.list).texts(R.id.title)

    private fun Activity.shows(i: Int, vararg titles: String) = page(i).v<RecyclerView>(R.id.list).shows(R.id.title, titles.toList())

    /** Opens the coupon at [row] of tab [page] and returns its detail screen once loaded. */
    private fun Activity.openDetail(page: Int, row: Int): Fragment {
        page(page).v<RecyclerView>(R.id.list).row(row).performClick()
        TestBackend.await { top() is UserTicketDetailFragment && top().view != null }
        val detail = top()
        // The title fills in after the fragment's view exists, so this second wait keeps callers
        // from reading an empty screen.
        TestBackend.await { detail.text(R.id.ticket_title).isNotEmpty() }
        return detail
    }

    private fun Fragment.filterBy(brand: String) {
        v<View>(R.id.iv_filter).performClick()
        // One idle of the main looper lets the filter dialog be added before it is looked up; the
        // cast fails the test if no dialog carries that tag.
        TestBackend.await { true }
        (childFragmentManager.findFragmentByTag("NewsFilterDialog") as BrandFilterDialog).pick(brand)
    }

    /** Opens the gift sheet of the usable coupon [title], types [mobile] and confirms it. */
    private fun Activity.give(title: String, mobile: String): TicketGiftDialog {
        val list = page(0).v<RecyclerView>(R.id.list)
        val row = list.texts(R.id.title).indexOf(title)
        list.row(row).findViewById<View>(R.id.send_as_gift).performClick()
        TestBackend.await { true }
        val sheet = top().childFragmentManager.findFragmentByTag("TicketGiftDialog") as TicketGiftDialog
        val input = sheet.v<TextView>(R.id.mobile_input)
        // On screen: shown, and not clipped away by the sheet's scroll area.
        assertTrue(input.isShown && input.getGlobalVisibleRect(Rect()))
        // The text is set directly, with no key events, before confirm is clicked; the sheet is
        // returned so callers can check its error or whether it is still added.
        input.text = mobile
        sheet.v<View>(R.id.confirm_button).performClick()
        TestBackend.await { true }
        return sheet
    }

    private fun decode(view: ImageView): String {
        // Only a BitmapDrawable works here; its pixels are copied into one ARGB array with a
        // stride equal to the width, so a 300 by 300 code gives 90,000 ints.
        val bitmap: Bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The binarizer turns luminance into black and white and the multi-format reader tries
        // each supported format, so one method reads both the QR and the bar code; finding no code
        // throws and fails the test.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun myCouponsInFourTabsAndTheETicketMode() {
        val mine = openMyCoupons { main ->
            main.findViewById<View>(R.id.action_ticket).performClick()
            TestBackend.await { true }
            main.top().v<View>(R.id.function).performClick()
        }
        val tabs = mine.v<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("可使用", "已使用", "已逾期", "已轉贈"), (0..3).map { tabs.getTabAt(it)!!.text.toString() })
        mine.shows(0, c006, c001)
        mine.shows(1, "炭吉燒肉 厚切牛舌一份")
        mine.shows(2, "日和咖哩 夏日冰品券")
        mine.shows(3, "全品牌 100 元折價券")
        assertEquals(View.GONE, mine.page(1).v<View>(R.id.empty_layout).visibility)

        mine.v<View>(R.id.e_ticket).performClick()
        val web = mine.v<WebView>(R.id.web_view)
        TestBackend.await { shadowOf(web).lastLoadedUrl != null }
        // The e-ticket mode hides the brand coupon layout and loads a web page whose query marks
        // an app login; the brand_ticket button brings the layout back.
        assertEquals(View.GONE, mine.v<View>(R.id.brand_ticket_layout).visibility)
        assertTrue(shadowOf(web).lastLoadedUrl
            .startsWith("https://tickets.example/order/ticket?login=app&"))
        mine.v<View>(R.id.brand_ticket).performClick()
        TestBackend.await { true }
        assertEquals(View.VISIBLE, mine.v<View>(R.id.brand_ticket_layout).visibility)
    }

    @Test
    fun filterAndSortATabAndTheListFollowsAGift() {
        val mine = openMyCoupons()
        val usable = mine.page(0)
        // The sort button changes the order to newest received first, which puts c001 above c006.
        usable.v<View>(R.id.iv_sort).performClick()
        TestBackend.await { true }
        assertEquals("全部品牌，依最新領取時間排序", usable.text(R.id.tv_filter_condition))
        mine.shows(0, c001, c006)
        usable.filterBy("麵屋晴")
        assertEquals("麵屋晴，依最新領取時間排序", usable.text(R.id.tv_filter_condition))
        mine.shows(0, c006)

        mine.give(c006, "987654321")
        alert().ok()
        TestBackend.await { toast() == "轉贈成功" }
        // With the filter on the given coupon's brand, the gift empties the tab, so the
        // placeholder shows; clearing the filter then shows the one coupon left.
        TestBackend.await { usable.v<View>(R.id.empty_layout).visibility == View.VISIBLE }
        usable.filterBy("全部")
        mine.shows(0, c001)
    }

    @Test
    fun couponDetailWithWhoGaveItAndButtonPerState() {
        // Opens the main screen as another seeded member, whose usable tab holds a coupon another
        // member gave them.
        val mine = openMyCoupons(openMain("987654321", "Ming5678").get())
        val received = mine.openDetail(0, mine.titles(0).indexOf("全品牌 100 元折價券"))
        assertEquals("全品牌 100 元折價券", received.text(R.id.ticket_title))
        TestBackend.await { received.text(R.id.transferor).isNotEmpty() }
        assertEquals("此優惠劵由“陳怡君”轉贈提供", received.text(R.id.transferor))
        assertEquals("我要使用", received.text(R.id.use_ticket))
        assertTrue(received.v<View>(R.id.use_ticket).isEnabled)

        received.v<View>(R.id.back).performClick()
        TestBackend.await { true }
        val expired = mine.openDetail(2, 0)
        assertEquals("已逾期", expired.text(R.id.use_ticket))
        assertFalse(expired.v<View>(R.id.use_ticket).isEnabled)
        // An expired coupon's button reads expired and is disabled, and the giver row is hidden.
        assertEquals(View.GONE, expired.v<View>(R.id.transferor_layout).visibility)
    }

    @Test
    fun codeForTheCashierWithBrightnessRaisedWhileShown() {
        val mine = openMyCoupons()
        // Row 1 of tab 0 in the default order is c001, as the title check below confirms.
        mine.openDetail(0, 1).v<View>(R.id.use_ticket).performClick()
        val controller = mine.start()
        val code = controller.get()
        TestBackend.await { code.text(R.id.code_value).isNotEmpty() }
        val value = code.text(R.id.code_value)
        // The code is LN followed by ten digits, and both the QR and the bar code images encode
        // exactly that text.
        assertTrue(value.matches(Regex("LN\\d{10}")))
        assertEquals(c001, code.text(R.id.ticket_title))
        assertEquals(value, decode(code.v(R.id.qr_code)))
        assertEquals(value, decode(code.v(R.id.bar_code)))
        assertEquals(1.0f, code.window.attributes.screenBrightness)

        // Away and back (the screen locks), then closed: raised again, then restored.
        controller.pause()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, code.window.attributes.screenBrightness)
        controller.resume()
        assertEquals(1.0f, code.window.attributes.screenBrightness)
        code.v<View>(R.id.close).performClick()
        assertTrue(code.isFinishing)
        controller.pause()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, code.window.attributes.screenBrightness)
    }

    @Test
    fun giveACouponByMobileMovesItToGivenAway() {
        val main = openMain().get()
        val mine = openMyCoupons(main)
        mine.give(c001, "0987654321")
        assertTrue(alert().message()!!.startsWith("您要轉贈給 0987654321"))
        alert().ok()
        TestBackend.await { toast() == "轉贈成功" }
        mine.shows(0, c006)

        val again = openMyCoupons(main)
        // Reopening from the same main activity reloads the lists, and the given-away tab now
        // lists c001 above the coupon given before.
        again.shows(3, c001, "全品牌 100 元折價券")
    }

    @Test
    fun giftRulesEmptyMobileAndUnknownMember() {
        val mine = openMyCoupons()
        val sheet = mine.give(c001, "  ")
        // A blank number, two spaces here, is rejected on the field itself, and the sheet stays
        // open until back closes it.
        assertEquals("請輸入手機號碼", sheet.v<TextInputLayout>(R.id.mobile).error.toString())
        assertTrue(sheet.isAdded)
        sheet.v<View>(R.id.back).performClick()
        TestBackend.await { !sheet.isAdded }

        mine.give(c001, "911000222")
        alert().ok()
        // An unregistered number passes the sheet, but the server refuses it after the alert is
        // confirmed, so the usable list keeps both coupons.
        TestBackend.await { shownAlert() == "受贈手機號碼尚未註冊會員" }
        mine.shows(0, c006, c001)

        // Rebuilt by the system with the sheet shown, the coupons come back without it.
        mine.give(c001, "  ")
        assertTrue(recreate(mine).also { TestBackend.await { true } }.allFragments().none { it is TicketGiftDialog })
    }
}
