/*
 * Turns incoming push messages into local notifications and keeps the device's push token. A
 * message shows a notification only if it has a notification part with both a title and a body.
 * Tapping that notification opens MainActivity, with an optional URL from the data payload as the
 * intent's data. On API 26 and later the channel is prepared and created before each post. A new
 * token is written to the "fcm" preferences and then passed to AppSession on a background
 * coroutine.
 */
package com.lanlania.app

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.dispatch.NotificationChannelFactory
import app.main.NotificationSupport
import app.session.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.session.AppSession

class IEatFirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: com.google.firebase.messaging.RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a notification payload.
        val notification = remoteMessage.notification
        // Data-only messages, and notification parts missing a title or body, are ignored here and
        // post nothing.
        if (notification?.title != null && notification.body != null) {
            val data = remoteMessage.data

            // 設定按下此notification時，要啟動'MainActivity'
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // NMUrl wins over WebUrl. With neither key, the intent has no data, and
                // MainActivity opens on its default tab with no deep link.
                if (data.containsKey("NMUrl")) {
                    this.data = Uri.parse(data.get("NMUrl"))
                } else if (data.containsKey("WebUrl")) {
                    this.data = Uri.parse(data.get("WebUrl"))
                }
            }
            // Apps targeting API 31 and later must state mutability, hence FLAG_IMMUTABLE.
            // FLAG_ONE_SHOT lets the intent fire only once.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )

            // 設定通知的聲音
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // The notification is posted under the fixed id 0, so each new message replaces the
            // one still showing.
            val builder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_stat_yumyum_white_24dp)
                setContentTitle(notification.title)
                setContentText(notification.body)
                setAutoCancel(true)
                setSound(soundUri)
                setContentIntent(pendingIntent)
            }

            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from API 26 (Oreo), so older versions post without
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationSupport.prepareChannel()
                notificationManager.createNotificationChannel(NotificationChannelFactory.create())
            }

            // showing the notification
            notificationManager.notify(0, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        // Each call in the chain is null-safe, so if the preferences are unavailable the token is
        // simply not stored locally. The AppSession save below still runs.
        PreferenceHelper.sharedPreferences("fcm")?.edit()?.putString("fcmToken", token)?.apply()

        // This is a fresh scope not tied to the service's lifecycle, so the save can outlive the
        // service.
        CoroutineScope(Dispatchers.IO).launch {
            AppSession.saveToken(token)
        }
    }

    companion object {
        private const val TAG = "IEatFirebaseMessagingService"
        private const val CHANNEL_ID = "iEat_notification"
    }
}
