/*
 * Validates and sends a forgotten-password request built from a mobile number, a birthday and a
 * country code. Each input field has its own error LiveData. It holds a message when the field is
 * empty or the server rejects it, and null once the field is filled. format writes a picked date
 * as the birthday text. forgetPassword checks both fields locally, then calls the member auth API
 * in viewModelScope, turning the inherited progress flag on and off around the call. It sends the
 * result to a finish event, a field error or an error toast.
 */
package com.lanlania.app.feature.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.network.ApiClient
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import app.util.formatMobile
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ForgetPasswordViewModel : AnalyticsViewModel() {
    val birthdayIsEmpty = MutableLiveData(false)

    val birthdayInputLiveData = MutableLiveData<String>()
    val mobileErrorLiveData = MutableLiveData<String>()
    val birthdayErrorLiveData = MutableLiveData<String>()

    /**
     * Writing null clears the error, so calling this on each edit removes the message as soon as
     * text appears.
     */
    fun checkBirthdayIsEmpty(input: String) {
        birthdayErrorLiveData.value = if (input.isEmpty()) "請輸入生日" else null
    }

    fun checkMobileIsEmpty(input: String) {
        mobileErrorLiveData.value = if (input.isEmpty()) "請輸入手機號碼" else null
    }

    /**
     * The first argument is a SimpleDateFormat pattern. For example, "yyyy-MM-dd" with a date
     * gives "1990-01-31". The default locale decides digits and month names.
     */
    fun format(format: String, time: Date) {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        birthdayInputLiveData.value = simpleDateFormat.format(time)
    }

    fun forgetPassword(mobile: String, birthday: String, mobileCountryCode: String) {
        // Only the first empty field is reported. While mobile is empty, the birthday check is
        // skipped and no request is sent.
        if (mobile.isEmpty()) {
            mobileErrorLiveData.value = "請輸入手機號碼"
            return
        }
        if (birthday.isEmpty()) {
            birthdayErrorLiveData.value = "請輸入生日"
            return
        }
        viewModelScope.launch {
            progressLiveData.value = true
            // The mobile is passed through formatMobile, but the birthday is sent exactly as
            // given.
            val result = ApiClient.getMemberAuthApi().postForgotPd(
                MemberAuthApi.ForgotPdBody(mobile.formatMobile(), birthday,mobileCountryCode)
            )
            // Progress is cleared before branching, so it is turned off for both success and
            // error.
            progressLiveData.value = false
            when (result) {
                is ApiResult.Success -> {
                    finishLiveData.value = OneShotEvent(result.data.header.message)
                }
                is ApiResult.Error -> {
                    // Codes 108 and 110 go to the matching field error. Any other code shows the
                    // result's own toast message.
                    when (result.errorCode) {
                        108 -> {
                            birthdayErrorLiveData.value = "生日輸入錯誤"
                        }
                        110 -> {
                            mobileErrorLiveData.value = "該手機不存在"
                        }
                        else -> {
                            errorToastLiveData.value = OneShotEvent(result.toastMessage)
                        }
                    }
                }
            }
        }
    }
}
