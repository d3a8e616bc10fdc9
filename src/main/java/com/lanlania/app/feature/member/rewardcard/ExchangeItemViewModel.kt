/*
 * Loads the detail of one exchange item and redeems it. bindExchangeItem reads the card's points
 * and the item from a Bundle, then starts the detail fetch. The fetch publishes the item, a cost
 * label, whether the points cover the cost, and the content text to the LiveData fields.
 * exchangeGift sends the redeem request and reports success through finishLiveData or the error
 * message through errorToastLiveData. The card is read before the fetch is launched, so
 * rewardCardPoint is already set when availability is computed.
 */
package com.lanlania.app.feature.member.rewardcard

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.PointcardRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import com.lanlania.app.data.ExchangeItem
import com.lanlania.app.data.RewardCard
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.launch

class ExchangeItemViewModel : AnalyticsViewModel() {

    /**
     * Points held on the card. It stays 0 when the bundle has no card, which marks any item with a
     * positive cost as unavailable.
     */
    var rewardCardPoint = 0
    val exchangeItemLiveData = MutableLiveData<ExchangeItem>()
    val exchangeLiveData = MutableLiveData<String>()
    val exchangeAvailableLiveData = MutableLiveData<Boolean>()
    val contentLiveData = MutableLiveData<String>()

    fun bindExchangeItem(bundle: Bundle?) {
        bundle?.let {
            bundle.getParcelable<RewardCard>("reward_card")?.let {
                rewardCardPoint = it.point
            }
            bundle.getParcelable<ExchangeItem>("exchange_item")?.let {
                fetchExchangeItemDetail(it)
            }
        }
    }

    /**
     * Sends the redeem request without comparing points to cost here; availability is published
     * separately by fetchExchangeItemDetail.
     */
    fun exchangeGift(exchangeItem: ExchangeItem) {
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
    }

    fun fetchExchangeItemDetail(exchangeItem: ExchangeItem) {
        viewModelScope.launch {
            progressLiveData.value = true
            val repository = PointcardRepository()
            val apiResult = repository.redeemGiftDetail(exchangeItem.id)
            progressLiveData.value = false
            if (apiResult is ApiResult.Success) {
                val responseItem =
                    apiResult.data
                        .data
                        .toExchangeItem()
                exchangeItemLiveData.value = responseItem
                exchangeLiveData.value = String.format("%d枚 集章兌換", responseItem.cost)
                // Equal counts pass: 5 points against a cost of 5 is available, against 6 it is
                // not.
                exchangeAvailableLiveData.value = rewardCardPoint >= responseItem.cost
                contentLiveData.value = responseItem.content
            } else {
                // Fall back to the item passed in when the detail request fails
                exchangeItemLiveData.value = exchangeItem
                exchangeLiveData.value = String.format("%d枚 集章兌換", exchangeItem.cost)
                // contentLiveData is not set on this path, so it keeps whatever value it had
                // before.
                exchangeAvailableLiveData.value = rewardCardPoint >= exchangeItem.cost
            }
        }
    }

}
