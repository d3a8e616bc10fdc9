/*
 * Shows a given HTML text in a full-height bottom sheet with a top bar whose back button closes
 * it. The text travels through the fragment arguments and is parsed into the content TextView once
 * the view exists. The sheet container inside the dialog window is then stretched to full height,
 * made transparent and expanded.
 */
package com.lanlania.app.feature.member.policy

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlania.app.R
import com.lanlania.app.databinding.PolicyInfoDialogBinding

class PolicyInfoDialog() : BottomSheetDialogFragment(){

    // Kept in the arguments, so the sheet that the system rebuilds after a restart shows it again.
    constructor(content: String) : this() {
        arguments = Bundle().apply { putString("content", content) }
    }

    /**
     * Needs the String constructor to have run: with no arguments requireArguments throws, and a
     * missing key fails the !!.
     */
    val content: String get() = requireArguments().getString("content")!!

    lateinit var binding: PolicyInfoDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate rather than in a later callback.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PolicyInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topBar.title.text = "會員活動辦法"
        binding.topBar.back.setOnClickListener {
            dismiss()
        }


        // The container is found by the Material library's own sheet id, which is possible here
        // because the dialog window already exists by onViewCreated.
        val bottomSheet: FrameLayout = dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet.layoutParams
        // MATCH_PARENT lets the sheet fill the window instead of wrapping its content.
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams

        bottomSheet.setBackgroundColor(resources.getColor(R.color.transparent))

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // 當 bottomSheet 一出現的時候就展開顯示
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED


        this.binding.content.showHtmlContent(content)
    }

    fun TextView.showHtmlContent(content: String) {
        // FROM_HTML_MODE_LEGACY exists from API 24 (N); older versions fall back to the
        // one-argument form.
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(content)
        }
        text = spanned
    }
    companion object {
        const val TAG = "PolicyInfoDialog"
    }
}
