/*
 * Serves as a shared base for screen fragments. It forwards fragment-stack navigation to the
 * attached context, hides the soft keyboard on start and pause, and starts container or
 * transparent activities that receive the target screen name in their extras. It also renders HTML
 * into text views, marks required input fields, shares text, opens URLs, and auto-scrolls banners
 * on a timer that is cancelled in onDestroy. Once the view exists, it observes a dashboard event
 * from its view model, so that logout() leads back to the main activity.
 */
package com.lanlania.app.util

import app.core.BannerTimerTask
import app.core.LiveDataHolderViewModel
import app.core.PopupWebChromeClient
import app.core.Screen
import app.core.ToastHelper
import app.core.UrlClickMovementMethod
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.lanlania.app.MainActivity
import com.lanlania.app.data.News
import com.lanlania.app.feature.custom.IEatImageGetter
import java.util.Timer
import app.navigation.FragmentStackHost
import progress.ProgressDialogs
import app.cache.PendingFilterHolder

open class BaseFragment(@LayoutRes layout: Int) : Fragment(layout), FragmentStackHost {
    /**
     * Set to true on ACTION_DOWN or ACTION_MOVE over a banner started by autoScrollBanner, and set
     * back to false on ACTION_UP. Code in this class only writes it.
     */
    var isBannerOnTouch = false
    /**
     * Set in onAttach only when the context implements FragmentStackHost. While it is null, each
     * navigation override below does nothing, and currentFrag returns null.
     */
    var fragmentNavigation: FragmentStackHost? = null
    /**
     * Scoped to this fragment by viewModels. Both logout() and the dashboard event observed in
     * onViewCreated go through it.
     */
    private val baseViewModel by viewModels<LiveDataHolderViewModel>()
    val bannerHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * One timer per fragment, shared by every banner started through autoScrollBanner. Once it is
     * cancelled in onDestroy, it cannot accept new tasks.
     */
    val bannerTimer: Timer = Timer()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentStackHost)
            fragmentNavigation = context
    }

    override fun onStart() {
        super.onStart()
        // Hiding here and in onPause keeps a keyboard opened earlier from staying on screen. The
        // private helper skips the call when the view or the activity is null.
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onDestroy() {
        // Cancelling before super stops further banner ticks while the fragment is being
        // destroyed.
        bannerTimer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After logout() the home tab opens, showing a guest.
        baseViewModel.toDashboardEvent.observe(viewLifecycleOwner) {
            // MainActivity is started with action "home" only when takeOnce yields a non-null
            // value.
            it.takeOnce()?.let { startActivity(Intent(activity, MainActivity::class.java).putExtra("action", "home")) }
        }
    }

    /**
     * Hands view model factories empty creation extras instead of the fragment's default ones,
     * such as its arguments bundle.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun reload(fragment: Fragment?) {
        fragmentNavigation?.reload(fragment)
    }

    override fun pushFragment(fragment: Fragment?) {
        fragmentNavigation?.pushFragment(fragment)
    }

    override fun popFragment() {
        fragmentNavigation?.popFragment()
    }

    override fun popToFirst() {
        fragmentNavigation?.popToFirst()
    }

    override fun currentFrag(): Fragment? {
        return fragmentNavigation?.currentFrag()
    }

    fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name. An identifier of 0 means it
        // was not found, and the method then returns 0.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }

    // Pushes the binding's root below the status bar
    fun initialStatusBar(binding: ViewBinding) {
        // Only margin layout params can carry a top margin. Other kinds are left unchanged, and a
        // warning is logged.
        if (binding.root.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = getStatusBarHeight()
            // Assigning the params back makes the root view lay out again with the new margin.
            binding.root.layoutParams = params
        } else {
            Log.w(BaseFragment::class.java.name, "Not MarginLayoutParams!")
        }
    }

    @JvmName("markRequiredInRedOf")
    fun TextInputLayout.markRequiredInRed() = markRequiredInRed(this)

    fun markRequiredInRed(layout: TextInputLayout) {
        val hint = layout.hint
        val builder = SpannableStringBuilder()

        builder.append(hint)
        // Example: the hint "Email" becomes "Email *", and the span covers indexes 5 to 7, so only
        // " *" is drawn in red.
        val start = builder.length
        builder.append(" *")
        builder.setSpan(ForegroundColorSpan(Color.RED), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        layout.hint = SpannedString(builder)
    }

    fun logout() {
        baseViewModel.logout()
    }

    fun startContainerActivity(target: Screen) {
        startContainerActivity(target, Bundle())
    }


    fun startContainerActivity(target: Screen, args: Bundle) {
        val destination =
            Intent(activity, ContainerActivity::class.java).apply {
                // For NewsDetail, the news body leaves the intent. It is stored in
                // PendingFilterHolder.pendingContent, and the parcel is replaced by
                // news.withoutContent(), so the body reaches the next screen only through the
                // holder.
                if (target == Screen.NewsDetail) {
                    val news = args.getParcelable<News>("news")
                    if (news != null) {
                        val content = news.content
                        PendingFilterHolder.pendingContent = content
                        val newsWithoutContent = news.withoutContent()
                        args.putParcelable("news", newsWithoutContent)
                    }
                }
                // This modifies args itself, so the caller's bundle also gains the "target" entry,
                // which holds the screen's enum name.
                putExtras(args.apply {
                    putString("target", target.name)
                })
            }
        startActivity(destination)
    }

    /**
     * Uses the same extras scheme as startContainerActivity, but without the NewsDetail body
     * handling.
     */
    fun startTransparentActivity(target: Screen, args: Bundle) {
        val destination =
            Intent(activity, TransparentActivity::class.java).apply {
                putExtras(args.apply {
                    putString("target", target.name)
                })
            }
        startActivity(destination)
    }

    fun showHtmlContent(textView: TextView, content: String, prefix: String) {
        // FROM_HTML_MODE_LEGACY needs API 24. Older devices use the overload without a mode. In
        // both cases, IEatImageGetter is the image getter for img tags.
        val htmlSpanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, IEatImageGetter(textView.resources, textView), null)
        } else {
            Html.fromHtml(
                content,
                IEatImageGetter(textView.resources, textView),
                null
            )
        }

        val builder = SpannableStringBuilder()
        // The prefix is plain text placed before the rendered HTML. For example, the prefix "Note:
        // " with the content "<b>x</b>" shows "Note: x", with only x in bold.
        builder.append(prefix)
        builder.append(htmlSpanned)

        textView.setText(builder)
        // LinkMovementMethod makes the URL spans produced from the HTML respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmName("showHtmlContentOf")
    fun TextView.showHtmlContent(content: String) = showHtmlContent(this, content)

    // HTML içeriğini TextView'a yükleme
    fun showHtmlContent(textView: TextView, content: String) {
        val htmlSpanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, IEatImageGetter(textView.resources, textView), null)
        } else {
            Html.fromHtml(
                content,
                IEatImageGetter(textView.resources, textView),
                null
            )
        }
        textView.setText(htmlSpanned)

        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun showHtmlContent(textView: TextView, content: String, onWebViewCall: ((String) -> Unit)?) {
        val htmlSpanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, IEatImageGetter(textView.resources, textView), null)
        } else {
            Html.fromHtml(
                content,
                IEatImageGetter(textView.resources, textView),
                null
            )
        }
        // With a callback, link taps are handed to UrlClickMovementMethod along with that
        // callback. With null, links behave as they do in the other overloads.
        if(onWebViewCall!=null)
        textView.movementMethod = UrlClickMovementMethod(onWebViewCall)
        else
        textView.movementMethod = LinkMovementMethod.getInstance()

        textView.setText(htmlSpanned)

    }

    fun shareContent(fragment: Fragment, value: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, value)
            type = "text/plain"
        }

        // A null title makes the system chooser show its default title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        fragment.startActivity(shareIntent)
    }

    fun showProgress(fragmentManager: FragmentManager) {
        ProgressDialogs.show(fragmentManager)
    }

    fun dismissProgress() {
        // Any exception from the lookup or the dismissal is logged instead of thrown.
        val fragmentManager = childFragmentManager
        try {
            val fragment = fragmentManager.findFragmentByTag("ProgressDialog")
            if (fragment is DialogHelper.ProgressDialog) {
                fragment.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            Log.e("ProgressDialogManager", "Error dismissing progress dialog: " + e.message, e)
        }
    }


    /**
     * Runs from onStart and onPause. It is skipped when the view or the activity is null.
     */
    private fun hideKeyboard() {
        view?.let { view ->
            activity?.let { activity ->
                hideKeyboard(activity , view)
            }
        }
    }

    fun hideKeyboard(activity: Activity) {
        // Falls back to a new View when nothing in the activity has focus.
        hideKeyboard(activity , activity.currentFocus ?: View(activity))
    }
    fun hideKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags of 0 hide the keyboard whether it was shown explicitly or implicitly.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmName("manuelSettingsOf")
    fun WebView.manuelSettings() = manuelSettings(this)

    /**
     * Enables zoom with on-screen controls and a wide viewport fitted to the screen. Pop-up
     * windows are handled through PopupWebChromeClient.
     */
    fun manuelSettings(webView: WebView){
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.displayZoomControls = true
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setGeolocationEnabled(true)
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.setAllowUniversalAccessFromFileURLs(false)
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = PopupWebChromeClient()
    }
    fun openInAppBrowser(url: String) = openInAppBrowser(this, url)

    fun openInAppBrowser(fragment: Fragment, url: String) {
        // Opens the in-app WebView screen through startContainerActivity, passing the URL and an
        // empty title.
        startContainerActivity(Screen.WebView, Bundle().apply {
            putString("url", url)
            putString("title", "")
        })
    }
    fun openBrowser(url: String) = openBrowser(this, url)

fun openBrowser(fragment: Fragment, url: String) {
        // Uri.parse does not validate the URL. When no app can handle it, the
        // ActivityNotFoundException is shown as a plain toast, provided it has a message.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.message?.let { msg ->
                ToastHelper.showPlain(msg)
            }
        }
    }

    @JvmName("autoScrollBannerOf")
    fun ViewPager2.autoScrollBanner(delayMillis: Long) = autoScrollBanner(this, delayMillis)

    fun autoScrollBanner(viewPager: ViewPager2, delayMillis: Long) {
        // Moves to the next page, wrapping to the first one, while the view exists
        val updateRunnable = Runnable {
            // viewLifecycleOwnerLiveData holds null once the view is destroyed, so ticks that
            // arrive afterwards change nothing.
            if (viewLifecycleOwnerLiveData.value != null) {
                val adapter = viewPager.adapter
                if (adapter != null) {
                    // Example: with 3 pages, the current item goes 0, 1, 2 and then wraps back to
                    // 0.
                    if (viewPager.currentItem == adapter.itemCount - 1) {
                        viewPager.currentItem = 0
                    } else {
                        viewPager.currentItem = viewPager.currentItem + 1
                    }
                }
            }
        }

        // The first move comes delayMillis after this call, then another every delayMillis. Timer
        // runs its tasks on its own background thread, and the task receives this fragment and the
        // runnable.
        bannerTimer.schedule(
            BannerTimerTask(this, updateRunnable),
            delayMillis,
            delayMillis
        )
        // ViewPager2's first child is its internal RecyclerView, which is the view that receives
        // touch events.
        val recyclerView = viewPager.getChildAt(0)

        // Returning false leaves every event to the pager, so swiping still works. The listener
        // only records whether the banner is being touched.
        recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    isBannerOnTouch = true
                    false
                }
                MotionEvent.ACTION_UP -> {
                    isBannerOnTouch = false
                    false
                }
                else -> false
            }
        }
    }

}
