/*
 * Holds the ticket shown in the gift dialog and checks the entered mobile number only for
 * emptiness. It publishes an error text or, on confirm, a one-shot event with the number.
 */
package com.lanlania.app.feature.ticket.userticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlania.app.data.UserTicket
import app.core.OneShotEvent

class TicketGiftDialogViewModel : ViewModel() {
    val ticketLiveData = MutableLiveData<UserTicket>()
    val mobileInputErrorLiveData = MutableLiveData<String?>()
    val inputValidateLiveData = MutableLiveData<OneShotEvent<String?>>()

    fun bindUserTicket(userTicket: UserTicket) {
        ticketLiveData.value = userTicket
    }

    private fun checkContentIsEmpty(mobile: String): Boolean {
        // Also sets the error, so pressing confirm on an empty field shows the message even if
        // nothing was typed.
        checkMobileIsEmpty(mobile)
        return mobile.isEmpty()
    }

    fun checkMobileIsEmpty(mobile: String) {
        if (mobile.isEmpty()) {
            mobileInputErrorLiveData.value = "請輸入手機號碼"
        } else {
            mobileInputErrorLiveData.value = null
        }
    }

    fun checkValidation(mobile: String) {
        if (!checkContentIsEmpty(mobile)) {
            inputValidateLiveData.value = OneShotEvent(mobile)
        }
    }
}
