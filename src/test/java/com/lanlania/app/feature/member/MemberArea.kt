package com.lanlania.app.feature.member

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseActivity
import app.session.PreferenceHelper
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.feature.member.member.FuncAdapter
import com.lanlania.app.feature.member.member.MemberFragment
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.closeActivities
import com.lanlania.app.testing.launch
import com.lanlania.app.util.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowListPopupWindow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's start as far as the member area (the seeded member logged in, the main screen on its
 * member tab) and the screens opened from there; closeActivities() ends every activity started here.
 */
internal object MemberArea {
    fun start(): MainActivity {
        TestBackend.login()
        runBlocking { SystemRepository.loadInitData() } // as the splash screen loads it
        // The member has ticked "don't remind me today" on the home page's announcement.
        PreferenceHelper.sharedPreferences("system").edit()
            .putString("lastHomePopupDoNotShowDate", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())).commit()
        val main = launch(MainActivity::class.java).get()
        main.binding.bottomNavigation.selectedItemId = R.id.action_member
        TestBackend.await { grid(main).adapter?.itemCount ?: 0 > 0 }
        return main
    }

    fun memberFragment(main: MainActivity) = main.fragmentStackHelper!!.currentFragment() as MemberFragment

    private fun grid(main: MainActivity): RecyclerView = memberFragment(main).requireView().findViewById(R.id.func_list)

    /** Taps the function of the member grid with this action. */
    fun tap(main: MainActivity, action: String) {
        val list = grid(main)
        click(list.row((list.adapter as FuncAdapter).currentList.indexOfFirst { it.action == action }))
    }

    /** The screen the grid function opens (a ContainerActivity with its target). */
    fun open(action: String): ContainerActivity {
        val main = start()
        tap(main, action)
        return follow(main)
    }

    /** The ContainerActivity that [from] started last. */
    fun follow(from: Activity): ContainerActivity = launch(shadowOf(from).nextStartedActivity).get()

    fun launch(intent: Intent): ActivityController<ContainerActivity> =
        launch(ContainerActivity::class.java, intent)

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> top(activity: BaseActivity): T = activity.fragmentStackHelper!!.currentFragment() as T

    /** The view of the screen on top. */
    fun screen(activity: BaseActivity): View = top<Fragment>(activity).requireView()

    /** A fresh server whose seed has [edit] applied to the seeded member 912345678 (for cases the seed lacks). */
    fun freshWith(edit: (JsonObject) -> Unit) {
        TestBackend.fresh { seed -> edit(seed.getAsJsonArray("members")[0].asJsonObject) }
    }
}

/** Base of the FAQ, message, stamp card and transaction tests: a fresh server for each test, its activities closed after it. */
@Config(qualifiers = "w411dp-h1600dp") // tall enough for every row of these lists to be laid out
abstract class MemberListJobs {
    @Before
    fun seed() {
        TestBackend.fresh()
    }

    @After
    fun close() = closeActivities()
}

/** Base of the member tab's tests: the seeded member logged in, the main screen that memberTab() starts on its member tab. */
abstract class MemberTabJobs {
    protected lateinit var mainController: ActivityController<MainActivity>
    protected val main: MainActivity get() = mainController.get()

    @Before
    fun setUp() = loggedIn()

    @After
    fun tearDown() = closeActivities()

    protected fun memberTab(): MemberFragment = memberTab(launch(MainActivity::class.java).also { mainController = it })
}

internal fun click(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The row at [position] once it is laid out. */
internal fun RecyclerView.row(position: Int): View {
    TestBackend.await { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Opens the list of a pick-only [field] with its dropdown icon and taps the row [item] of it. */
internal fun pick(field: TextInputLayout, item: String) {
    TestBackend.await { (field.editText as AutoCompleteTextView).adapter?.isEmpty == false }
    val icon = field.findViewById<View>(R.id.text_input_end_icon)
    check(icon.isShown) { "no dropdown icon" }
    click(icon)
    TestBackend.await { (field.editText as AutoCompleteTextView).isPopupShowing }
    val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == item }
    list.setSelection(position)
    TestBackend.await { list.getChildAt(position - list.firstVisiblePosition) != null }
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.getItemIdAtPosition(position))
    TestBackend.await { true }
}
