package com.lanlania.app.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.auth.MemberRepository
import app.core.ToastHelper
import app.network.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.io.File

/**
 * The replacement server from stubs/, started once and set as the app's base URL before ApiClient
 * is first used; a wait that idles the main looper while the app's calls run.
 */
object TestBackend {
    private var running: StubServer? = null

    val server: StubServer
        get() = running ?: StubServer.start(0).also {
            running = it
            System.setProperty("api.base.url", it.baseUrl())
        }

    /** A server with the seed data as it was, on the same port. */
    fun fresh(): StubServer {
        val port = server.port()
        server.stop()
        (ApiClient.retrofit.callFactory() as OkHttpClient).connectionPool.evictAll()
        return StubServer.start(port).also { running = it }
    }

    /** A fresh server whose seed data [change] alters first (a case of the test's own). */
    fun fresh(change: (JsonObject) -> Unit): StubServer {
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject.also(change)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        System.setProperty("stub.seed", file.path)
        try {
            return fresh()
        } finally {
            System.clearProperty("stub.seed")
        }
    }

    /** Logs a seeded member in (default 912345678 / Lanla1234) through the app's repository. */
    fun login(mobile: String = "912345678", pd: String = "Lanla1234") = runBlocking {
        server
        MemberRepository().login(MemberAuthApi.LoginBody(mobile, pd, "886"))
    }

    fun await(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

private val controllers = mutableListOf<ActivityController<*>>()

/**
 * Starts an activity that closeActivities() destroys after the test (the app's objects outlive a
 * test, and a screen left open would still observe them).
 */
fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
    // The notification permission stands granted, so the main screen asks the host for nothing.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    return Robolectric.buildActivity(cls, intent).setup().also { controllers += it }
}

/** The system's rebuild of a shown activity from its saved state, as after a rotation or a restart. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> recreate(activity: T): T = controllers.first { it.get() === activity }.recreate().get() as T

/** Every fragment that this activity holds, nested ones too. */
fun Activity.allFragments(): List<Fragment> = (this as FragmentActivity).supportFragmentManager.allFragments()

private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

/** A finger's tap on the middle of this view, handed down from its window: the view under the finger takes it. */
fun View.touch() {
    val at = IntArray(2).also(::getLocationInWindow)
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + width / 2f, at[1] + height / 2f, 0))
    TestBackend.await { true }
}

fun closeActivities() {
    controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    controllers.clear()
    // The toast's views are shared by the whole process too: no shown text is left for the next
    // test (the exchange toast's words are its layout's own: they stay).
    ToastHelper.toastBinding.message.text = ""
}
