/*
 * Validates the typed password, checks it with MemberRepository.verifyMember, and reports the
 * outcome through LiveData that PasswordDialog observes. send posts an error for empty input;
 * otherwise it toggles progress around the server call and then posts either a finish event or a
 * wrong-password error. checkBiometricEnable posts a one-shot event only when the system
 * preference enables biometrics.
 */
package com.lanlania.app.feature.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.auth.MemberRepository
import app.session.PreferenceHelper
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.launch

class PasswordDialogViewModel : AnalyticsViewModel() {
    val lengthValidationLiveData = MutableLiveData(false)
    val passwordInputErrorLiveData = MutableLiveData<String?>()
    val validationLiveData = MutableLiveData<Any?>()
    val showBiometricLiveData = MutableLiveData<OneShotEvent<Boolean>>()

    /**
     * When the flag is absent or false, nothing is posted and the dialog waits for typed input.
     */
    fun checkBiometricEnable() {
        if (PreferenceHelper.sharedPreferences("system")?.getBoolean("isBiometricEnable", false) == true) {
            showBiometricLiveData.value = OneShotEvent(true)
        }
    }

    fun send(password: String) {
        var passwordInputError: String? = null

        if (password.isEmpty()) {
            passwordInputError = "請輸入密碼"
            passwordInputErrorLiveData.value = passwordInputError
            return
        } else {
            // Posting null clears any error left from an earlier attempt before the request
            // starts.
            passwordInputErrorLiveData.value = passwordInputError
        }

        viewModelScope.launch {
            progressLiveData.value = true
            val result = MemberRepository().verifyMember(password)
            // Progress is cleared before the result is examined, so it is hidden on both success
            // and error.
            progressLiveData.value = false
            when (result) {
                is ApiResult.Success -> {
                    finishLiveData.value = OneShotEvent(password)
                }

                is ApiResult.Error -> {
                    // Every Error result, whatever its cause, is shown as the same wrong-password
                    // message.
                    passwordInputErrorLiveData.value = "密碼錯誤"
                }
            }
        }
    }
}
