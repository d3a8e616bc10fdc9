package com.lanlania.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.core.SsoUrls
import com.lanlania.app.util.BaseFragment
import kotlinx.coroutines.launch

/**
 * The take-out tab's page: the take-out site's token log-in page (SsoUrls.fetchTogoLoginUrl) in a
 * web view. Without a code (a guest, or a failed request) the page stays empty.
 */
class TestFragment : BaseFragment(0) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { manuelSettings() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            SsoUrls.fetchTogoLoginUrl()?.let((view as WebView)::loadUrl)
        }
    }
}
