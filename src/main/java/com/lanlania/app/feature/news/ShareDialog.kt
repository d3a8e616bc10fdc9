/*
 * Shows a bottom sheet for sharing, with a frameless, transparent style and a top bar whose back
 * button dismisses it. The style is set in onCreate, before the dialog is built. The view is
 * inflated in onCreateView and set up through the binding property in onViewCreated.
 */
package com.lanlania.app.feature.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlania.app.R
import com.lanlania.app.databinding.ShareDialogBinding
import com.lanlania.app.util.viewBinding

class ShareDialog : BottomSheetDialogFragment() {

    private val binding by viewBinding(ShareDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect if it is called before the dialog is created, so it belongs
        // here rather than in a later callback.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetTransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ShareDialogBinding.bind(inflater.inflate(R.layout.share_dialog, container, false)).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topBar.title.text = "分享"
        binding.topBar.back.setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "ShareDialog"
    }
}
