/*
 * Loads a point card's history through the repository in the view model's coroutine scope and
 * publishes the result for the screen to observe. Progress turns on before the request and off
 * after it, whatever the outcome.
 */
package com.lanlania.app.feature.member.rewardcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.auth.PointcardRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent

import com.lanlania.app.data.PointHistory
import com.lanlania.app.repository.remote.ApiResult

import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Locale

class RewardPointHistoryViewModel : AnalyticsViewModel() {

    companion object {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }

    val rewardPointLivedata = MutableLiveData<List<PointHistory>>()

    fun fetchRewardPointHistory(pointcardId: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            val res = PointcardRepository().getPointcardHistory(pointcardId)
            progressLiveData.value = false
            if (res is ApiResult.Success) {
                // Each history entry is converted on its own, so the list keeps the response's
                // order.
                rewardPointLivedata.value = res.data.data.pointcardHistories.map {
                    it.toPointHistory()
                }
            } else if (res is ApiResult.Error) {
                errorToastLiveData.value = OneShotEvent(res.toastMessage)
            }
            // Posted after success and after error alike, so observers get a finish event either
            // way.
            finishLiveData.value = OneShotEvent(Unit)
        }
    }

}
