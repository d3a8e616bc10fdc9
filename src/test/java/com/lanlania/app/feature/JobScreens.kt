package com.lanlania.app.feature

import android.app.Activity
import android.content.Intent
import android.view.View
import app.auth.MemberRepository
import app.network.ApiClient
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.testing.closeActivities
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Base of the home, news and brand job tests: a fresh server, a guest (tests log in as they need),
 * the init data the splash screen loads, a phone-sized screen, and the activities a test starts, destroyed after it (AppSession's
 * LiveData outlive them and MainActivity observes them).
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class JobScreens {
    @Before
    fun backend() {
        TestBackend.fresh()
        MemberRepository().logout()
        runBlocking { SystemRepository.loadInitData() }
    }

    @After
    fun close() = closeActivities()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T = com.lanlania.app.testing.launch(cls, intent).get()

    /** The next activity [from] started. */
    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /** Starts the app's activity that [from] started. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity): Activity = started(from).let { launch(Class.forName(it.component!!.className) as Class<Activity>, it) }

    fun idle() = TestBackend.await { true }

    /** Waits until the app's server calls are done and their results handled. */
    fun settled() = TestBackend.await { (ApiClient.retrofit.callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0 }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** Row [position] of a list, once it is laid out. */
    fun RecyclerView.row(position: Int): View {
        TestBackend.await { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(view: View, id: Int): String = view.findViewById<android.widget.TextView>(id).text.toString()

    /** What a pull on the page does (the layout's refresh listener). */
    fun SwipeRefreshLayout.pull() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
