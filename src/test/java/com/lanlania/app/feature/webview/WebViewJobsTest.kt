/*
 * Checks the in-app web page opened from the policy screen: the address it loads, JavaScript
 * turned on, and the page's script bridge handing a link to the device browser as a view intent.
 */
package com.lanlania.app.feature.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.core.Screen
import androidx.lifecycle.ViewModelProvider
import com.lanlania.app.R
import com.lanlania.app.feature.member.policy.PolicyViewModel
import com.lanlania.app.feature.JobScreens
import com.lanlania.app.testing.TestBackend
import com.lanlania.app.util.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewJobsTest : JobScreens() {

    @Test
    fun theInAppWebViewLoadsItsPageAndHandsThePagesLinksToTheBrowser() {
        val policy = launch(ContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("target", Screen.Policy.name))
        // Asking the provider on the fragment returns the fragment's own model, so the wait below
        // holds until the benefits address has arrived and more_info has something to open.
        val model = ViewModelProvider(policy.supportFragmentManager.fragments[0])[PolicyViewModel::class.java]
        TestBackend.await { model.memberBenefitsUrlLiveData.value != null }
        policy.view<View>(R.id.more_info).performClick()
        val page = follow(policy)
        val web = page.view<WebView>(R.id.web_view)
        assertEquals("https://www.lanla.example/member/benefits", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        (shadowOf(web).getJavascriptInterface("Android") as WebViewFragment.AndroidJs).openDeviceBrowser("https://www.lanla.example/")
        // The bridge, registered under the name Android, was called the way page script would call
        // it; the started intent shows the link went to a browser.
        val opened = started(page)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.lanla.example/", opened.dataString)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }
}
