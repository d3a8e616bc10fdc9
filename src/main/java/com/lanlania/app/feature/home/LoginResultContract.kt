package com.lanlania.app.feature.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.core.Screen
import com.lanlania.app.util.ContainerActivity

/**
 * Opens the log-in screen; the input goes in as the "name" extra (LoginFragment keeps it as its
 * source) and comes back as "result" once the member has logged in. Any other outcome gives "".
 */
class LoginResultContract : ActivityResultContract<String, String>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, ContainerActivity::class.java)
            .putExtra("target", Screen.Login.name)
            .putExtra("name", input)

    override fun parseResult(resultCode: Int, intent: Intent?): String =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("result") ?: "" else ""
}
