package com.lanlania.app.feature.member.pointhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.core.OneShotEvent
import app.session.AppSession
import com.lanlania.app.data.PointHistory
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The member's point balance, the points about to expire with their date
 * (Member/GetMemberShipAccumulation) and the point history (Member/GetBonusHistory), loaded by
 * pages: the server answers one page of rows and the offset of the next one, null after the last.
 */
class PointHistoryViewModel : ViewModel() {

    /** The one page of the pager, with the months of history it looks back. */
    val pageMap: Map<Int, Page> = linkedMapOf(0 to Page(12))

    val progressLiveData = MutableLiveData<Boolean>()

    /** The rows of every page, in page order, once the first load has ended. */
    val finishLiveData = MutableLiveData<OneShotEvent<List<List<PointHistory>>>>()

    val pointLivedata = MutableLiveData<String>()
    val pointExpireLivedata = MutableLiveData<String>()
    val pointExpireDateLivedata = MutableLiveData<String>()

    class Page(val dateInterval: Int) {
        val liveData = MutableLiveData<List<PointHistory>>()
        var histories: List<PointHistory> = emptyList()

        /** Offset of the next rows; null when the server has no more. */
        var next: Int? = null
        var isLoading = false
    }

    /** Loads the history and the balance at once. */
    fun fetchPointHistory() {
        viewModelScope.launch {
            progressLiveData.value = true
            awaitAll(
                async { fetchPointHistoryStepOne(this@PointHistoryViewModel) },
                async { fetchPointHistoryStepTwo(this@PointHistoryViewModel) }
            )
            progressLiveData.value = false
            finishLiveData.value = OneShotEvent(pageMap.values.map { it.histories })
        }
    }

    /**
     * Loads the first rows of one page again. A failed request leaves the page as it was (empty on
     * the first load).
     */
    suspend fun fetch(index: Int) {
        val state = pageMap[index] ?: return
        val result = MemberRepository().fetchPointHistory(state.dateInterval, null)
        if (result is ApiResult.Success) {
            state.histories = result.data.data.bonusHistories.map { it.toPointHistory() }
            state.next = result.data.data.next
            state.liveData.value = state.histories
        }
    }

    /**
     * Appends the next rows of a page, when the server has more and no load of that page is
     * running.
     */
    fun fetchMore(index: Int) {
        val state = pageMap[index] ?: return
        val next = state.next ?: return
        if (state.isLoading) return
        state.isLoading = true
        viewModelScope.launch {
            progressLiveData.value = true
            val result = MemberRepository().fetchPointHistory(state.dateInterval, next)
            progressLiveData.value = false
            if (result is ApiResult.Success) {
                state.histories = state.histories + result.data.data.bonusHistories.map { it.toPointHistory() }
                state.next = result.data.data.next
                state.liveData.value = state.histories
            }
            state.isLoading = false
        }
    }

    /**
     * The balance, and the points about to expire: with none, a fixed label stands in place of
     * the date, as on the member home.
     */
    suspend fun fetchMemberShipAccumulation() {
        val result = MemberRepository().submitMembershipAccumulation()
        if (result is ApiResult.Success) {
            val accumulation = result.data.data
            pointLivedata.value = AppSession.numberFormat.format(accumulation.bonus)
            pointExpireLivedata.value = accumulation.expiringSoonBonus.toString()
            pointExpireDateLivedata.value = if (accumulation.expiringSoonBonus == 0) {
                "即將到期點數"
            } else {
                sdf.format(accumulation.expiredDtm) + " 到期"
            }
        }
    }

    companion object {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }
}

/**
 * Suspends until fetch returns; any exception from it reaches the caller.
 */
suspend fun fetchPointHistoryStepOne(model: PointHistoryViewModel) {
    model.fetch(0)
}

/**
 * Suspends until the accumulation fetch returns; its exceptions propagate here.
 */
suspend fun fetchPointHistoryStepTwo(model: PointHistoryViewModel) {
    model.fetchMemberShipAccumulation()
}
