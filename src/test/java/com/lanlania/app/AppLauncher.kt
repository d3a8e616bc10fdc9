package com.lanlania.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlania.app.testing.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its host would (README): the replacement server, then the launcher activity
 * (-Dlaunch.activity, default SplashActivity) on a phone-sized screen, following each activity it
 * starts; prints the last shown screen's texts and saves a PNG of it in target/launch/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        TestBackend.server
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w411dp-h891dp-xxhdpi"))
        val idleMs = System.getProperty("launch.idleMs", "3000").toLong()
        var activity = start(Class.forName(System.getProperty("launch.activity", "com.lanlania.app.feature.splash.SplashActivity")), null, idleMs)
        for (step in 1..5) {
            // Only the app's own activities are followed (not a browser or a permission request).
            val next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null } ?: break
            activity = start(Class.forName(next.component!!.className), next, idleMs)
        }
        println("== ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView, "")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/launch/${activity.javaClass.simpleName}.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(cls: Class<*>, intent: android.content.Intent?, idleMs: Long): Activity {
        println("== starting ${cls.simpleName}")
        val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
        val end = System.currentTimeMillis() + idleMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    private fun printTexts(view: View, indent: String) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text.toString().replace("\n", " "))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), "$indent  ")
    }
}
