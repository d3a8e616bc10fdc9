package com.lanlania.app.feature.member.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.core.OneShotEvent
import com.lanlania.app.data.Transaction
import com.lanlania.app.data.analytics.AnalyticsTracker
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The transaction records (Member/GetTranRecord) of the four period tabs, each loaded by pages:
 * the server answers one page of rows and the offset of the next one, null after the last.
 */
class TransactionViewModel : ViewModel() {

    /**
     * One page state per tab position, with the months it looks back (近一個月, 近三個月, 近半年,
     * 近一年).
     */
    val pageMap: Map<Int, Page> = linkedMapOf(0 to Page(1), 1 to Page(3), 2 to Page(6), 3 to Page(12))

    val progressLiveData = MutableLiveData<Boolean>()

    /** The rows of every tab, in tab order, once the first load of all four has ended. */
    val finishLiveData = MutableLiveData<OneShotEvent<List<List<Transaction>>>>()

    class Page(val dateInterval: Int) {
        val liveData = MutableLiveData<List<Transaction>>()
        var transactions: List<Transaction> = emptyList()

        /** Offset of the next rows; null when the server has no more. */
        var next: Int? = null
        var isLoading = false
    }

    fun screenView(view: ScreenView) {
        AnalyticsTracker.screenView(view)
    }

    /** Loads the first rows of every tab at once. */
    fun fetchTransactions() {
        viewModelScope.launch {
            progressLiveData.value = true
            awaitAll(
                async { fetchPage0() },
                async { fetchPage1() },
                async { fetchPage2() },
                async { fetchPage3() }
            )
            progressLiveData.value = false
            finishLiveData.value = OneShotEvent(pageMap.values.map { it.transactions })
        }
    }

    /**
     * Loads the first rows of one tab again. A failed request leaves the tab as it was (empty on
     * the first load).
     */
    suspend fun fetch(page: Int) {
        val state = pageMap[page] ?: return
        val result = MemberRepository().fetchTransactionRecords(state.dateInterval, null)
        if (result is ApiResult.Success) {
            state.transactions = result.data.data.records.map { it.toTransaction() }
            state.next = result.data.data.next
            state.liveData.value = state.transactions
        }
    }

    internal suspend fun fetchPage0() {
        // This thin wrapper fixes the page index at 0, and the other pages use 1 to 3.
        fetch(0)
    }

    internal suspend fun fetchPage1() {
        // This thin wrapper fixes the page index at 1, and the other pages use 0, 2 and 3.
        fetch(1)
    }

    internal suspend fun fetchPage2() {
        // This thin wrapper fixes the page index at 2, and the other pages use 0, 1 and 3.
        fetch(2)
    }

    internal suspend fun fetchPage3() {
        // This thin wrapper fixes the page index at 3, and the other pages use 0 to 2.
        fetch(3)
    }

    /**
     * Appends the next rows of a tab, when the server has more and no load of that tab is running.
     */
    fun fetchMore(page: Int) {
        val state = pageMap[page] ?: return
        val next = state.next ?: return
        if (state.isLoading) return
        state.isLoading = true
        viewModelScope.launch {
            progressLiveData.value = true
            val result = MemberRepository().fetchTransactionRecords(state.dateInterval, next)
            progressLiveData.value = false
            if (result is ApiResult.Success) {
                state.transactions = state.transactions + result.data.data.records.map { it.toTransaction() }
                state.next = result.data.data.next
                state.liveData.value = state.transactions
            }
            state.isLoading = false
        }
    }
}
