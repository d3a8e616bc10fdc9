/*
 * Holds the state of a ticket list screen. bindTicketLayout reads a TicketLayout from the Bundle,
 * sorts its tickets and keeps them as currentTicketList. selectBrand filters that list by brand
 * and switchPointMode reverses what is shown. exchangeTicket checks the session bonus, redeems the
 * ticket remotely, then reloads the user's coupons to find the redeemed one. bindTicketLayout has
 * to run first, because filtering and reversing have no list to work on until it does.
 */
package com.lanlania.app.feature.ticket

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.CouponRemoteSource
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.session.AppSession
import com.lanlania.app.data.Brand
import com.lanlania.app.data.Ticket
import com.lanlania.app.data.TicketLayout
import com.lanlania.app.feature.ticket.userticket.UserTicketAdapter
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import kotlinx.coroutines.launch

class TicketListViewModel() : AnalyticsViewModel() {


    /**
     * The list on screen. It may be a brand-filtered subset of currentTicketList, and it may be
     * reversed by the point mode.
     */
    val ticketListLiveData = MutableLiveData<List<Ticket>?>()
    /**
     * The full list, sorted ascending by points. Every brand filter starts from it, and nothing
     * reorders it after binding.
     */
    var currentTicketList: List<Ticket>? = null


    val brandListLiveData = MutableLiveData<ArrayList<Brand>>()
    val exchangeUnavailableAlertLiveData = MutableLiveData<OneShotEvent<String>>()

    val titleLiveData = MutableLiveData<String>()

    fun bindTicketLayout(bundle: Bundle?) {
        bundle?.let {
            val ticketLayout = it.getParcelable<TicketLayout>("ticket_layout")
            ticketLayout?.let { layout ->
                titleLiveData.value = layout.title
                // Points 50, 10, 30 become 10, 30, 50. This is the order used while pointMode is
                // DEC.
                currentTicketList = layout.ticketList.sortedBy { ticket -> ticket.exchangePoint }
                ticketListLiveData.value = currentTicketList
            }
        }
    }

   
    fun exchangeTicket(ticket: Ticket) {

        // The check uses only the local session balance. If it is short, no request is sent and an
        // alert event fires instead.
        if (AppSession.bonus >= ticket.exchangePoint) {
            viewModelScope.launch {

                progressLiveData.value = true

                val result = CouponRemoteSource().redeemCoupon(ticket.id)

                // Progress is cleared before branching, so it ends up off whether the call
                // succeeds or fails.
                progressLiveData.value = false

                when (result) {
                    is ApiResult.Error -> {
                        when (result.errorCode) {
                            // Only these four codes show the server's message. Any other error
                            // ends with progress cleared and no event.
                            304,
                            305,
                            306,
                            307 -> {
                                errorToastLiveData.value = OneShotEvent(result.errorMessage)
                            }
                        }
                    }
                    is ApiResult.Success -> {

                        val couponId = result.data.data.couponId

                        val couponListResult = CouponRemoteSource().fetchMyCouponList()
                        when (couponListResult) {
                            is ApiResult.Error -> {
                                // The redeem has already succeeded, so the screen still finishes,
                                // with a null payload.
                                finishLiveData.value = OneShotEvent(null)
                            }
                            is ApiResult.Success -> {
                                val updateTicket =
                                    couponListResult.data.data.canUsedCoupons.find { it.couponId == couponId }
                                // This is null when the coupon is not among canUsedCoupons, so the
                                // finish event can carry null.
                                val userTicket = updateTicket?.toUserTicket(UserTicketAdapter.Status.Available)


                                finishLiveData.value = OneShotEvent(userTicket)
                            }
                        }

                    }
                }
            }

        } else {
            exchangeUnavailableAlertLiveData.value = OneShotEvent("您的點數餘額不足")
        }


    }


    fun fetchBrand() {

        // The list is filled only once: the "all" entry at index 0, then copies of the
        // repository's brands.
        if (brandList.isEmpty()) {
            brandList.add(0, selectedBrand)
            brandList.addAll(SystemRepository.brands?.map { it.copy() } ?: emptyList())
        }

        brandListLiveData.value = brandList

    }

    var selectedBrand = Brand("all", "全部", "", true, "")
    var brandList = ArrayList<Brand>();
    val selectedLiveData = MutableLiveData<Brand>()

    fun selectBrand(target: Brand) {

        // Only the previous brand's flag is cleared here; the target's isSelect is left as it is.
        selectedBrand.apply {
            isSelect = false
        }

        selectedBrand = target
        // Filtered from the list in the order the point mode shows.
        val ticketList = if (pointMode == PointMode.INC) currentTicketList?.reversed() else currentTicketList

        // The filter runs on currentTicketList rather than on the displayed list, so changing
        // brand after narrowing still has every ticket available.
        if (target.id != "all") {
            ticketList?.let {
                ticketListLiveData.value =
                    it.filter {
                        // Tickets with null brands never match a specific brand.
                        it.brands?.any { it.bmId == target.id } == true
                    }
            }
        } else {
            ticketListLiveData.value = ticketList
        }

        selectedLiveData.value = target
    }

    sealed class PointMode {

        object INC : PointMode()
        object DEC : PointMode()
    }

    var pointMode: PointMode = PointMode.DEC
    val pointModeLiveData = MutableLiveData<PointMode>()

    fun switchPointMode(){

        pointMode = when(pointMode){
            PointMode.INC -> PointMode.DEC
            PointMode.DEC -> PointMode.INC
        }
        setPointMode()
        // The displayed list is reversed rather than re-sorted, so any brand filter stays in
        // place.
        sortTicket()
    }

    fun setPointMode(){
        pointModeLiveData.value = pointMode
    }

    private fun sortTicket(){
        // Reversing the current list keeps its filter; a null list stays null.
        ticketListLiveData.value = ticketListLiveData.value?.reversed()
    }
}
