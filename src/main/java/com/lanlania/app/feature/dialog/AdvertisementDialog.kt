/*
 * Shows a non-cancelable dialog with a title and HTML content in a WebView. Link taps and the
 * close action go to a listener supplied by the caller, instead of navigating. Callers set the
 * title, HTML and listener before the view is created, because initView reads them only then;
 * later setter calls do not refresh an existing view. Closing reports whether the do-not-remind
 * checkbox is ticked, then dismisses the dialog.
 */
package com.lanlania.app.feature.dialog

import android.annotation.TargetApi
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.lanlania.app.R
import com.lanlania.app.databinding.DialogHomeAnnouncementBinding

class AdvertisementDialog : DialogFragment() {

    companion object {
        fun instance(): AdvertisementDialog {
            return AdvertisementDialog()
        }
    }

    private var listener: OnAdClickListener? = null
    private var htmlString = ""
    private var title = ""

    interface OnAdClickListener {
        fun onLinkClicked(url: Uri)
        fun onCloseClicked(isChecked: Boolean)
    }

    private var binding: DialogHomeAnnouncementBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AdvertisementDialogTheme)
        // This is set here and again on the Dialog in onStart, so neither the back press nor
        // outside taps close it; only the close icon does.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            window?.apply {
                // The transparent window background lets the layout's own background show, while
                // the 0.5 dim darkens the screen behind. The width fills the screen and the height
                // wraps the content.
                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                setBackgroundDrawable(colorDrawable)
                val desirableAlpha = 0.5f
                setDimAmount(desirableAlpha)
                setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogHomeAnnouncementBinding.inflate(inflater, container, false)
        initView()
        // binding was assigned two lines above, so the non-null assertion holds here.
        return binding!!.root
    }

    fun initView() {
        binding?.run {
            dialogTitle.text = title
            // Both overloads return true, so the WebView never loads the link itself. The URL is
            // passed to the listener, or dropped when none is set.
            webView.webViewClient = object : WebViewClient() {
                @TargetApi(VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    listener?.onLinkClicked(request.url)
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    listener?.onLinkClicked(Uri.parse(url))
                    return true
                }
            }
            webView.loadDataWithBaseURL(
                null,
                htmlString,
                "text/html",
                "utf-8",
                null
            )
            iconClose.setOnClickListener {
                val isChecked = cbDoNotRemindToday.isChecked
                listener?.onCloseClicked(isChecked)
                dialog?.dismiss()
            }
        }
    }

    /**
     * Returns this so the call can be chained after instance().
     */
    fun setAdClickListener(listener: OnAdClickListener): AdvertisementDialog {
        this.listener = listener
        return this
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setHtmlContent(htmlString: String) {
        this.htmlString = htmlString
    }

}
