/*
 * Drives the brand pages end to end against TestBackend. This covers the brand grid on
 * MainActivity, and a brand detail in a ContainerActivity with five tab pages: stores, menu,
 * coupons, news and story. It also covers the outside links those pages start. detail() opens the
 * first grid row and waits until the last page has a title and the loading view is gone, so
 * page(), tab() and screen() can read fragments straight away. Pages are found in the first
 * fragment's child manager, and screen() is the container's top fragment. Pinned stores live in
 * AppSession and are cleared before each test.
 */
package com.lanlania.app.feature.brand

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.Screen
import app.session.AppSession
import com.google.android.material.tabs.TabLayout
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.JobScreens
import com.lanlania.app.feature.brand.branch.BranchCityDialog
import com.lanlania.app.feature.brand.menu.ComboMenuFragment
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.allFragments
import com.lanlania.app.testing.recreate
import com.lanlania.app.testing.touch
import com.lanlania.app.util.ContainerActivity
import com.lanlania.app.util.TransparentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BrandJobsTest : JobScreens() {

    @Before
    fun noPins() {
        // Pins are kept in shared LiveData that outlives activities, so they are cleared here;
        // otherwise one test's pins would reorder another test's store list.
        AppSession.pinnedStoreIdSet.value = HashSet()
    }

    private fun brands(): MainActivity = launch(MainActivity::class.java).also { main ->
        main.view<View>(R.id.action_brand).performClick()
        // Switches to the brand tab and waits until the grid holds the four seeded brands.
        TestBackend.await { main.view<RecyclerView>(R.id.list).adapter?.itemCount == 4 }
    }

    /** The first brand's detail, opened from the grid, once its five pages are loaded. */
    private fun detail(main: MainActivity = brands()): ContainerActivity {
        // A grid tap only records a started intent; follow then launches that intent itself, since
        // Robolectric doesn't start it.
        main.view<RecyclerView>(R.id.list).row(0).performClick()
        return (follow(main) as ContainerActivity).also { d ->
            TestBackend.await {
                // runCatching turns the throw from page() or view!! into false, which covers the
                // time before the pager has created page 4 or its view.
                runCatching { text(page(d, 4).view!!, R.id.title).isNotEmpty() }.getOrDefault(false) &&
                    d.view<View>(R.id.loading).visibility == View.GONE
            }
        }
    }

    private fun screen(d: Activity) = (d as ContainerActivity).supportFragmentManager.fragments.last()

    /**
     * Looks a page up by the tag f plus its index in the first fragment's child manager; the !!
     * fails if that page hasn't been created yet.
     */
    private fun page(d: ContainerActivity, i: Int): Fragment =
        d.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("f$i")!!

    private fun tab(d: ContainerActivity, i: Int): View {
        // Selecting the tab makes the pager create that page; idle lets this happen before its
        // view is read.
        d.view<TabLayout>(R.id.tab_layout).getTabAt(i)!!.select()
        idle()
        return page(d, i).view!!
    }

    /** The taps on a store page's [item] that analytics got. */
    private fun storeClicks(item: String) =
        ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event BrandStoreIndex") && "itemName=$item" in it.msg }

    private fun link(from: Activity, view: View): String {
        // Some buttons get their click listener only after their data loads, hence the wait before
        // clicking.
        TestBackend.await { view.hasOnClickListeners() }
        view.performClick()
        TestBackend.await { shadowOf(from).peekNextStartedActivity() != null }
        // Returns the data URI of the started intent and consumes it from the queue.
        return started(from).dataString!!
    }

    @Test
    fun theBrandGridOpensABrandWithItsFiveTabsAndItsLinks() {
        val d = detail()
        assertEquals("藍拉鍋物", text(d.window.decorView, R.id.brand_title))
        val tabs = d.view<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("門市查詢", "線上菜單", "品牌優惠", "最新消息", "品牌故事"), (0..4).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("https://social.example/lanla-hotpot", link(d, d.view(R.id.facebook)))
        assertEquals("https://www.lanla-hotpot.example", link(d, d.view(R.id.website)))
        assertEquals("https://instagram.example/lanla_hotpot", link(d, d.view(R.id.ig)))

        // A brand without these links hides their buttons.
        val model = ViewModelProvider(screen(d))[BrandDetailViewModel::class.java]
        // Blanking the three URLs in the view model's LiveData makes the screen rebind without
        // reseeding the server.
        model.brandDetailLiveData.value = model.brandDetailLiveData.value!!.copy(fanGroupUrl = "", officialUrl = "", instagramUrl = "")
        idle()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.facebook, R.id.website, R.id.ig).map { d.view<View>(it).visibility })

        assertTrue(d.view<View>(R.id.back).isShown)
        d.view<View>(R.id.back).performClick()
        // The back button finishes the detail activity rather than popping a fragment.
        assertTrue(d.isFinishing)
    }

    @Test
    fun theMenuShowsDishesSetMealsASetMealsDetailAndAPhotoFullScreen() {
        val d = detail()
        val menu = tab(d, 1)
        val dishes = menu.findViewById<RecyclerView>(R.id.dish_list)
        assertEquals("麻辣鴛鴦鍋", text(dishes.row(0), R.id.title))
        assertEquals("$168", text(dishes.row(0), R.id.amount))
        assertEquals(2, dishes.row(0).findViewById<ViewGroup>(R.id.spicy_layout).childCount)

        // The dish image opens a TransparentActivity with the photo's URL in image_url, and its
        // close button finishes it.
        dishes.row(0).findViewById<View>(R.id.image).performClick()
        val photo = follow(d)
        assertTrue(photo is TransparentActivity)
        assertTrue(photo.intent.getStringExtra("image_url")!!.endsWith("/img/m0101.png"))
        photo.view<View>(R.id.close).performClick()
        assertTrue(photo.isFinishing)

        // The category names show, and a tap on a name switches to that category.
        val setMeals = menu.findViewById<RecyclerView>(R.id.category_list).row(2).findViewById<TextView>(R.id.title)
        assertEquals("超值套餐", setMeals.text.toString())
        // The title must be shown with a nonzero size before touch() acts on it.
        assertTrue(setMeals.isShown && setMeals.width > 0 && setMeals.height > 0)
        setMeals.touch()
        val combos = menu.findViewById<RecyclerView>(R.id.combo_list)
        // Choosing the set-meal category hides the dish list, and the combo list shows instead.
        assertEquals(View.GONE, dishes.visibility)
        assertEquals("雙人饗宴套餐", text(combos.row(0), R.id.title))
        assertEquals("640元/人", text(combos.row(0), R.id.price_per_person))

        combos.row(0).performClick()
        // A combo row pushes ComboMenuFragment; checking its title as well keeps an earlier
        // fragment from passing the wait.
        TestBackend.await { screen(d) is ComboMenuFragment && screen(d).view?.let { text(it, R.id.title) } == "雙人饗宴套餐" }
        val combo = screen(d).view!!
        // The combo's items load separately, so the wait holds until both rows are there.
        TestBackend.await { combo.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 2 }
        assertEquals("鍋底 任選一款鍋底", text(combo.findViewById<RecyclerView>(R.id.list).row(0), R.id.title))
        // The top bar opens the set-meal picker; a pick closes it and shows that set meal.
        val picker = combo.findViewById<RecyclerView>(R.id.combo_list)
        // The set-meal picker stays hidden until the top bar is tapped.
        assertFalse(picker.isShown)
        combo.findViewById<View>(R.id.top_bar).performClick()
        idle()
        assertTrue(picker.isShown)
        // Picking the second set meal closes the picker and retitles the screen with that meal.
        picker.row(1).performClick()
        idle()
        assertFalse(picker.isShown)
        assertEquals("四人歡聚套餐", text(combo, R.id.title))
    }

    @Test
    fun storesFilterByCityArePinnedAcrossStartsAndOpenADetailToCallOrNavigate() {
        val main = brands()
        var d = detail(main)
        var stores = tab(d, 0).findViewById<RecyclerView>(R.id.list)
        // Opens the city dialog from the store page, picks a row and confirms; the dialog is a
        // DialogFragment in the page's child manager, under the BranchCityDialog tag.
        fun pickCity(row: Int) {
            page(d, 0).view!!.findViewById<View>(R.id.area).performClick()
            idle()
            val dialog = (page(d, 0).childFragmentManager.findFragmentByTag("BranchCityDialog") as DialogFragment).dialog!!
            dialog.findViewById<RecyclerView>(R.id.list).row(row).performClick()
            dialog.findViewById<View>(R.id.confirm_button).performClick()
            idle()
        }
        // Three stores show before any filter is applied.
        assertEquals(3, stores.adapter!!.itemCount)
        // Choosing city row 2 narrows the list to one store.
        pickCity(2)
        assertEquals("台中市", text(page(d, 0).view!!, R.id.area_title))
        TestBackend.await { stores.adapter!!.itemCount == 1 }
        assertEquals("藍拉鍋物 台中公益店", text(stores.row(0), R.id.title))
        // City row 0 brings all three stores back, so it acts as the choice for every city.
        pickCity(0)
        TestBackend.await { stores.adapter!!.itemCount == 3 }

        stores.row(2).findViewById<View>(R.id.pin).performClick()
        idle()
        // Pinning the third store writes its id as a JSON array to the system preferences under
        // collection_store.
        assertEquals("[\"S103\"]", d.getSharedPreferences("system", Activity.MODE_PRIVATE).getString("collection_store", null))
        // Rebuilt by the system with the cities shown, the stores come back without them.
        page(d, 0).view!!.findViewById<View>(R.id.area).performClick()
        idle()
        // recreate rebuilds the activity as a configuration change would; allFragments then
        // searches the new fragment tree, where the city dialog must not have come back.
        assertTrue(recreate(d).also { idle() }.allFragments().none { it is BranchCityDialog })
        // The next start loads the pins back (the splash screen's session check) and lists them first.
        AppSession.pinnedStoreIdSet.value = HashSet()
        // With the LiveData emptied first, the pins restored here can only come from storage.
        runBlocking { AppSession.checkSession() }
        d = detail(main)
        stores = tab(d, 0).findViewById<RecyclerView>(R.id.list)
        assertEquals("藍拉鍋物 台中公益店", text(stores.row(0), R.id.title))
        // The pinned store now sorts first, and its pin is shown as selected.
        assertTrue(stores.row(0).findViewById<View>(R.id.pin).isSelected)
        stores.row(0).findViewById<View>(R.id.pin).performClick()
        // Unpinning writes an empty JSON array rather than removing the key.
        assertEquals("[]", d.getSharedPreferences("system", Activity.MODE_PRIVATE).getString("collection_store", null))

        stores.row(0).performClick()
        // A store row opens that store's detail in the container; waiting on the seat value makes
        // sure the detail's data has loaded.
        TestBackend.await { screen(d).view?.let { text(it, R.id.seat_value) } == "98席" }
        assertEquals("藍拉鍋物 台中公益店", text(screen(d).view!!, R.id.title))
        assertEquals("2間", text(screen(d).view!!, R.id.compartment_value))
        screen(d).view!!.findViewById<View>(R.id.phone_call).performClick()
        val call = started(d)
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The phone button starts a dial intent with the store's number as a tel URI, not a direct
        // call.
        assertEquals("tel:04-2301-0103", call.dataString)
        // The count is taken before and after, so exactly one Map event comes from the navigation
        // touch.
        assertEquals(0, storeClicks("Map"))
        screen(d).view!!.findViewById<View>(R.id.navigation).touch()
        val map = started(d)
        assertEquals(1, storeClicks("Map"))
        assertEquals("google.navigation:q=24.1510,120.6620", map.dataString)
        // The navigation intent is a navigation URI bound to the maps app's package.
        assertEquals("com.google.android.apps.maps", map.`package`)
    }

    @Test
    fun theBrandsCouponsNewsAndStory() {
        // Logging in makes the coupon page list the member's coupons instead of showing the log-in
        // message.
        TestBackend.login()
        val d = detail()
        val coupons = tab(d, 2).findViewById<RecyclerView>(R.id.list)
        assertEquals(4, coupons.adapter!!.itemCount)
        assertEquals("藍拉鍋物 飲料暢飲券", text(coupons.row(0), R.id.title))
        coupons.row(0).performClick()
        // A coupon row opens the app's ticket screen, found through the target extra.
        assertEquals(Screen.Ticket.name, started(d).getStringExtra("target"))

        val news = tab(d, 3).findViewById<RecyclerView>(R.id.list)
        assertEquals(2, news.adapter!!.itemCount)
        // News row 0 opens its own URL, while row 1 opens the app's news detail screen.
        assertEquals("https://www.lanla-hotpot.example/news/new-year", link(d, news.row(0)))
        news.row(1).performClick()
        assertEquals(Screen.NewsDetail.name, started(d).getStringExtra("target"))

        val story = tab(d, 4)
        assertEquals("以十二小時熬煮的湯頭與當日直送的食材，端出一鍋一鍋暖心的好滋味。", text(story, R.id.title))
        assertTrue(text(story, R.id.content).startsWith("藍拉鍋物從台北巷弄裡的一間小店起家"))
    }

    @Test
    fun aGuestSeesTheLogInMessageForCouponsAndReservingOpensNothing() {
        val d = detail()
        val coupons = tab(d, 2)
        assertEquals(View.VISIBLE, coupons.findViewById<View>(R.id.empty_layout).visibility)
        assertEquals("登入後可享完整會員優惠", text(coupons, R.id.content))

        // A guest's reservation tap starts nothing.
        d.view<View>(R.id.online_reservation).performClick()
        // settled waits until no OkHttp calls are running, so a late start can't slip past the
        // null check.
        settled()
        assertNull(shadowOf(d).nextStartedActivity)
    }

    @Test
    fun aStoreOfABrandWithoutBookingOffersNoReservation() {
        // Empties the first brand's booking URL in the seed before logging in and opening that
        // brand.
        TestBackend.fresh { seed -> seed.getAsJsonArray("brands")[0].asJsonObject.addProperty("bookingUrl", "") }
        TestBackend.login()
        val d = detail()
        tab(d, 0).findViewById<RecyclerView>(R.id.list).row(0).performClick()
        TestBackend.await { screen(d).view?.let { text(it, R.id.seat_value) } == "120席" }
        // Waiting for all calls to end after the detail loads gives the button every chance to be
        // wired, and it must still have no listener.
        settled()
        assertFalse(screen(d).view!!.findViewById<View>(R.id.online_reservation).hasOnClickListeners())
    }

    @Test
    fun reservationAndTakeOutLinksCarryTheOAuthCode() {
        TestBackend.login()
        val d = detail()
        // The patterns require some word-character code after the sign-on path, but not any
        // particular value.
        val booking = Regex("https://www\\.booking\\.example/lanla-hotpot/single-sign-on/\\w+")
        val takeOut = Regex("https://takeout\\.example/lanla-hotpot/sso/\\w+")
        assertTrue(link(d, d.view(R.id.online_order)).matches(takeOut))
        assertTrue(link(d, d.view(R.id.online_reservation)).matches(booking))

        val menu = tab(d, 1)
        menu.findViewById<RecyclerView>(R.id.category_list).row(2).performClick()
        idle()
        menu.findViewById<RecyclerView>(R.id.combo_list).row(0).performClick()
        TestBackend.await { screen(d) is ComboMenuFragment }
        val combo = screen(d).view!!
        // The combo screen's own order and reservation buttons carry the same code-bearing links
        // as the brand header.
        assertTrue(link(d, combo.findViewById(R.id.online_order)).matches(takeOut))
        assertTrue(link(d, combo.findViewById(R.id.online_reservation)).matches(booking))

        // Back leaves the combo screen; the first store's detail then opens, and its title marks
        // it as loaded.
        combo.findViewById<View>(R.id.back).performClick()
        idle()
        tab(d, 0).findViewById<RecyclerView>(R.id.list).row(0).performClick()
        TestBackend.await { screen(d).view?.let { text(it, R.id.title) } == "藍拉鍋物 台北忠孝店" }
        settled()
        // Only the reservation tap on the store page logs a Reserve event, so the count goes from
        // zero to one around it.
        assertEquals(0, storeClicks("Reserve"))
        assertTrue(link(d, screen(d).view!!.findViewById(R.id.online_reservation)).matches(booking))
        assertEquals(1, storeClicks("Reserve"))
    }
}
