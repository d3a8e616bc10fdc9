/*
 * Fetches the reward card list from PointcardRepository in viewModelScope and publishes it in
 * rewardCardListLiveData, turning the inherited progressLiveData on and off around the request.
 */
package com.lanlania.app.feature.member.rewardcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanlania.app.data.RewardCard
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.PointcardApi
import app.core.AnalyticsViewModel
import kotlinx.coroutines.launch
import app.auth.PointcardRepository

class RewardCardViewModel : AnalyticsViewModel() {
    val rewardCardListLiveData: MutableLiveData<List<RewardCard>> = MutableLiveData()

    fun fetchRewardCard() {
        viewModelScope.launch {
            progressLiveData.value = true
            val result = PointcardRepository().getPointcardList()
            // Progress is cleared before the result is checked, so it also stops when the request
            // fails.
            progressLiveData.value = false
            // Any non-success result is dropped: the list keeps its previous value and no error is
            // published.
            when (result) {
                is ApiResult.Success -> {
                    val mergePointCards: PointcardApi.MergePointCard = result.data.data
                    val rewardCardList: List<RewardCard> = mergePointCards.rewardCards
                    rewardCardListLiveData.value = rewardCardList
                }
                else -> {}
            }
        }
    }
}
