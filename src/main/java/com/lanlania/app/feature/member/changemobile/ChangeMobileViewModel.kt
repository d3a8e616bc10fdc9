/*
 * Validates the mobile number entered on the change screen and submits it through
 * MemberRepository. The empty check sets mobileInputErrorLiveData. Submission uses the inherited
 * progress, finish and error-toast LiveData, emitting one-shot events so the fragment reacts once
 * per result.
 */
package com.lanlania.app.feature.member.changemobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.launch

class ChangeMobileViewModel : AnalyticsViewModel() {

    val mobileInputErrorLiveData = MutableLiveData<String?>()

    /**
     * A null value clears the field error.
     */
    fun checkMobileIsEmpty(mobile: String) {
        val isEmpty = mobile.isEmpty()
        if (isEmpty) {
            mobileInputErrorLiveData.value = "請輸入手機號碼"
        } else {
            mobileInputErrorLiveData.value = null
        }
    }

    /**
     * Progress is turned off before the result is checked, so the dialog closes on both success
     * and error. A new MemberRepository is created on each call.
     */
    fun editMobile(mobile: String, mobileCountryCode: String) {
        viewModelScope.launch {

            progressLiveData.value = true
            val result = MemberRepository().editMemberMobile(mobile, mobileCountryCode)
            progressLiveData.value = false
            when (result) {
                is ApiResult.Success -> finishLiveData.value = OneShotEvent(mobile)
                is ApiResult.Error -> errorToastLiveData.value =
                    OneShotEvent(result.toastMessage)
            }
        }
    }

    /**
     * Also updates the field error, so pressing next on a field that was never edited still shows
     * the message.
     */
    private fun checkContentIsEmpty(mobile: String): Boolean {
        checkMobileIsEmpty(mobile)
        return mobile.isEmpty()
    }


    /**
     * An empty number returns early without any network call. Otherwise the number and code are
     * submitted unchanged.
     */
    fun checkValidation(mobile: String, mobileCountryCode: String) {
        val isContentEmpty = checkContentIsEmpty(mobile)

        if (isContentEmpty) {
            return
        }

        editMobile(mobile, mobileCountryCode)
    }

}
