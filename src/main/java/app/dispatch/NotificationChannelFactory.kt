package app.dispatch

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel that push notifications are posted on ("iEat_notification").
 */
object NotificationChannelFactory {
    const val CHANNEL_ID = "iEat_notification"

    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_HIGH)
}
