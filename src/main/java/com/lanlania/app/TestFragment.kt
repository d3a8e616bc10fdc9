package com.lanlania.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.core.SsoUrls
import app.session.AppSession
import com.lanlania.app.feature.home.LoginResultContract
import com.lanlania.app.util.BaseFragment
import kotlinx.coroutines.launch

/**
 * The take-out tab's page: the take-out site's token log-in page (SsoUrls.fetchTogoLoginUrl) in a
 * web view. A guest is sent to log in, as home's take-out slot does; the page loads whenever a
 * member's token is held, also after a log-in made while this view exists.
 */
class TestFragment : BaseFragment(0) {
    private val loginLauncher = registerForActivityResult(LoginResultContract()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { manuelSettings() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendGuestToLogIn()
        AppSession.accessTokenLiveData.observe(viewLifecycleOwner) { token ->
            if (token.isNotEmpty()) viewLifecycleOwner.lifecycleScope.launch {
                SsoUrls.fetchTogoLoginUrl()?.let((view as WebView)::loadUrl)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) sendGuestToLogIn()
    }

    private fun sendGuestToLogIn() {
        if (AppSession.accessTokenLiveData.value.isNullOrEmpty()) loginLauncher.launch("")
    }
}
