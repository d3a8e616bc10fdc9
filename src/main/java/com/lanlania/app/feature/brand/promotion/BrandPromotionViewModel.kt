/*
 * Keeps the latest ticket list and token error text in LiveData, so the fragment receives them
 * from outside and shows them again after its view is recreated. Values are set through setValue,
 * so callers must be on the main thread.
 */
package com.lanlania.app.feature.brand.promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlania.app.data.Ticket

class BrandPromotionViewModel : ViewModel() {

    val ticketListLiveData = MutableLiveData<List<Ticket>>()
    val tokenErrorLiveData = MutableLiveData<String?>()

    fun bindTicketList(list: List<Ticket>) {
        ticketListLiveData.value = list
    }

    fun bindTokenError(text: String?) {
        tokenErrorLiveData.value = text
    }
}
