package app.main

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.dispatch.NotificationChannelFactory
import com.lanlania.app.IEat

object NotificationSupport {
    /** Registers the push notification channel, so that a notification can be posted on it. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun prepareChannel() {
        val manager = IEat.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannelFactory.create())
    }
}
