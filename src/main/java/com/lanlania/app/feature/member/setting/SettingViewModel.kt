/*
 * Backs a settings screen with LiveData for the build version, whether notifications are fully
 * enabled, and a biometric switch stored under "isBiometricEnable" in the "system" preferences. It
 * also handles account deletion. Each fetch or check method fills its LiveData only when the
 * screen calls it, and every one assigns with value, so it must run on the main thread. Deletion
 * reports back through finishLiveData and errorToastLiveData, which come from BaseViewModel.
 */
package com.lanlania.app.feature.member.setting

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.BaseViewModel
import kotlinx.coroutines.launch
import app.auth.MemberRepository
import app.session.PreferenceHelper
import app.core.OneShotEvent
import com.lanlania.app.repository.remote.ApiResult

class SettingViewModel(application: Application) : BaseViewModel(application) {

    val buildVersionLiveData = MutableLiveData<String>()
    val isNotificationEnableLiveData = MutableLiveData<Boolean>()
    val isBiometricEnableLiveData = MutableLiveData<Boolean>()

    fun fetchBuildVersion() {
        buildVersionLiveData.value = "2.0.30"
    }

    fun checkNotification() {
        isNotificationEnableLiveData.value =
            NotificationManagerCompat.from(getApplication<Application>()).areNotificationsFullyEnabled()
    }

    // Notifications count as enabled only when no channel or channel group is blocked.
    fun NotificationManagerCompat.areNotificationsFullyEnabled(): Boolean {
        if (!areNotificationsEnabled()) {
            return false
        }
        // Channels exist only from API 26, so below it the app-wide switch is the whole test. On
        // later versions, a single channel that is off makes the result false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (notificationChannel in notificationChannels) {
                if (!notificationChannel.isFullyEnabled(this)) {
                    return false
                }
            }
        }
        return true
    }

    fun NotificationChannel.isFullyEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (importance == NotificationManager.IMPORTANCE_NONE) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null group lookup counts as not blocked, so only a group that exists and is
            // blocked turns the channel off.
            if (notificationManager.getNotificationChannelGroup(group)?.isBlocked == true) {
                return false
            }
        }
        return true
    }

    fun checkBiometric() {
        // A key that was never saved reads as false, while a null preferences object leaves the
        // LiveData unchanged.
        PreferenceHelper.sharedPreferences("system")
            ?.getBoolean("isBiometricEnable", false)?.apply {
                isBiometricEnableLiveData.value = this
            }
    }

    fun saveBioSwitch(enable: Boolean) {
        // apply() writes to disk in the background but changes the in-memory value at once, so a
        // later checkBiometric reads the new setting.
        PreferenceHelper.sharedPreferences("system")?.edit()
            ?.putBoolean("isBiometricEnable", enable)?.apply()
    }

    fun deleteAccount() {
        // Running in viewModelScope means the request is cancelled if the ViewModel is cleared
        // before the server answers.
        viewModelScope.launch {
            // A deleted account finishes (the screen logs out); a failure shows the server's message.
            when (val deleteAccountResult = MemberRepository().sendTokenVoid()) {
                is ApiResult.Success -> finishLiveData.value = OneShotEvent(Unit)
                is ApiResult.Error -> errorToastLiveData.value = OneShotEvent(deleteAccountResult.toastMessage)
            }
        }
    }
}
