/*
 * Validation state for a registration form: each input change calls a check method that writes
 * error text or validity flags into LiveData the screen observes, and the two password flags kept
 * in private fields decide whether the next-step button is enabled. On submit, checkValidation
 * runs the empty, mobile-format, match and checkbox checks in that order. Only when all of them
 * pass does it launch a coroutine asking the server whether the mobile is already registered. A
 * free number is passed on as a one-shot RegisterMeta event, with the inherited progressLiveData
 * shown during the call.
 */
package com.lanlania.app.feature.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.network.ApiClient
import app.util.formatMobile
import validation.PasswordValidator
import com.lanlania.app.data.RegisterMeta
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import kotlinx.coroutines.launch

class RegisterViewModel : AnalyticsViewModel() {

    val lengthValidationLiveData = MutableLiveData(false)
    val formatValidationLiveData = MutableLiveData(false)
    /**
     * Starts true so the agreement warning stays hidden until a submit reports the real checkbox
     * state.
     */
    val checkboxValidationLiveData = MutableLiveData(true)
    val nextStepEnabledLiveData = MutableLiveData(false)
    val mobileInputErrorLiveData = MutableLiveData<String?>()
    val passwordInputErrorLiveData = MutableLiveData<String?>()
    val passwordCheckInputErrorLiveData = MutableLiveData<String?>()
    /**
     * Wrapped in OneShotEvent so the observer can take the typed mobile, password and country code
     * a single time.
     */
    val registerMetaLiveData = MutableLiveData<OneShotEvent<RegisterMeta>>()

    /**
     * 同步追蹤兩次密碼輸入的驗證狀態，供 updateNextStepEnabled 即時讀取
     */
    private var firstPassword = ""
    private var confirmPassword = ""
    private var isFirstPasswordValid = false
    private var isConfirmPasswordValid = false

    /**
     * Each field is checked separately rather than stopping at the first blank, so every empty
     * field shows its message at once and filled fields lose stale errors; true if any was empty.
     */
    private fun checkContentIsEmpty(mobile: String, password: String, passwordCheck: String): Boolean {
        var hasEmpty = false
        if (mobile.isEmpty()) {
            mobileInputErrorLiveData.value = "請輸入手機號碼"
            hasEmpty = true
        } else {
            mobileInputErrorLiveData.value = null
        }
        if (password.isEmpty()) {
            passwordInputErrorLiveData.value = "請輸入密碼"
            hasEmpty = true
        } else {
            passwordInputErrorLiveData.value = null
        }
        if (passwordCheck.isEmpty()) {
            passwordCheckInputErrorLiveData.value = "請再次輸入密碼"
            hasEmpty = true
        } else {
            passwordCheckInputErrorLiveData.value = null
        }
        return hasEmpty
    }

    private fun checkMobileExist(mobile: String, password: String, mobileCountryCode: String) {
        if (mobile.isNotEmpty()) {
            viewModelScope.launch {
                progressLiveData.value = true
                // The mobile is normalised with formatMobile for the request, but the RegisterMeta
                // below carries it as typed.
                val apiResult = ApiClient.getMemberAuthApi()
                    .postCheckMobileExist(
                        MemberAuthApi.CheckMobileExistBody(
                            mobile = mobile.formatMobile(),
                            mobileCountryCode = mobileCountryCode
                        )
                    )
                // Cleared before the result is examined, so the spinner stops on every outcome.
                progressLiveData.value = false
                // A Success here means the number is already taken; every other result, failures
                // included, lets registration continue.
                if (apiResult is ApiResult.Success) {
                    mobileInputErrorLiveData.value = "手機號碼已註冊"
                } else {
                    registerMetaLiveData.value = OneShotEvent(
                        RegisterMeta(
                            mobile = mobile,
                            password = password,
                            mobileCountryCode = mobileCountryCode
                        )
                    )
                }
            }
        }
    }

    /**
     * Accepts a ten-digit form with a leading 0 or a nine-digit form without it, e.g. "0912345678"
     * and "912345678" pass, "0812345678" fails.
     */
    private fun isValidMobileFormat(mobile: String): Boolean {
        return when {
            mobile.length == 10 -> mobile.startsWith("09")
            mobile.length == 9 -> mobile.startsWith("9")
            else -> false
        }
    }

    private fun updateNextStepEnabled() {
        // Both password flags must be true; neither the mobile nor the checkbox affects the
        // button.
        nextStepEnabledLiveData.value = isFirstPasswordValid && isConfirmPasswordValid
    }

    fun checkFormat(firstPassword: String) {
        // Length must be 8 to 12 inclusive: "abcd1234" (8) passes, a 13-character input fails.
        val isLengthValid = firstPassword.isNotEmpty() && firstPassword.length in 8..12
        val isFormatValid = PasswordValidator.validate(firstPassword)

        lengthValidationLiveData.value = isLengthValid
        formatValidationLiveData.value = isFormatValid

        this.firstPassword = firstPassword
        isFirstPasswordValid = isLengthValid && isFormatValid
        // Changing the first password re-runs the match check, so a confirmation that matched
        // "abcd1234" turns invalid when the first becomes "abcd12345".
        if (confirmPassword.isNotEmpty()) {
            checkPasswordCheckIsEmpty(confirmPassword)
        }
        updateNextStepEnabled()
    }

    fun checkMobileIsEmpty(mobile: String) {
        when {
            mobile.isEmpty() -> mobileInputErrorLiveData.value = "請輸入手機號碼"
            !isValidMobileFormat(mobile) -> mobileInputErrorLiveData.value = "手機格式輸入錯誤"
            else -> mobileInputErrorLiveData.value = null
        }
    }

    fun checkPasswordCheckIsEmpty(confirmPassword: String) {
        this.confirmPassword = confirmPassword
        when {
            confirmPassword.isEmpty() -> {
                passwordCheckInputErrorLiveData.value = "請再次輸入密碼"
                isConfirmPasswordValid = false
            }

            // Compared with the last value checkFormat stored, so the result depends on that call
            // having run for the current first password.
            confirmPassword != firstPassword -> {
                passwordCheckInputErrorLiveData.value = "兩次密碼輸入不同"
                isConfirmPasswordValid = false
            }

            else -> {
                passwordCheckInputErrorLiveData.value = null
                isConfirmPasswordValid = true
            }
        }
        updateNextStepEnabled()
    }

    fun checkPasswordConfirmFormat(confirmPassword: String) {
        this.confirmPassword = confirmPassword
        when {
            confirmPassword.isEmpty() -> {
                passwordCheckInputErrorLiveData.value = "請再次輸入密碼"
                isConfirmPasswordValid = false
            }

            confirmPassword != firstPassword -> {
                passwordCheckInputErrorLiveData.value = "兩次密碼輸入不同"
                isConfirmPasswordValid = false
            }

            else -> {
                passwordCheckInputErrorLiveData.value = null
                isConfirmPasswordValid = true
            }
        }
        updateNextStepEnabled()
    }

    fun checkPasswordFormat(password: String) {
        // Same 8 to 12 rule as checkFormat, but this path also sets the field error text.
        val isLengthValid = password.isNotEmpty() && password.length in 8..12
        val isFormatValid = PasswordValidator.validate(password)

        if (isLengthValid && isFormatValid) {
            passwordInputErrorLiveData.value = null
            isFirstPasswordValid = true
        } else {
            passwordInputErrorLiveData.value = "密碼規則不正確"
            isFirstPasswordValid = false
        }
        lengthValidationLiveData.value = isLengthValid
        formatValidationLiveData.value = isFormatValid
        updateNextStepEnabled()
    }

    fun checkValidation(
        mobile: String,
        password: String,
        checkPassword: String,
        checkbox: Boolean,
        mobileCountryCode: String
    ) {
        // Runs before the early return so the checkbox state is shown even when fields are empty.
        val hasEmpty = checkContentIsEmpty(mobile, password, checkPassword)
        checkboxValidationLiveData.value = checkbox
        if (hasEmpty) {
            return
        }
        // An invalid Taiwan mobile, a mismatch or an unchecked box stops here without a network
        // call. Numbers of other countries keep their own formats.
        if (mobileCountryCode == "886" && !isValidMobileFormat(mobile)) {
            mobileInputErrorLiveData.value = "手機格式輸入錯誤"
            return
        }
        // Compares the submitted strings directly rather than the stored flags, so it holds even
        // if the live checks were skipped.
        if (password != checkPassword) {
            passwordCheckInputErrorLiveData.value = "兩次密碼輸入不同"
            return
        }
        if (!checkbox) {
            return
        }

        checkMobileExist(mobile, password, mobileCountryCode)
    }
}
