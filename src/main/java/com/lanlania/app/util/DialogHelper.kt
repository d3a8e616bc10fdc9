/*
 * Provides a blocking progress indicator as a DialogFragment. onCreateDialog inflates the progress
 * layout into an AlertDialog whose window background is transparent, so only the layout's own
 * drawing shows. onDetach closes the underlying dialog when the fragment leaves its host.
 */
package com.lanlania.app.util

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanlania.app.R
import com.lanlania.app.databinding.ProgressDialogBinding

class DialogHelper {
    class ProgressDialog : DialogFragment() {
        lateinit var binding: ProgressDialogBinding
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)

            binding = ProgressDialogBinding.bind(view)

            val builder = AlertDialog.Builder(requireActivity())
            // Setting isCancelable to false stops back presses and outside taps from closing the
            // dialog. Tapping the layout root still dismisses it through the click listener below.
            isCancelable = false
            builder.setView(binding.root)
            binding.root.setOnClickListener {
                dismiss()
            }
            return builder.create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        override fun onDetach() {
            super.onDetach()
            // Any exception from dismiss is logged at debug level and not rethrown, so onDetach
            // always completes after super.onDetach.
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
                Log.d("DialogHelper", e.message.toString())
            }

        }
    }
}
