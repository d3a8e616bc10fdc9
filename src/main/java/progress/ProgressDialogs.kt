package progress

import androidx.fragment.app.FragmentManager
import com.lanlania.app.util.DialogHelper

/**
 * Shows the progress dialog under the tag "ProgressDialog" (the tag dismissProgress looks up),
 * unless one is already shown there.
 */
object ProgressDialogs {
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag("ProgressDialog") == null && !fragmentManager.isStateSaved) {
            DialogHelper.ProgressDialog().show(fragmentManager, "ProgressDialog")
        }
    }
}
