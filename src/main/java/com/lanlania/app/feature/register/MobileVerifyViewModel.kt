/*
 * Drives the registration SMS verification screen. bindArguments reads the phone number, interval
 * and invite code from the arguments bundle and starts a countdown whose mm:ss text and resend
 * visibility are exposed as LiveData. verifyCode checks the entered code remotely and, on success,
 * chains into saveInviteCode, whose one-shot result tells the screen whether the flow finished.
 * resend requests a new code and restarts the countdown. startTimer and onCleared share the
 * countdownTimer field, so a new countdown always cancels the previous one and none outlives the
 * ViewModel.
 */
package com.lanlania.app.feature.register

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import com.lanlania.app.data.RegisterMeta
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class MobileVerifyViewModel : AnalyticsViewModel() {
    companion object {
        const val DEFAULT_SMS_INTERVAL = 60
    }

    private val countDownLiveData = MutableLiveData<String>()
    private val mobileLiveData = MutableLiveData<String>()
    private val inviteCodeLiveData = MutableLiveData<String>()
    var countDownTimer: CountDownTimer? = null
    val inviteCodeFinishLiveData = MutableLiveData<OneShotEvent<Boolean>>()
    val resendVisibilityLiveData = MutableLiveData<Boolean>()
    /**
     * Length of the countdown in seconds. It is replaced by the bundle's "smsInterval" value when
     * that key is present.
     */
    var smsInterval = DEFAULT_SMS_INTERVAL


    fun bindArguments(argumentsBundle: Bundle?) {

        if (argumentsBundle != null) {
            val mobile = argumentsBundle.getString("mobile")
            val registerParams = argumentsBundle.getParcelable<RegisterMeta>("meta")
            // -1 marks a missing key, so the default interval stays unless the bundle supplies
            // one.
            val smsInterval = argumentsBundle.getInt("smsInterval", -1)
            val inviteCode = argumentsBundle.getString("inviteCode", "")


            if (mobile != null) {
                mobileLiveData.value = mobile
            }

            // This runs after the "mobile" string is read, so the meta's mobile number wins when
            // both are present.
            registerParams?.let {
                mobileLiveData.value = it.mobile
            }

            if (smsInterval != -1) {
                this.smsInterval = smsInterval
            }
            // Holds an empty string when no invite code was passed, which saveInviteCode treats as
            // nothing to save.
            inviteCodeLiveData.value = inviteCode
            //开始倒数
            startTimer()
        }
    }

    fun getCountDownLiveData(): LiveData<String> = countDownLiveData

    fun getMobileLiveData(): LiveData<String> = mobileLiveData

    /**
     * Requests a new registration code. On success it hides the resend control and restarts the
     * countdown; on error it posts the message as a toast event.
     */
    fun resend() {
        viewModelScope.launch {
            val repository = MemberRepository()
            val result = repository.sendVerifyCode(MemberAuthApi.VerifyType.Register)

            when (result) {
                is ApiResult.Success -> {
                    resendVisibilityLiveData.value = false
                    startTimer()
                }
                is ApiResult.Error -> {
                    errorToastLiveData.value = OneShotEvent(result.toastMessage)
                }
            }
        }
    }

    /**
     * A null or empty code skips the network call and reports success at once, so the flow can
     * finish without an invite code. A failed save reports false.
     */
    fun saveInviteCode(inviteCode: String?) {
        if (inviteCode != null && inviteCode.isNotEmpty()) {
            viewModelScope.launch {

                progressLiveData.value = true
                val repository = MemberRepository()
                val result = repository.saveInviteCode(inviteCode)
                progressLiveData.value = false
                when (result) {
                    is ApiResult.Success -> {
                        inviteCodeFinishLiveData.value = OneShotEvent(true)
                    }
                    is ApiResult.Error -> {
                        inviteCodeFinishLiveData.value = OneShotEvent(false)
                    }
                }
            }
        } else {
            progressLiveData.value = false
            inviteCodeFinishLiveData.value = OneShotEvent(true)
        }
    }

    fun startTimer() {
        countDownTimer?.cancel()
        // The total time is in milliseconds with one tick per second, so the default 60 becomes
        // 60000 ms.
        countDownTimer = object : CountDownTimer((smsInterval * 1000).toLong(), 1000) {
            // The text is set to 00:00 here because onTick does not report zero. The resend
            // control is shown at the same point.
            override fun onFinish() {
                countDownLiveData.value = "00:00"
                resendVisibilityLiveData.value = true
            }

            // For example, remain 75000 gives minutes 1 and seconds 75 - 60 = 15, which displays
            // "01:15".
            override fun onTick(remain: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remain)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(remain) - TimeUnit.MINUTES.toSeconds(minutes)
                countDownLiveData.value = String.format("%02d:%02d", minutes, seconds)
            }
        }.apply {
            start()
        }
    }

    /**
     * Cancelling the timer keeps its callbacks from writing LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    /**
     * On success, the invite code stored by bindArguments is saved next. Because of that,
     * inviteCodeFinishLiveData signals the end of the flow, not this method. Errors only produce a
     * toast.
     */
    fun verifyCode(code: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            val repository = MemberRepository()
            val result = repository.verifySms(code, MemberAuthApi.VerifyType.Register)
            progressLiveData.value = false
            when (result) {
                is ApiResult.Success -> {
                    saveInviteCode(inviteCodeLiveData.value)
                }
                is ApiResult.Error -> errorToastLiveData.value = OneShotEvent(result.toastMessage)
            }
        }
    }
}
