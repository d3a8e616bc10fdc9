/*
 * Drives a new-password form that needs oldPd from bindArguments before it can send anything. As
 * each field changes, checkFormat and checkPasswordCheckIsEmpty publish length and format flags
 * and per-field errors, and store the latest values in firstPassword and confirmPassword so either
 * field can recheck the match. On submit, checkValidation stops at the first failed check, in this
 * order: empty fields, mismatch, then length or format. Only after all three pass does it call
 * editPd, which toggles progress, calls MemberRepository and posts either a finish event or an
 * error toast.
 */
package com.lanlania.app.feature.member.changepassword

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanlania.app.repository.remote.ApiResult
import validation.PasswordValidator
import app.auth.MemberRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import kotlinx.coroutines.launch

class ChangePasswordViewModel : AnalyticsViewModel(){

    /**
     * Latest first-field value, which checkPasswordCheckIsEmpty compares the confirmation against.
     */
    private var firstPassword: String = ""

    /**
     * Stays empty until checkPasswordCheckIsEmpty first runs, so checkFormat does not flag a
     * mismatch before the user reaches the second field.
     */
    private var confirmPassword: String = ""
    /**
     * Set only by bindArguments; while null, checkValidation passes every check but sends nothing.
     */
    var oldPd:String?=null
    val lengthValidationLiveData = MutableLiveData(false)
    val formatValidationLiveData = MutableLiveData(false)
    val passwordInputErrorLiveData = MutableLiveData<String?>()
    val passwordCheckInputErrorLiveData = MutableLiveData<String?>()

    fun bindArguments(arguments:Bundle?) {
        oldPd = arguments?.getString("pd")
    }

    /** 檢查密碼輸入 */
    fun checkFormat(password: String) {
        // Accepts 8 to 12 characters inclusive: a length of 7 gives false, and 8 or 12 gives true.
        lengthValidationLiveData.value = password.isNotEmpty() && password.length >= 8 && password.length <=12

        formatValidationLiveData.value =
            PasswordValidator.validate(
                password)

        if (password.isEmpty()) {
            passwordInputErrorLiveData.value = "請輸入密碼"
        } else {
            passwordInputErrorLiveData.value = null
        }

        this.firstPassword = password
        // Rechecks the stored confirmation against the new value; for example, "abcdefgh" in both
        // fields, then "abcdefghi" in the first, turns the mismatch error on.
        if (confirmPassword.isNotEmpty()){
            checkPasswordCheckIsEmpty(confirmPassword)
        }
    }

    fun checkPasswordCheckIsEmpty(passwordCheck: String) {
        // Stored before the checks so that later checkFormat calls can re-run this comparison.
        this.confirmPassword = passwordCheck
        if (passwordCheck.isEmpty()) {
            passwordCheckInputErrorLiveData.value = "請再次輸入密碼"
        } else if(passwordCheck != firstPassword){
            passwordCheckInputErrorLiveData.value = "兩次密碼輸入不同"
        } else{
            passwordCheckInputErrorLiveData.value = null
        }
    }

    /**
     * Each failure sets one error and returns, so only the first problem found is shown.
     */
    fun checkValidation(password: String, checkPassword: String) {

        // Besides testing for blanks, this also clears the error of any field that is now filled,
        // so stale messages disappear.
        if (checkContentIsEmpty(password, checkPassword)) {
            return
        }

        if(password != checkPassword){
            passwordCheckInputErrorLiveData.value = "請確認和密碼一致"
            return
        }

        // The length and format rules shown beside the field hold on submit too.
        if (password.length !in 8..12 || !PasswordValidator.validate(password)) {
            passwordInputErrorLiveData.value = "密碼規則不正確"
            return
        }

        oldPd?.let { editPd(it,password) }

    }

    /** 檢查密碼輸入是否為空 */
    private fun checkContentIsEmpty(
        firstPassword: String,
        confirmPassword: String,
    ): Boolean {


        // The parameters shadow the fields of the same names, so these checks use the submitted
        // values.
        if (firstPassword.isEmpty()) {
            passwordInputErrorLiveData.value = "請輸入密碼"
        } else {
            passwordInputErrorLiveData.value = null
        }

        if (confirmPassword.isEmpty()) {
            passwordCheckInputErrorLiveData.value = "請再次輸入密碼"
        } else {
            passwordCheckInputErrorLiveData.value = null
        }


        // True if either field is empty; both error values have already been updated either way.
        return firstPassword.isEmpty()
                || confirmPassword.isEmpty()

    }

    fun editPd(oldPd:String,newPd:String){
        viewModelScope.launch {
            progressLiveData.value = true
            val update =
                MemberRepository().editMemberPd(oldPd = oldPd, newPd = newPd)

            // Cleared before branching, so the spinner stops on both success and error results.
            progressLiveData.value = false

            when (update) {
                is ApiResult.Success -> {
                    finishLiveData.value = OneShotEvent("已變更完成")
                }
                is ApiResult.Error -> {
                    // 錯誤碼 900 同樣視為變更完成
                    if (update.errorCode == 900){
                        finishLiveData.value  = OneShotEvent("已變更完成")
                    }else{
                        errorToastLiveData.value = OneShotEvent(update.toastMessage)
                    }
                }
            }
        }
    }
}
