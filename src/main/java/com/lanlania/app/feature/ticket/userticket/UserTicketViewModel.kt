/*
 * Holds the state for a ticket screen: the member's tickets grouped by status, a brand filter, and
 * URLs to open in a web page. Bundle arguments choose between a plain mode change and a mode
 * change that also builds a login URL for a target Uri. Network work runs in viewModelScope,
 * setting progressLiveData around each request and publishing results through LiveData. URLs and a
 * successful transfer are wrapped in OneShotEvent so that observers handle each one once.
 * brandList, selectedBrand and selectedLiveData share the same Brand objects.
 */
package com.lanlania.app.feature.ticket.userticket

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.auth.CouponRemoteSource
import app.core.AesCrypto
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.core.SsoUrls
import com.lanlania.app.data.Brand
import com.lanlania.app.data.UserTicket
import com.lanlania.app.feature.ticket.Mode
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import kotlinx.coroutines.launch

class UserTicketViewModel : AnalyticsViewModel() {
    val ticketModeLiveData = MutableLiveData<Mode>()
    val ticketModeOnlyLiveData = MutableLiveData<Mode>()
    val availableTicketLiveData = MutableLiveData<List<UserTicket>>()
    val usedTicketLiveData = MutableLiveData<List<UserTicket>>()
    val expiredTicketLiveData = MutableLiveData<List<UserTicket>>()
    val transferedTicketLiveData = MutableLiveData<List<UserTicket>>()
    val ticketUrlLiveData = MutableLiveData<OneShotEvent<String>>()
    val giveUserTicketSuccessLiveData = MutableLiveData<OneShotEvent<UserTicket>>()

    var selectedBrand = Brand("all", "全部", "", true, "")
    var brandList = ArrayList<Brand>()
    val brandListLiveData = MutableLiveData<List<Brand>>()
    val selectedLiveData = MutableLiveData<Brand>()

    /**
     * A null Bundle does nothing, and a missing "mode" leaves both mode LiveData unchanged even
     * when a target Uri is present.
     */
    fun bindArguments(args: Bundle?) {
        args?.let { bundle ->
            val mode = bundle.getParcelable<Mode>("mode")
            val uri = bundle.getParcelable<Uri>("target_uri")
            when (uri) {
                null -> mode?.let { switchMode(it) }
                else -> mode?.let { switchModeOnly(it, uri) }
            }
        }
    }

    fun fetchBrand() {
        // The list is filled only while it is empty, so later calls only re-post the same entries.
        // Its first entry is whatever selectedBrand holds at the first call.
        if (brandList.isEmpty()) {
            //重新塞入全部品牌這一格 只做存資的存取
            brandList.add(0, selectedBrand)
            // 從 SystemRepository 取得品牌列表的複本
            val hotBrands = SystemRepository.brands?.map { it.copy() }
            // When SystemRepository.brands is null, the list holds only that first brand.
            hotBrands?.forEach { brand ->
                brandList.add(brand)
            }
        }

        // 更新 LiveData 的值
        brandListLiveData.value = brandList
    }

    fun fetchBrandTicket() {
        // Each of the four coupon groups is tagged with its own status and sent to its own
        // LiveData. A non-success result keeps the previous lists and shows no error.
        viewModelScope.launch {
            progressLiveData.value = true
            val result =
                CouponRemoteSource().fetchMyCouponList()
            // Progress is cleared before the result is checked, so it is cleared on success and on
            // failure.
            progressLiveData.value = false

            when (result) {
                is ApiResult.Success -> {
                    val availableTicket =
                        result.data.data.canUsedCoupons.map {
                            it.toUserTicket(
                                UserTicketAdapter.Status.Available
                            )
                        }
                    val usedTicket =
                        result.data.data.usedCoupons.map {
                            it.toUserTicket(
                                UserTicketAdapter.Status.Used
                            )
                        }
                    val expiredTicket =
                        result.data.data.expiredCoupons.map {
                            it.toUserTicket(
                                UserTicketAdapter.Status.Expired
                            )
                        }
                    val transferedTicket =
                        result.data.data.transferCoupons.map {
                            it.toUserTicket(
                                UserTicketAdapter.Status.Transfered
                            )
                        }
                    availableTicketLiveData.value = availableTicket
                    usedTicketLiveData.value = usedTicket
                    expiredTicketLiveData.value = expiredTicket
                    transferedTicketLiveData.value = transferedTicket
                }
                else -> {}
            }
        }
    }

    /**
     * For example, "0912345678" (10 characters, leading 0) is sent as "912345678", while
     * "912345678" or an 11-character number is sent unchanged.
     */
    fun giveUserTicket(userTicket: UserTicket, memberMobile: String, mobileCountryCode: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            // 10 碼且以 0 開頭的手機號碼去掉開頭的 0
            val result =
                CouponRemoteSource().giveCoupon(userTicket.id, if (memberMobile.length == 10 && memberMobile.startsWith("0")) memberMobile.substring(1) else memberMobile, mobileCountryCode)
            progressLiveData.value = false

            when (result) {
                is ApiResult.Success -> {
                    // On success the given ticket is removed from the available list by id,
                    // without a refetch. A list that was never loaded stays null.
                    availableTicketLiveData.value?.let { tickets ->
                        availableTicketLiveData.value = tickets.filter { it.id != userTicket.id }
                    }
                    giveUserTicketSuccessLiveData.value = OneShotEvent(userTicket)
                }
                is ApiResult.Error -> {
                    // A null error message produces an event with empty text.
                    errorToastLiveData.value = OneShotEvent(result.errorMessage ?: "")
                }
            }
        }

    }

    fun loadUserTicketWeb() {
        viewModelScope.launch {
            val repo = MemberRepository()
            // If loadMemberNo returns null, no URL is emitted. The timestamp is in seconds and the
            // same value goes to the encryption and to the query.
            repo.loadMemberNo()?.let {
                val timeStamp = System.currentTimeMillis() / 1000
                // The builder has no scheme or host, so it yields a path starting with
                // "/order/ticket?", which is appended to the host string.
                val url = Uri.Builder()
                    .appendPath("order")
                    .appendPath("ticket")
                    .appendQueryParameter("login", "app")
                    .appendQueryParameter(
                        "channel",
                        "CHANNEL_ID_PLACEHOLDER "
                    ).appendQueryParameter("member", AesCrypto.encrypt(it, timeStamp))
                    .appendQueryParameter("timeStamp", timeStamp.toString())
                    .toString()
                ticketUrlLiveData.value = OneShotEvent("https://tickets.example$url")
            }
        }
    }

    /**
     * The previous brand's isSelect is cleared on the object itself, which is visible through
     * brandList as well. The target's flag is left as it is.
     */
    fun selectBrand(target: Brand) {
        selectedBrand.isSelect = false
        selectedBrand = target
        selectedLiveData.value = target
    }

    fun switchMode(mode: Mode) {
        ticketModeLiveData.value = mode
    }

    /**
     * The mode is published at once, and the login URL follows when SsoUrls.buildLoginUrl returns
     * inside the coroutine.
     */
    fun switchModeOnly(mode: Mode, uri: Uri) {
        ticketModeOnlyLiveData.value = mode
        viewModelScope.launch {
            val url = SsoUrls.buildLoginUrl(uri)
            ticketUrlLiveData.value = OneShotEvent(url)
        }
    }
}
