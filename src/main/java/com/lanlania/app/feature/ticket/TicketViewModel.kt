/*
 * Backs the ticket screen by building a web ticket URL for the stored member and by refreshing
 * point info and theme layouts. loadTicketWeb hands the URL to the view once through a
 * OneShotEvent. refresh runs both fetches in parallel and signals completion only after both have
 * finished. Bonus values are read from the shared AppSession rather than held here.
 */
package com.lanlania.app.feature.ticket

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.CouponRemoteSource
import app.core.AesCrypto
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import com.lanlania.app.data.TicketLayout
import com.lanlania.app.repository.remote.ApiResult
import app.auth.MemberRepository
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.session.AppSession

class TicketViewModel : AnalyticsViewModel() {

    val ticketModeLiveData = MutableLiveData<Mode>()

    val ticketLayoutLiveData = MutableLiveData<List<TicketLayout>>()

    /**
     * Delegates to AppSession, so any observer sees the same bonus state as the rest of the app.
     */
    val bonusLiveData
        get() = AppSession.bonusLiveData

    val ticketUrlLiveData = MutableLiveData<OneShotEvent<String>>()

    fun loadTicketWeb() {
        viewModelScope.launch {
            val memberNo = MemberRepository().loadMemberNo()
            // Without a stored member number, no URL event is emitted.
            if (memberNo != null) {
                // Epoch seconds; the same value is both encrypted and sent in plain as timeStamp.
                val timeStamp = System.currentTimeMillis() / 1000
                // The member parameter carries the member number encrypted together with the timestamp
                val loginCode = AesCrypto.encrypt(memberNo, timeStamp)

                // The builder has no scheme or host, so its string form is just the query, for
                // example "?login=app&channel=...", appended to the base address.
                val url =
                    "https://tickets.example" + (Uri.Builder().appendQueryParameter("login", "app")
                        .appendQueryParameter("channel", "YOUR_CHANNEL_ID")
                        .appendQueryParameter("member", loginCode))
                        .appendQueryParameter(
                            "timeStamp", timeStamp.toString()
                        )
                ticketUrlLiveData.value = OneShotEvent(url)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Both fetches run concurrently; if either throws, awaitAll rethrows and the finish
            // event is skipped.
            awaitAll(
                viewModelScope.async { fetchPoint() },
                viewModelScope.async { fetchTicketLayout() },
            )

            finishLiveData.value = OneShotEvent(Unit)
        }
    }

    suspend fun fetchPoint() {
        MemberRepository().fetchPointInfo()
    }

    suspend fun fetchTicketLayout() {
        val couponResult = CouponRemoteSource().fetchThemes()

        // On any non-success result the previously published layout stays unchanged.
        if (couponResult is ApiResult.Success) {
            val themes = couponResult.data.data.theme

            val layout = themes.map { theme ->
                if (theme.layoutType == 2) {
                    theme.coupons.map { }
                }

                theme.toTicketLayout()
            }

            ticketLayoutLiveData.value = layout
        }
    }

    fun switchMode(mode: Mode) {
        ticketModeLiveData.value = mode
    }

    companion object {
        /**
         * Groups digits in threes, e.g. 1234567 becomes "1,234,567" where the locale uses commas.
         */
        val formatter: NumberFormat = DecimalFormat("###,###,###")
    }
}
