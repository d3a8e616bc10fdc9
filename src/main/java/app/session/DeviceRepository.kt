package app.session

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.util.UUID

/**
 * The device's UUID that every request body carries: made once per install and kept in the
 * "system" preferences.
 */
object DeviceRepository {

    @JvmField
    val deviceId = MutableLiveData<String>()

    fun getDeviceUuid(context: Context): String {
        val prefs = context.getSharedPreferences("system", Context.MODE_PRIVATE)
        val uuid = prefs.getString("deviceUuid", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("deviceUuid", it).apply()
        }
        AppSession.publish(deviceId, uuid)
        return uuid
    }
}
