/*
 * Shows a web page inside the app and lets that page's scripts send links out to the device
 * browser. newInstance puts the URL and title into the fragment arguments. onViewCreated reads the
 * URL back, applies the shared WebView settings, registers AndroidJs and loads the page. Page
 * scripts call openDeviceBrowser, which forwards to openBrowser.
 */
package com.lanlania.app.feature.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.lanlania.app.util.viewBinding
import com.lanlania.app.R
import com.lanlania.app.databinding.WebviewFragmentBinding
import com.lanlania.app.util.BaseFragment
import app.core.ToastHelper

class WebViewFragment : BaseFragment(R.layout.webview_fragment) {

    val binding by viewBinding(WebviewFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        with(binding) {
            topBar.back.setOnClickListener { activity?.onBackPressed() }
            webView.manuelSettings()
            // Exposes AndroidJs to the page's scripts as "Android"
            webView.addJavascriptInterface(AndroidJs(requireActivity()), "Android")
            // The URL is read from the arguments that newInstance fills in, so the fragment is
            // meant to be created through that factory.
            webView.loadUrl(arguments?.getString(ARG_URL).toString())
        }
    }

    companion object {

        const val ARG_URL = "url"
        const val ARG_TITLE = "title"

        fun newInstance(url: String, title: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_TITLE, title)
                }
            }
        }
    }

    class AndroidJs(val activity: Activity) {

        /** Opens [url] outside the app; shows the error message when no activity can handle it. */
        fun openBrowser(url: String) {
            try {
                // Clearing the component and selector leaves only the VIEW action, the URI and the
                // BROWSABLE category to choose the target, so the intent resolves like an ordinary
                // clicked link.
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .also { it.component = null; it.selector = null }
                    .also(activity::startActivity)
            } catch (e: ActivityNotFoundException) {
                e.message?.let { ToastHelper.showPlain(it) }
            }
        }

        /**
         * Page scripts can call only the annotated method, so openBrowser is reached from the page
         * only through this wrapper.
         */
        @JavascriptInterface
        fun openDeviceBrowser(destinationUrl: String) {
            openBrowser(destinationUrl)
        }
    }
}
