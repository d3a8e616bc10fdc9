/*
 * Shows one news item with a collapsing app bar, a header image, a brand badge and the article
 * body rendered as HTML in a WebView. newInstance stores the item in the arguments bundle under
 * "news". onViewCreated registers an observer on newsLiveData and then passes those arguments to
 * the view model's bindNews; each emitted item fills the WebView, both images and the toolbar
 * title. The share button reads the same live data value. Links tapped in the article are routed
 * to MainActivity and never open inside the WebView.
 */
package com.lanlania.app.feature.news

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.News
import com.lanlania.app.databinding.NewsDetailFragmentBinding
import com.lanlania.app.util.BaseFragment
import kotlin.math.abs
import com.lanlania.app.util.viewBinding

class NewsDetailFragment : BaseFragment(R.layout.news_detail_fragment) {
    private val viewModel by viewModels<NewsDetailViewModel>()
    private val binding by viewBinding(NewsDetailFragmentBinding::bind)
    /**
     * Set by the offset listener: false when the app bar is fully collapsed, true otherwise. The
     * options menu is invalidated after every offset callback.
     */
    var appBarExpanded: Boolean = false

    companion object {
        fun newInstance(news: News): NewsDetailFragment = NewsDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("news", news)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        val toolbar = binding.toolbar
        val toolbarLayoutParams = toolbar.layoutParams
        // Grows the toolbar by the status bar height and pads its top by the same amount so its
        // content sits below the status bar. For example, a height of 56 and a status bar of 24
        // give a toolbar 80 tall with 24 of top padding.
        toolbarLayoutParams.height = toolbarLayoutParams.height + getStatusBarHeight()
        toolbar.setPadding(0, getStatusBarHeight(), 0, 0)
        toolbar.layoutParams = toolbarLayoutParams
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        setupWebView()

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isCollapsed = abs(verticalOffset) - appBarLayout.totalScrollRange == 0
            if (isCollapsed) {
                // Collapsed
                appBarExpanded = false
                binding.toolbarTitle.visibility = View.VISIBLE
                (activity as AppCompatActivity).supportActionBar?.invalidateOptionsMenu()
            } else if (isCollapsed.not()) {
                // Expanded
                appBarExpanded = true
                binding.toolbarTitle.visibility = View.GONE
                (activity as AppCompatActivity).supportActionBar?.invalidateOptionsMenu()
            }
        })

        binding.share.setOnClickListener { view ->
            val shareText = viewModel.newsLiveData.value?.shareMessage ?: return@setOnClickListener
            shareContent(this@NewsDetailFragment, shareText)
        }

        viewModel.newsLiveData.observe(viewLifecycleOwner) { news ->
            binding.contentWebView.loadDataWithBaseURL(null, news.content, "text/html", "utf-8", null)
            Glide.with(binding.fab)
                .load(news.brandUrl)
                .circleCrop()
                .into(binding.fab)
            Glide.with(binding.storeImage)
                .load(news.masterImageUrl)
                .centerCrop()
                .into(binding.storeImage)
            binding.toolbarTitle.text = news.title
        }

        // Hands the fragment arguments, which newInstance fills with the item under "news", to the
        // view model.
        viewModel.bindNews(arguments)
    }

    private fun setupWebView() {

        val newsWebViewClient = object : WebViewClient() {
            // Returning true for every URL keeps the WebView from navigating. A non-null URL is
            // instead sent as the intent data to MainActivity.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url != null) {
                    startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                        data = Uri.parse(url)
                    })
                }
                return true
            }
        }
        binding.contentWebView.webViewClient = newsWebViewClient

        binding.contentWebView.apply {
            // A transparent background lets the fragment's background show around the HTML.
            setBackgroundColor(Color.TRANSPARENT)
            settings.apply {
                // Scripts, DOM storage, file access and content access are all off, and zoom is
                // disabled with no controls shown.
                javaScriptEnabled = false
                domStorageEnabled = false
                allowFileAccess = false
                allowContentAccess = false
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
            }
        }
    }
}
