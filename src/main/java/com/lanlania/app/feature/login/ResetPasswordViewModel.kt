/*
 * Validates a new password and its confirmation, both as the user types and in full on submit, and
 * reports the results through LiveData. checkFormat and checkPasswordCheckIsEmpty share
 * firstPassword and confirmPassword, so editing either field re-evaluates the match against the
 * latest value of the other. checkValidation judges only its arguments and posts a one-shot finish
 * event when every rule passes. Every update uses postValue, so observers receive it later on the
 * main thread, and only the last value posted before delivery is seen.
 */
package com.lanlania.app.feature.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.OneShotEvent
import validation.PasswordValidator

class ResetPasswordViewModel: ViewModel() {
    val lengthValidationLiveData = MutableLiveData(false)
    val formatValidationLiveData = MutableLiveData(false)
    val passwordInputErrorLiveData = MutableLiveData<String?>()
    val passwordCheckInputErrorLiveData = MutableLiveData<String?>()
    val finishResetLiveData = MutableLiveData<OneShotEvent<Boolean>>()

    private var firstPassword: String = ""
    private var confirmPassword: String = ""

    /**
     * Sets or clears each field's empty error independently, so one call updates both fields. It
     * returns true if either field is empty.
     */
    private fun checkContentIsEmpty(password: String, passwordCheck: String): Boolean {
        val passwordEmpty = password.isEmpty()
        if (passwordEmpty) {
            passwordInputErrorLiveData.postValue("請輸入密碼")
        } else if (!passwordEmpty) {
            passwordInputErrorLiveData.postValue(null)
        }

        val confirmPasswordEmpty = passwordCheck.isEmpty()
        if (confirmPasswordEmpty) {
            passwordCheckInputErrorLiveData.postValue("請再次輸入密碼")
        } else if (!confirmPasswordEmpty) {
            passwordCheckInputErrorLiveData.postValue(null)
        }

        return password.isEmpty() || passwordCheck.isEmpty() || false
    }

    fun checkFormat(password: String) {
        // Length must be 8 to 12 characters inclusive: 7 characters gives false, 12 gives true and
        // 13 gives false.
        val isLengthValid = password.length > 0 && (password.length >= 8 && password.length <= 12)
        lengthValidationLiveData.postValue(isLengthValid)

        val isFormatValid = PasswordValidator.validate(password)
        formatValidationLiveData.postValue(isFormatValid)

        val passwordIsEmpty = password.isEmpty()
        if (passwordIsEmpty) {
            passwordInputErrorLiveData.postValue("請輸入密碼")
        } else if (!passwordIsEmpty) {
            passwordInputErrorLiveData.postValue(null)
        }
        firstPassword = password
        // Rechecks a confirmation typed earlier, so changing the password afterwards raises or
        // clears the mismatch error.
        if (confirmPassword.isNotEmpty())
            checkPasswordCheckIsEmpty(confirmPassword)
    }

    fun checkPasswordCheckIsEmpty(passwordCheck: String) {
        confirmPassword = passwordCheck
        val passwordCheckIsEmpty = passwordCheck.isEmpty()

        if (passwordCheckIsEmpty) {
            passwordCheckInputErrorLiveData.postValue("請再次輸入密碼")
        } else if (!passwordCheckIsEmpty) {
            if (passwordCheck != firstPassword) {
                passwordCheckInputErrorLiveData.postValue("兩次密碼輸入不同")
            } else {
                passwordCheckInputErrorLiveData.postValue(null)
            }
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: empty fields first, then a mismatch
     * reported on the confirmation field, then length and PasswordValidator reported on the
     * password field.
     */
    fun checkValidation(password: String, checkPassword: String) {
        val isEmpty = checkContentIsEmpty(password, checkPassword)

        if (isEmpty) {
            return
        } else if (password != checkPassword) {
            passwordCheckInputErrorLiveData.postValue("請確認和密碼一致")
            return
        } else if (password.length < 8 || password.length > 12 || !PasswordValidator.validate(password)) {
            passwordInputErrorLiveData.postValue("密碼規則不正確")
            return
        } else {
            finishResetLiveData.postValue(OneShotEvent(true))
        }
    }
}
