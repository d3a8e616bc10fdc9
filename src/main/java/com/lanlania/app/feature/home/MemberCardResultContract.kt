package com.lanlania.app.feature.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.core.Screen
import com.lanlania.app.util.ContainerActivity

/**
 * Opens the member card; the tapped entry comes back as "result" ("point", "coupon" or "eTicket").
 * Closing the card gives "".
 */
class MemberCardResultContract : ActivityResultContract<String, String>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, ContainerActivity::class.java)
            .putExtra("target", Screen.MemberCard.name)

    override fun parseResult(resultCode: Int, intent: Intent?): String =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("result") ?: "" else ""
}
