/*
 * Holds the reward card for the detail screen and refreshes it from the server. bindCard must run
 * first: it reads the card from a bundle and publishes the card, its name and its store image.
 * getRewardCardDetail fetches only once a card is stored. A successful fetch publishes a rebuilt
 * card on refreshRewardCardLiveData, and any other result clears cardLiveData.
 */
package com.lanlania.app.feature.member.rewardcard

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlania.app.data.RewardCard
import com.lanlania.app.data.analytics.AnalyticsTracker
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ItemListViewEvent
import com.lanlania.app.data.analytics.ItemViewEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.repository.remote.ApiResult
import kotlinx.coroutines.launch
import app.auth.PointcardRepository

class RewardCardDetailViewModel : ViewModel() {

    /**
     * bindCard sets this to the bound card, and a failed detail fetch resets it to null, so
     * observers must handle null.
     */
    val cardLiveData: MutableLiveData<RewardCard?> = MutableLiveData()

    val refreshRewardCardLiveData: MutableLiveData<RewardCard?> = MutableLiveData()

    val titleLiveData: MutableLiveData<String?> = MutableLiveData()

    /**
     * Stays null until bindCard finds a card, and while it is null getRewardCardDetail launches
     * nothing.
     */
    var currentCardData: RewardCard? = null

    val storeImageLiveData: MutableLiveData<String?> = MutableLiveData()

    fun bindCard(bundle: Bundle?) {
        // A null bundle or a missing card entry returns early and leaves every field unchanged.
        val data = bundle?.getParcelable<RewardCard>("card") ?: return
        this.currentCardData = data
        cardLiveData.value = data
        titleLiveData.value = data.name
        storeImageLiveData.value = data.storeImage
    }

    fun getRewardCardDetail() {
        this.currentCardData?.let { card ->
            viewModelScope.launch {
                // Each fetch creates a new repository and asks for the stored card's id.
                val response = PointcardRepository().getPointcardDetail(card.id)
                if (response is ApiResult.Success) {
                    val data = response.data.data
                    // The card is rebuilt from the response payload, which passes in its current,
                    // maximum and gift points.
                    val newRewardCard = data.toRewardCardWithPoints(
                        data.currentPoints, data.maxPoints, data.getGiftPoints
                    )
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    refreshRewardCardLiveData.value = newRewardCard
                } else {
                    cardLiveData.value = null
                }
            }
        }
    }

    /**
     * These methods forward each argument to AnalyticsTracker and keep no state in this view model.
     */
    fun itemListView(event: ItemListViewEvent) {
        AnalyticsTracker.itemListView(event)
    }

    fun itemView(event: ItemViewEvent) {
        AnalyticsTracker.itemView(event)
    }

    fun click(event: ClickEvent) {
        AnalyticsTracker.click(event)
    }

    fun screenView(view: ScreenView) {
        AnalyticsTracker.screenView(view)
    }

    fun setCountryCode(code: String) {
        AnalyticsTracker.setCountryCode(code)
    }

    fun setBirthday(birthday: String) {
        AnalyticsTracker.setBirthday(birthday)
    }

    fun setGender(gender: String) {
        AnalyticsTracker.setGender(gender)
    }

    fun setMemberShipID(memberId: Int) {
        AnalyticsTracker.setMemberShipID(memberId)
    }

    fun setMemberShipName(name: String) {
        AnalyticsTracker.setMemberShipName(name)
    }

    fun setUserID(userId: String) {
        AnalyticsTracker.setUserID(userId)
    }

}
