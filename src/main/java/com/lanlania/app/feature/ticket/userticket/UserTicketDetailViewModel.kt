/*
 * Loads a ticket's detail from CouponRemoteSource and splits it into separate LiveData fields that
 * UserTicketDetailFragment observes, with a progress flag set around the request.
 */
package com.lanlania.app.feature.ticket.userticket

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.CouponRemoteSource
import app.core.AnalyticsViewModel
import com.lanlania.app.data.UserTicket
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.launch

class UserTicketDetailViewModel : AnalyticsViewModel() {
    val userTicketLiveData = MutableLiveData<UserTicket>()
    val imageLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String?>()
    val contentLiveData = MutableLiveData<String>()
    val transferorLiveData = MutableLiveData<String?>()

    /**
     * With no bundle or no parcel under "ticket", no request is made and every field stays unset.
     */
    fun bindUserTicket(bundle: Bundle?) {
        bundle?.getParcelable<UserTicket>("ticket")?.let {
            fetchUserTicketDetail(it)
        }
    }

    fun fetchUserTicketDetail(userTicket: UserTicket) {
        viewModelScope.launch {
            progressLiveData.value = true
            val result = CouponRemoteSource().fetchMyCouponDetail(userTicket)
            // Progress is cleared before the result is checked, so a failed request only hides the
            // dialog and posts nothing else.
            progressLiveData.value = false
            if (result is ApiResult.Success) {
                val detail = result.data.data.toUserTicketDetail(userTicket)
                userTicketLiveData.value = detail.userTicket
                // A null image URL or null content keeps any earlier value, while the title is
                // posted even when null.
                detail.userTicket.imageUrl?.let {
                    imageLiveData.value = it
                }
                titleLiveData.value = detail.userTicket.title
                detail.userTicket.content?.let {
                    contentLiveData.value = it
                }
                // A null name leaves the transferor line at its layout default, while an empty
                // name posts null so the fragment hides it.
                detail.transferorName?.let {
                    transferorLiveData.value = if (it.isNotEmpty()) {
                        "此優惠劵由“${it}”轉贈提供"
                    } else {
                        null
                    }
                }
            }
        }
    }

}
