/*
 * Gives bottom-sheet dialogs helpers to show a progress dialog through a caller-chosen fragment
 * manager, and to dismiss one found by tag in the sheet's own child fragment manager.
 */
package com.lanlania.app.util

import android.util.Log
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import progress.ProgressDialogs

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    fun showProgress(fragmentManager: FragmentManager) {
        ProgressDialogs.show(fragmentManager)
    }

    fun dismissProgress() {
        val fragmentManager = childFragmentManager
        try {
            val fragment = fragmentManager.findFragmentByTag("ProgressDialog")
            if (fragment is DialogHelper.ProgressDialog) {
                // Allowing state loss lets this dismissal run even after the sheet's state has
                // been saved.
                fragment.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            Log.e("ProgressDialogManager", "Error dismissing progress dialog: " + e.message, e)
        }
    }
}
