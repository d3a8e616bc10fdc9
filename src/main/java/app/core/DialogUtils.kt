package app.core

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.d_2
import com.lanlania.app.feature.login.ForgetPasswordDialogListener
import com.lanlania.app.feature.member.setting.SettingDialogClickListener

object DialogUtils {
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        onPositiveClick: ForgetPasswordDialogListener? = null,
        cancelable: Boolean = true
    ): AlertDialog {
        return H0.a_2(context).apply builder@{
            (p as d_2).apply {
                d = title
                f = message
                this@builder.k(
                    "確認",
                    onPositiveClick ?: SettingDialogClickListener(1)
                )
                k = cancelable
            }
        }.f()
    }
}
