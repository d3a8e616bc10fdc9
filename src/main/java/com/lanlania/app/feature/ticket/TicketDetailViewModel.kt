/*
 * Loads one coupon's detail by id and publishes its fields through LiveData, along with the
 * exchange button's label and whether it is enabled, both judged against AppSession.bonus. It also
 * redeems a coupon. bindTicket launches fetchTicketDetail, and exchangeTicket calls the redeem
 * endpoint, then refetches the user's usable coupons to emit the new one through finishLiveData.
 * progressLiveData is set true around each network call. Failures show up as one-shot toast or
 * alert events rather than state.
 */
package com.lanlania.app.feature.ticket

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.CouponRemoteSource
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.session.AppSession
import com.lanlania.app.data.Ticket
import com.lanlania.app.feature.ticket.userticket.UserTicketAdapter
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.launch

class TicketDetailViewModel : AnalyticsViewModel() {
    val ticketLiveData = MutableLiveData<Ticket>()
    val imageLiveData = MutableLiveData<String?>()
    val titleLiveData = MutableLiveData<String>()
    val contentLiveData = MutableLiveData<String>()
    val exchangeTitleLiveData = MutableLiveData<String>()
    val exchangeAvailableLiveData = MutableLiveData<Boolean>()
    val exchangeUnavailableAlertLiveData = MutableLiveData<OneShotEvent<String>>()

    /**
     * Only the id of the parcelled ticket is used, and the full detail is refetched. If the bundle
     * or its "ticket" entry is missing, nothing loads.
     */
    fun bindTicket(bundle: Bundle?) {
        bundle?.getParcelable<Ticket>("ticket")?.let { ticket ->
            viewModelScope.launch { fetchTicketDetail(ticket.id) }
        }
    }
    
    fun exchangeTicket(ticket: Ticket) {
        val points = AppSession.bonus
        // The balance is read at click time, so it may differ from the one that set the button
        // label. An equal balance passes, for example 100 points for a 100-point ticket.
        if (points >= ticket.exchangePoint) {
            viewModelScope.launch {
                progressLiveData.value = true
                val redeemCoupon = CouponRemoteSource().redeemCoupon(ticket.id)
                progressLiveData.value = false
                if (redeemCoupon is ApiResult.Success) {
                    val couponId = redeemCoupon.data.data.couponId
                    // The redeem response only carries couponId, so the usable list is refetched
                    // to find that coupon; if it is absent or the list cannot be fetched, the finish
                    // event carries null.
                    val myCouponList = CouponRemoteSource().fetchMyCouponList()
                    if (myCouponList is ApiResult.Success) {
                        val canUsedCoupons = myCouponList.data.data.canUsedCoupons
                        val response = canUsedCoupons.find { it.couponId == couponId }
                            ?.toUserTicket(UserTicketAdapter.Status.Available)
                        finishLiveData.value = OneShotEvent(response)
                    } else {
                        finishLiveData.value = OneShotEvent(null)
                    }
                } else if (redeemCoupon is ApiResult.Error) {
                    // Only codes 304 to 307 show the server's message as a toast. Any other error
                    // code ends the call with no event.
                    when (redeemCoupon.errorCode) {
                        // 核銷時會回傳的錯誤訊息：
                        // [304],[305],[306],[307]
                        304, 305, 306, 307 -> {
                            errorToastLiveData.value = OneShotEvent(redeemCoupon.errorMessage)
                        }
                        else -> { }
                    }
                }
            }
        } else {
            exchangeUnavailableAlertLiveData.value = OneShotEvent("您的點數餘額不足")
        }
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread, as viewModelScope launches
     * do by default.
     */
    suspend fun fetchTicketDetail(id: String) {
        progressLiveData.value = true
        val couponDetail = CouponRemoteSource().fetchCouponDetail(id)
        progressLiveData.value = false
        // On failure only the progress flag changes, so any earlier ticket values stay on screen.
        if (couponDetail is ApiResult.Success) {
            val data = couponDetail.data.data
            val ticket = data.toTicket()
            ticketLiveData.value = ticket
            imageLiveData.value = ticket.imageUrl
            titleLiveData.value = ticket.title
            contentLiveData.value = ticket.content
            val points = AppSession.bonus
            val canExchange = points >= ticket.exchangePoint
            exchangeAvailableLiveData.value = canExchange
            // With a balance of 50, a 0-point ticket shows "點擊領取" and a 30-point ticket shows "30點
            // 點數兌換". An 80-point ticket shows the insufficient-points label and disables the
            // button.
            if (canExchange) {
                if (ticket.exchangePoint == 0) {
                    exchangeTitleLiveData.value = "點擊領取"
                } else {
                    exchangeTitleLiveData.value = String.format("%d點 點數兌換", ticket.exchangePoint)
                }
            } else if (!canExchange) {
                exchangeTitleLiveData.value = "現有點數不足，無法兌換"
            }
        }
    }
}
