/*
 * Drives the login screen through two calls, an optional mobile-exists check and the login itself.
 * Each runs in viewModelScope and reports through LiveData. checkMobileExist only sets or clears
 * mobileNotExistLiveData. login goes through MemberRepository and turns the inherited progress
 * flag on and off around the request. On success it uses the response header status to emit either
 * a finish event carrying the reset flag or a validation event carrying the account as typed.
 * getSystemImageLiveData returns SystemRepository's data LiveData directly.
 */
package com.lanlania.app.feature.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.auth.MemberRepository
import app.network.ApiClient
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import app.util.formatMobile
import kotlinx.coroutines.launch

class LoginViewModel : AnalyticsViewModel() {
    val mobileNotExistLiveData = MutableLiveData<String?>()
    val loginErrorLiveData = MutableLiveData<String>()
    val needValidationLiveData = MutableLiveData<OneShotEvent<String>>()

    fun getSystemImageLiveData() = SystemRepository.dataLiveData

    fun checkMobileExist(account: String, mobileCountryCode: String) {
        // An empty account is marked wrong without a request. A non-empty one is marked only when
        // the call fails, and success clears the previous message.
        if (account.isNotEmpty()) {
            viewModelScope.launch {
                val result = ApiClient.getMemberAuthApi().postCheckMobileExist(
                    MemberAuthApi.CheckMobileExistBody(account.formatMobile(), mobileCountryCode)
                )
                // Every ApiResult.Error counts as a wrong number, whatever its error code.
                if (result is ApiResult.Error) {
                    mobileNotExistLiveData.value = "電話號碼不正確"
                } else {
                    mobileNotExistLiveData.value = null
                }
            }
        } else {
            mobileNotExistLiveData.value = "電話號碼不正確"
        }
    }

    fun login(account: String, pd: String, mobileCountryCode: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            // A new MemberRepository is created on each call. Only the request copy of the account
            // is formatted.
            val result = MemberRepository().login(
                MemberAuthApi.LoginBody(account.formatMobile(), pd,mobileCountryCode)
            )
            progressLiveData.value = false
            // A success whose status is neither 0 nor 103 emits no event, so only the progress
            // flag changes.
            when (result) {
                is ApiResult.Success -> {
                    // 0: logged in, 103: account still needs validation
                    if (result.data.header.status == 0) {
                        val data = result.data.data
                        // isReset becomes the payload of the finish event.
                        val needReset = data.isReset
                        finishLiveData.value = OneShotEvent(needReset)
                    } else if (result.data.header.status == 103) {
                        // The unformatted account is sent, as it was typed.
                        needValidationLiveData.value = OneShotEvent(account)
                    }
                }
                is ApiResult.Error -> {
                    // Every error code gets this same message.
                    loginErrorLiveData.value = "帳號或密碼不正確"
                }
            }
        }
    }
}
