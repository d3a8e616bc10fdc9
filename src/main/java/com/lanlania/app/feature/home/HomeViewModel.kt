/*
 * Drives the home screen by loading banners, quick-entry slots, news, unread-notification state,
 * bonus counts and popup announcements, and publishing each result into LiveData for the UI.
 * refresh() starts all loaders concurrently in viewModelScope and signals finishLiveData once
 * every one has returned, while fetchMemberCard does the same for member-card data behind a
 * progress flag. A failed ApiResult leaves the matching LiveData unchanged. Session-wide values
 * such as token, login state, bonus, ticket and unread flag live in AppSession and are only
 * exposed here. Popup announcements are skipped for the day whose date setDoNotRemindToday stored
 * in the "system" preferences.
 */
package com.lanlania.app.feature.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.auth.BonusInfoLoader
import app.auth.NewsListRequests
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.network.ApiClient
import app.session.AppSession
import app.session.PreferenceHelper
import com.lanlania.app.data.Announce
import com.lanlania.app.data.Gallery
import com.lanlania.app.data.News
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.service.IndexInfoApi
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class HomeViewModel : AnalyticsViewModel() {

    val bannerLiveData = MutableLiveData<List<Gallery>>()
    val newsLiveData = MutableLiveData<List<News>>()
    val slotsLiveData = MutableLiveData<List<IndexInfoApi.Slot?>>()
    val memberCardFinishLiveData = MutableLiveData<OneShotEvent<Unit>>()
    val turnSecLiveData = MutableLiveData<Int>()

    val popupAnnounceLiveData = MutableLiveData<List<Announce>>()

    fun refresh() {
        // The seven loaders run as children of this one coroutine, so an exception thrown by any
        // of them cancels the others and finishLiveData is never set.
        viewModelScope.launch {
            awaitAll(
                async { isLogin() },
                async { fetchBanner() },
                async { fetchFastEntry() },
                async { fetchBonusAndTicketNumber() },
                async { fetchNews() },
                async { fetchNotification() },
                async { getPopupAnnounce() }
            )

            // This is set only after all seven loaders have completed, whether or not their
            // requests succeeded.
            finishLiveData.value = OneShotEvent(Unit)
        }
    }

    /**
     * These getters return AppSession's shared LiveData instead of holding copies here, so values
     * written by other screens show up here too, and values written here show up there.
     */
    val accessTokenLiveData get() = AppSession.accessTokenLiveData
    val isLoginLiveData get() = AppSession.isLoginLiveData
    val logoutLiveData get() = AppSession.logoutLiveData
    val bonusLiveData get() = AppSession.bonusLiveData
    val ticketLiveData get() = AppSession.ticketLiveData
    val couponLiveData get() = AppSession.couponLiveData
    val hasNewMessageLiveData get() = AppSession.hasNewMessageLiveData

    suspend fun getAccessToken() = AppSession.getAccessToken()
    /**
     * The load runs in viewModelScope, so clearing the ViewModel cancels it and the await throws
     * CancellationException.
     */
    suspend fun getMemberNo() = viewModelScope.async {
        MemberRepository().loadMemberNo()
    }.await()

    suspend fun isLogin() {
        AppSession.isLoggedIn()
    }

    fun isLoginNow(): Boolean {
        // Reads only the values present right now: it returns false until AppSession has posted
        // both a non-empty token and a non-empty member number.
        return !AppSession.accessTokenLiveData.value.isNullOrEmpty() && !AppSession.memberNoLiveData.value.isNullOrEmpty()
    }

    /**
     * 取得最新公告
     */
    suspend fun fetchNews()  {
        val result = NewsListRequests.fetchNewsList(true)
        if (result is ApiResult.Success) {
            val response = result.data.data
            newsLiveData.value = response.newst.map { it.toNews() }
        }
    }

    suspend fun fetchBonusAndTicketNumber() {
        val result = BonusInfoLoader().fetchBonusAndTicketNumber()
        if (result is ApiResult.Success) {
            val response = result.data.data
        }
    }

    /**
     * 檢查是否有未讀通知：先看類型 1，沒有才看類型 2
     */
    suspend fun fetchNotification() {
        // Both requests start at once in viewModelScope rather than in the caller's scope, so the
        // type-2 request runs even when its result ends up unused. `isRead == false` also skips
        // messages whose flag is null.
        val fetchUser = viewModelScope.async {
            val result = MemberRepository().fetchNotificationList(1)
            if (result is ApiResult.Success) {
                val messages = result.data.data.notification.map { it.toMessage() }
                messages.filter { it.isRead == false }
            } else {
                emptyList()
            }
        }
        val fetchSystem = viewModelScope.async {
            val result = MemberRepository().fetchNotificationList(2)
            if (result is ApiResult.Success) {
                val messages = result.data.data.notification.map { it.toMessage() }
                messages.filter { it.isRead == false }
            } else {
                emptyList()
            }
        }

        val unreadUserMessages = fetchUser.await()
        if (unreadUserMessages.isNotEmpty()) {
            AppSession.hasNewMessageLiveData.value = true
            // Returns early without awaiting the system list, so one unread user message is enough
            // to set the flag.
            return
        }

        val unreadSystemMessages = fetchSystem.await()
        // Example: the user list has no unread messages and the system list has two, so the flag
        // is true; if both lists are empty or their requests failed, it is false.
        AppSession.hasNewMessageLiveData.value = unreadSystemMessages.isNotEmpty()
    }

    suspend fun fetchBanner() {
        val body = IndexInfoApi.IndexInfoBody()
        val result = ApiClient.getIndexInfoApi().fetchBanner(body)

        if (result is ApiResult.Success) {
            bannerLiveData.value = result.data.data.banners.map { it.toGallery() }
        }
    }

    suspend fun fetchFastEntry() {
        val body = IndexInfoApi.IndexInfoBody()
        val result = ApiClient.getIndexInfoApi().fetchFastEntry(body)

        if (result is ApiResult.Success) {
            val response = result.data.data
            val fastEntryList: List<IndexInfoApi.Slot?>
            // slotD is optional. When it is null the list has three entries, otherwise four, and
            // slots A–C may still be null elements.
            if (response.slotD == null) {
                fastEntryList = listOf(response.slotA, response.slotB, response.slotC)
            } else {
                fastEntryList = listOf(response.slotA, response.slotB, response.slotC, response.slotD)
            }
            slotsLiveData.value = fastEntryList
        }
    }

    fun getTurnSecFromSystem(){

        // Copies the interval a single time; later changes in SystemRepository are not picked up
        // until this is called again.
        turnSecLiveData.value = SystemRepository.refreshIntervalSeconds
    }

    companion object {
        const val DEFAULT_BANNER_SECOND = 3
    }


    // member
    suspend fun fetchMember() {
        val memberRepo = MemberRepository()
        val result = memberRepo.fetchMemberCard()
        if (result is ApiResult.Success) {
            val response = result.data.data
        }
    }

    fun fetchMemberCard() {
        viewModelScope.launch {
            // The progress flag brackets both loaders, which run in parallel.
            progressLiveData.value = true

            awaitAll(
                async { fetchMember() },
                async { fetchBonusAndTicketNumber() }
            )

            progressLiveData.value = false
            memberCardFinishLiveData.value = OneShotEvent(Unit)
        }
    }

    suspend fun getPopupAnnounce() {
        val preferences = PreferenceHelper.sharedPreferences("system")
        // Missing preferences or an empty stored value skip the check and go straight to the
        // fetch.
        preferences?.getString("lastHomePopupDoNotShowDate", "")?.let { lastShowDate ->
            if (lastShowDate.isNotEmpty()) {
                // parse throws ParseException if the stored text does not begin with a valid
                // yyyy-MM-dd date.
                val targetDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(lastShowDate)
                val currentDate = System.currentTimeMillis()
                val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDate)
                // The stored value and today's date are compared as text in the same pattern, so
                // the popup stays hidden only while they match exactly.
                if (formattedDate == lastShowDate) {
                    return
                }
            }
        }

        val result = ApiClient.getIndexInfoApi().fetchPopupAnnounce(IndexInfoApi.PopupAnnounceBody())
        if (result is ApiResult.Success) {
            val response = result.data.data
            popupAnnounceLiveData.value = response.announce.map { it.toAnnounce() }
        }
    }

    fun setDoNotRemindToday() {
        val timestamp = System.currentTimeMillis()
        // Writes the same key and pattern that getPopupAnnounce compares against, so the popup
        // returns once the device's local date changes. apply() saves the value asynchronously.
        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp)
        PreferenceHelper.sharedPreferences("system")
            ?.edit()
            ?.putString("lastHomePopupDoNotShowDate", formattedDate)
            ?.apply()
    }
}
