/*
 * Backs a member screen by loading the member card, bonus info, quick-entry functions,
 * notifications and spend/visit progress, then exposing the results as LiveData fields.
 * fetchMemberCard and refresh each start their loads as parallel async jobs in viewModelScope and
 * post a one-shot finish event once every job has returned. fetchMemberShipAccumulation reads the
 * tier from tierLiveData, so it depends on fetchMember having run first; refresh enforces this by
 * awaiting the member job. Bonus and unread-message state live in AppSession and are only proxied
 * here. Failed results are dropped, except in the bonus load, which can post a toast event.
 */
package com.lanlania.app.feature.member.member

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.auth.BonusInfoLoader
import app.auth.NewsListRequests
import app.core.BaseViewModel
import app.core.OneShotEvent
import app.network.ApiClient
import app.session.AppSession
import com.lanlania.app.R
import com.lanlania.app.data.FastFunc
import com.lanlania.app.data.MemberTier
import com.lanlania.app.data.Message
import com.lanlania.app.data.News
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.ApiResultCallAdapterFactory
import com.lanlania.app.repository.remote.api.service.MemberApi
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MemberViewModel(application: Application) : BaseViewModel(application) {

    fun getSystemTurnSec() {
        // Converts the repository's seconds to milliseconds for the flipper, e.g. 5 becomes 5000.
        flipperIntervalLivedata.value = SystemRepository.refreshIntervalSeconds * 1000
    }

    fun checkGreetingTemplate(name: String): String {
        // Uses the device-local hour (0–23): 3–10 picks the morning template, 11–16 the afternoon
        // one, and everything else the evening one, so 1 a.m. gets the evening greeting.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            hour in 3..10 -> "早安！$name"
            hour in 11..16 -> "午安！$name"
            else -> "晚安！$name"
        }
    }

    suspend fun fetchMember() {
        // On any non-success result nothing is updated, so every field keeps its previous value.
        // On a first load this leaves the tier unset.
        when (val onResult = MemberRepository().fetchMemberCard()) {
            is ApiResult.Success -> {
                val memberResponse = onResult.data.data
                greetingsLiveData.value = checkGreetingTemplate(memberResponse.memberName)
                memberNumberLiveData.value = String.format("會員卡號 %s", memberResponse.memberCardNo)
                promoCodeLiveData.value = memberResponse.inviteCode
                // inviteMsg is a plain field, not LiveData, so nothing is notified when it
                // changes; read it only after the load has finished.
                inviteMsg = memberResponse.inviteMsg
                // The tier set here is what fetchMemberShipAccumulation later reads to choose its
                // targets.
                tierLiveData.value = memberResponse.memberShip.toMemberTier()
                endDateLiveData.value = memberResponse.cardEndDate
                birthdayLiveData.value = memberResponse.birthday
            }
            else -> {}
        }
    }

    fun fetchMemberCard() {
        viewModelScope.launch {
            // The progress flag stays on until both the member and the bonus job have returned.
            progressLiveData.value = true
            // Both jobs are started before either is awaited, so the two requests run at the same
            // time.
            val jobMember = viewModelScope.async {
                fetchMember()
            }
            val jobBonusInfo = viewModelScope.async {
                fetchBonusAndTicketNumber()
            }
            awaitAll(jobMember, jobBonusInfo)
            progressLiveData.value = false
            // Posted after both jobs return, whether or not either request succeeded.
            memberCardFinishLiveData.value = OneShotEvent(Unit)

        }
    }

    fun refresh() {
        viewModelScope.launch {
            val jobMember = viewModelScope.async {
                fetchMember()
            }
            val jobGeneralUseFunc = viewModelScope.async {
                fetchFastEntry()
            }

            val jobNotification = viewModelScope.async {
                fetchNotification()
            }
            // The spend and visit targets follow the tier, so the member card comes first.
            val jobCost = viewModelScope.async {
                jobMember.await()
                // Runs only after jobMember has completed, so tierLiveData already holds the new
                // tier if that call succeeded.
                fetchMemberShipAccumulation()
            }
            awaitAll(jobMember, jobGeneralUseFunc, jobNotification, jobCost)
            finishLiveData.value = OneShotEvent(Unit)
        }
    }

    suspend fun fetchFastEntry() {
        when (val onResult = ApiClient.getMemberApi().getFuncEntry(MemberApi.FuncEntryBody())) {
            is ApiResult.Success -> {
                val funcEntryResponse = onResult.data.data
                // Keeps only entries whose isEnable is exactly true, dropping false and null, then
                // sorts ascending by order. For example, orders 3 and 1 enabled with 2 disabled
                // gives [1, 3].
                val funcList = funcEntryResponse.appFunc.map { it.toFastFunc() }
                    .filter { func -> func.isEnable == true }
                    .sortedBy { func -> func.order }
                fastFuncListLiveData.value = funcList
            }
            else -> {}
        }
    }

    suspend fun fetchMemberShipAccumulation() {
        when (val onResult =
            MemberRepository().submitMembershipAccumulation()) {
            is ApiResult.Success -> {
                val memberShipAccumulationResponse = onResult.data.data
                // Tier codes 1–4 select a visit target. Any other code, or a tier that was never
                // set, yields 0, so the text reads like "5 / 0".
                val countLimit = when (tierLiveData.value?.code) {
                    1 -> TIER_1_COUNT_LIMIT
                    2 -> TIER_2_COUNT_LIMIT
                    3 -> TIER_3_COUNT_LIMIT
                    4 -> TIER_4_COUNT_LIMIT
                    else -> 0
                }

                val amountLimit = when (tierLiveData.value?.code) {
                    1 -> TIER_1_SPENT_LIMIT
                    2 -> TIER_2_SPENT_LIMIT
                    3 -> TIER_3_SPENT_LIMIT
                    4 -> TIER_4_SPENT_LIMIT
                    else -> 0
                }

                // For example, a tier 1 member who spent 12345 gets "12,345 / 10,000".
                postMemberSpent(
                    memberShipAccumulationResponse.totalConsumptionCost,
                    amountLimit
                )
                postMemberCount(
                    memberShipAccumulationResponse.totalConsumptionCnt,
                    countLimit
                )

                expirePointLiveData.value =
                    memberShipAccumulationResponse.expiringSoonBonus.toString()
                // With zero expiring points a fixed label replaces the date. Otherwise expiredDtm
                // is printed as yyyy/MM/dd followed by the expiry suffix.
                if (memberShipAccumulationResponse.expiringSoonBonus == 0) {
                    expireDateLiveData.value = "即將到期點數"
                } else {
                    expireDateLiveData.value =
                        sdf.format(memberShipAccumulationResponse.expiredDtm) + " 到期"
                }
            }
            else -> {}
        }
    }

    fun fetchMessage(id: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            // Fetches the whole non-banner news list and picks the first entry whose nmId equals
            // id. If nothing matches or the call fails, no event is posted. The progress flag is
            // cleared before the result is inspected.
            val result = NewsListRequests.fetchNewsList(isBanner = false)
            progressLiveData.value = false
            when (result) {
                is ApiResult.Success -> {
                    val newsList = result.data.data
                    val focus = newsList.newst.find { x -> id == x.nmId }?.toNews()
                    if (focus != null) {
                        newsLiveData.value = OneShotEvent(focus)
                    }
                }
                else -> {}
            }
        }
    }

    // The unread badge is set from the mode 2 list first; the mode 1 list is only awaited when that one has nothing unread.
    suspend fun fetchNotification() {
        // Both lists are requested at once. Only this MY_MESSAGE list is also published to
        // noticeLiveData for display.
        val jobNotification = viewModelScope.async {
            when (
                val onResult =
                    MemberRepository()
                        .fetchNotificationList(mode = MY_MESSAGE)
            ) {
                is ApiResult.Success -> {
                    val notificationResponse = onResult.data.data
                    val notificationList =
                        notificationResponse.notification.map { it.toMessage() }
                    noticeLiveData.value = notificationList
                    // Unread means isRead is false; an entry with a null isRead is treated as
                    // read.
                    notificationList.filter { it.isRead?.not() ?: false }
                }
                else -> listOf()
            }
        }

        val jobMessage = viewModelScope.async {
            when (
                val onResult = MemberRepository().fetchNotificationList(mode = PROMOTION)
            ) {
                is ApiResult.Success -> {
                    val notificationResponse = onResult.data.data
                    val notificationList =
                        notificationResponse.notification.map { it.toMessage() }
                    notificationList.filter { it.isRead?.not() ?: false }
                }
                else -> listOf()
            }
        }

        val noticeList = jobNotification.await()
        if (noticeList.isNotEmpty()) {
            AppSession.hasNewMessageLiveData.value = true
            // Returning here leaves jobMessage running, and its result is never used.
            return
        }
        val messageList = jobMessage.await()
        // The badge is cleared only when the MY_MESSAGE list had nothing unread and neither does
        // the PROMOTION list.
        AppSession.hasNewMessageLiveData.value = messageList.isNotEmpty()
    }

    suspend fun fetchBonusAndTicketNumber() {
        // A success needs no handling in this method.
        when (val onResult = BonusInfoLoader().fetchBonusAndTicketNumber()) {
            is ApiResult.Success -> {
            }
            is ApiResult.Error -> {
                when (onResult.errorCode) {
                    // The data-is-null error is ignored without a toast; every other error code
                    // posts its toast message once.
                    ApiResultCallAdapterFactory.ApiResultCall.ApiError.getDataIsNullError().errorCode -> {
                    }
                    else -> errorToastLiveData.value =
                        OneShotEvent(onResult.toastMessage)
                }
            }
        }
    }


    /**
     * These getters return AppSession's shared LiveData, so the values are shared with every other
     * user of AppSession rather than owned by this view model.
     */
    val bonusLiveData
        get() = AppSession.bonusLiveData

    val accessTokenLiveData
        get() = AppSession.accessTokenLiveData

    val hasNewMessageLiveData
        get() = AppSession.hasNewMessageLiveData

    fun postMemberSpent(amount: Int, target: Int) {
        // The formatter groups thousands with commas, e.g. 1234567 gives "1,234,567"; zero gives
        // "0".
        val spent = formatter.format(amount).toString()
        val total = formatter.format(target).toString()
        val spannerString = SpannableString("$spent / $total")
        // Bold and the absolute size apply only to the spent part, characters 0 until
        // spent.length. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would also
        // take the style.
        spannerString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spent.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannerString.setSpan(
            AbsoluteSizeSpan(
                getApplication<Application>().applicationContext.resources.getDimensionPixelSize(R.dimen._12sdp)
            ),
            0,
            spent.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        memberSpentLiveData.value = spannerString
    }

    /**
     * Same layout as postMemberSpent, but for visit counts: the count part is bold and sized,
     * while " / target" keeps the default style.
     */
    fun postMemberCount(count: Int, target: Int) {
        val countString = formatter.format(count).toString()
        val targetString = formatter.format(target).toString()
        val spannerString = SpannableString("$countString / $targetString")
        spannerString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            countString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannerString.setSpan(
            AbsoluteSizeSpan(
                getApplication<Application>().applicationContext.resources.getDimensionPixelSize(R.dimen._12sdp)
            ),
            0,
            countString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        memberCountLiveData.value = spannerString
    }

    /**
     * Set by fetchMember and read by fetchMemberShipAccumulation to pick the spend and visit
     * targets.
     */
    val tierLiveData = MutableLiveData<MemberTier>()
    val greetingsLiveData = MutableLiveData<String>()
    val memberNumberLiveData = MutableLiveData<String>()
    val noticeLiveData = MutableLiveData<List<Message>>()
    val promoCodeLiveData = MutableLiveData<String>()
    val memberSpentLiveData = MutableLiveData<SpannableString>()
    val memberCountLiveData = MutableLiveData<SpannableString>()
    val expirePointLiveData = MutableLiveData<String>()
    val expireDateLiveData = MutableLiveData<String>()

    val memberCardFinishLiveData = MutableLiveData<OneShotEvent<Unit>>()
    val fastFuncListLiveData = MutableLiveData<List<FastFunc>>()
    val newsLiveData = MutableLiveData<OneShotEvent<News>>()
    val flipperIntervalLivedata = MutableLiveData<Int>()
    val endDateLiveData = MutableLiveData<String>()
    val birthdayLiveData = MutableLiveData<String>()

    var inviteMsg: String = ""

    companion object {
        /**
         * Companion formatters are shared by every instance. The date pattern uses the default
         * locale captured when the class loads.
         */
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val formatter: NumberFormat = DecimalFormat("###,###,###")
        /**
         * Mode values passed to fetchNotificationList; fetchNotification requests both.
         */
        const val PROMOTION = 1
        const val MY_MESSAGE = 2
        /**
         * Per-tier visit and spend targets, looked up by tier code 1–4. Tiers 2 and 3 use the same
         * values.
         */
        const val TIER_1_COUNT_LIMIT = 2
        const val TIER_1_SPENT_LIMIT = 10000
        const val TIER_2_COUNT_LIMIT = 12
        const val TIER_2_SPENT_LIMIT = 100000
        const val TIER_3_COUNT_LIMIT = 12
        const val TIER_3_SPENT_LIMIT = 100000
        const val TIER_4_COUNT_LIMIT = 6
        const val TIER_4_SPENT_LIMIT = 30000
    }
}
