/*
 * Backs the screen that confirms a mobile-number change with an SMS code. Arguments set the number
 * to display, resend requests a new code and, on success, hides the resend option and starts a
 * countdown that re-shows it when it ends. verifyCode shows progress while the repository checks
 * the code, then posts either a finish event or an error toast. The single timer field is shared
 * by startTimer and onCleared, so only one countdown runs and none outlives the ViewModel.
 */
package com.lanlania.app.feature.member.changemobileverify

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import com.lanlania.app.data.RegisterMeta
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class ChangeMobileVerifyViewModel : AnalyticsViewModel() {
    var mobile: String? = null
    val countDownLiveData = MutableLiveData<String>()
    val mobileLiveData = MutableLiveData<String>()
    val validLiveData = MutableLiveData<Boolean>()

    val resendVisibilityLiveData = MutableLiveData<Boolean>()

    private var timer: CountDownTimer? = null

    fun bindArguments(bundle: Bundle?) {
        bundle?.let {
            val mobile = it.getString("mobile")
            val meta: RegisterMeta? = it.getParcelable("meta")

            if (mobile != null) {
                this.mobile = mobile
                mobileLiveData.value = mobile
            }

            // When both keys are present, meta's number replaces the displayed value, but the
            // mobile property keeps the plain "mobile" argument.
            if (meta != null) {
                mobileLiveData.value = meta.mobile
            }
        }
    }

    fun resend() {
        viewModelScope.launch {
            val memberRepository = MemberRepository()
            val sendRes =
                memberRepository.sendVerifyCode(MemberAuthApi.VerifyType.ModifyMobile)
            when (sendRes) {
                is ApiResult.Success -> {
                    // The resend option stays hidden until the countdown's onFinish shows it
                    // again.
                    resendVisibilityLiveData.value = false
                    startTimer()
                }
                is ApiResult.Error -> {
                    errorToastLiveData.value = OneShotEvent(sendRes.toastMessage)
                }
            }
        }
    }

    fun startTimer() {
        // Cancelling first stops repeated calls from leaving two timers writing the same LiveData.
        timer?.cancel()
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats remaining time as minutes and seconds, e.g. 59000 ms gives 0 minutes and
                // 59 % 60 = 59, so "00:59".
                countDownLiveData.value = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
            }

            override fun onFinish() {
                // Set explicitly because the final tick can arrive before zero.
                countDownLiveData.value = "00:00"
                resendVisibilityLiveData.value = true
            }
        }.start()
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun verifyCode(code: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            val memberRepository = MemberRepository()
            val res =
                memberRepository.verifySms(code, MemberAuthApi.VerifyType.ModifyMobile)
            // Cleared before branching so the progress indicator hides on both success and error.
            progressLiveData.value = false
            when (res) {
                is ApiResult.Success -> {
                    finishLiveData.value = OneShotEvent("已變更完成")
                }
                is ApiResult.Error -> {
                    // Error code 900 also counts as a completed change
                    if (res.errorCode == 900) {
                        finishLiveData.value = OneShotEvent("已變更完成")
                    } else {
                        errorToastLiveData.value = OneShotEvent("驗證碼錯誤")
                    }
                }
            }
        }
    }
}
