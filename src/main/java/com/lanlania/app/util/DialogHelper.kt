package com.lanlania.app.util

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.d_2
import androidx.fragment.app.DialogFragment
import com.lanlania.app.R
import com.lanlania.app.databinding.ProgressDialogBinding
import dialog.DialogBuilder

class DialogHelper {
    class ProgressDialog : DialogFragment() {
        lateinit var binding: ProgressDialogBinding
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)

            binding = ProgressDialogBinding.bind(view)

            val builder = DialogBuilder(requireActivity())
            // Back presses and outside touches cannot close the dialog. The click listener on the
            // root view is the only user path to dismiss it.
            isCancelable = false
            (builder.params as d_2).o = binding.root
            binding.root.setOnClickListener {
                dismiss()
            }
            return builder.create().apply {
                // A ColorDrawable with color 0 (ARGB 0x00000000) is fully transparent.
                window?.setBackgroundDrawable(ColorDrawable(0))
            }
        }

        /**
         * Exceptions from dismissing while detaching are logged and swallowed, so they don't
         * propagate out of onDetach.
         */
        override fun onDetach() {
            super.onDetach()
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
                Log.d("DialogHelper", e.message.toString())
            }

        }
    }
}
