/*
 * Loads the gifts a reward card can be exchanged for and redeems one of them. bindRewardCard
 * stores the card's points, publishes them, and starts the list fetch. The fetch flattens every
 * gift section into one list for exchangeListLiveData. exchangeGift checks cardPoint against the
 * item's cost before calling the redeem request, and a shortfall raises a one-shot alert instead.
 * Success signals finishLiveData, and failure posts the error message as a toast event.
 */
package com.lanlania.app.feature.member.rewardcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.PointcardRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import com.lanlania.app.data.ExchangeItem
import com.lanlania.app.data.RewardCard
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.launch

class ExchangeViewModel : AnalyticsViewModel() {

    val exchangeListLiveData = MutableLiveData<List<ExchangeItem>>()
    val userPointLiveData = MutableLiveData<Int>()
    val exchangeUnavailableAlertLiveData = MutableLiveData<OneShotEvent<String>>()
    /**
     * Zero until bindRewardCard runs, so exchangeGift rejects any item with a positive cost before
     * a card is bound.
     */
    var cardPoint: Int = 0

    fun bindRewardCard(card: RewardCard) {
        cardPoint = card.point
        userPointLiveData.value = cardPoint
        fetchExchangeItem(card.id)
    }

    fun exchangeGift(exchangeItem: ExchangeItem) {
        // Equal counts pass: 10 points buys a gift costing 10, but 9 points does not.
        if (cardPoint >= exchangeItem.cost) {
            viewModelScope.launch {
                progressLiveData.value = true
                val repository = PointcardRepository()
                val apiResult = repository.redeemGift(exchangeItem.id)
                progressLiveData.value = false
                when (apiResult) {
                    is ApiResult.Success -> {
                        finishLiveData.value = OneShotEvent(Unit)
                    }
                    is ApiResult.Error -> {
                        errorToastLiveData.value = OneShotEvent(apiResult.errorMessage)
                    }
                }
            }
        } else {
            exchangeUnavailableAlertLiveData.value = OneShotEvent("您的點數餘額不足")
        }
    }

    fun fetchExchangeItem(cardId: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            val repository = PointcardRepository()
            val apiResult = repository.redeemGiftList(cardId)
            progressLiveData.value = false
            // On failure exchangeListLiveData is left untouched and keeps its previous value.
            if (apiResult is ApiResult.Success) {
                val sections =
                    apiResult.data
                        .data
                        .pointcardGiftSection
                val items =
                    ArrayList<ExchangeItem>()
                // Sections are concatenated in order; for example, sections of 2 and 3 gifts give
                // a 5-item list.
                sections.forEach {
                    items.addAll(it.pointcardGift.map { gift ->
                        gift.toExchangeItem()
                    })
                }
                exchangeListLiveData.value = items
            }
        }
    }

}
