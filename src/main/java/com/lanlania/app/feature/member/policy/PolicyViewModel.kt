/*
 * Loads member benefits from the member API and exposes them as LiveData: a benefits URL, event
 * terms, the tiers sorted by order, and the selected tier with its index. fetchBenefits fills the
 * list and selects the first tier; switchTier only changes the selection and does nothing before a
 * list is loaded. A result that is not a success leaves every value unchanged.
 */
package com.lanlania.app.feature.member.policy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.core.AnalyticsViewModel
import app.network.ApiClient

import com.lanlania.app.data.MemberTier

import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberApi

import kotlinx.coroutines.launch

class PolicyViewModel: AnalyticsViewModel() {
    val memberBenefitsUrlLiveData = MutableLiveData<String>()
    val eventTermsLiveData = MutableLiveData<String>()
    val tierListLiveData = MutableLiveData<List<MemberTier>>()
    val tierIndexLiveData = MutableLiveData<Int>()
    val tierLiveData = MutableLiveData<MemberTier>()

    fun fetchBenefits(){
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value is allowed; progress is
            // cleared before the result is checked, so failures hide it too.
            progressLiveData.value = true
            val result  = ApiClient.getMemberApi().getBenefits(MemberApi.BenefitsBody())
            progressLiveData.value = false
            when(result){
                is ApiResult.Success->{
                    result.data.data.let {
                        memberBenefitsUrlLiveData.value = it.memberBenefitsUrl
                        eventTermsLiveData.value = it.eventTerms

                        // Example: tiers with orders 3, 1, 2 become a list in order 1, 2, 3, so
                        // index 0 is the lowest order.
                        val list = it.memberShip
                            .sortedBy { it.memberShipOrder }
                            .map{iter->
                                iter.toMemberTier()
                            }
                        tierListLiveData.value = list

                        tierLiveData.value = list.elementAt(0)
                        tierIndexLiveData.value = 0
                    }
                }
                else -> {}
            }
        }
    }

    fun switchTier(pos:Int){
        tierListLiveData.value?.let {
            // The tier is set before its index, so an observer of the index can read the matching
            // tier.
            tierLiveData.value = it.elementAt(pos)
            tierIndexLiveData.value = pos
        }
    }

}
