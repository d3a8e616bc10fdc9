package com.lanlania.app.feature.member.policy

import androidx.lifecycle.C_2
import androidx.lifecycle.viewModelScope

import app.core.AnalyticsViewModel
import app.network.ApiClient

import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberApi

import kotlinx.coroutines.launch

/**
 * Loads member benefits and keeps the selected tier and its index within the sorted tier list.
 */
class PolicyViewModel: AnalyticsViewModel() {
    val memberBenefitsUrlLiveData = C_2<String>()
    val eventTermsLiveDataLiveData = C_2<String>()
    val tierListLiveData = C_2<List<MemberTier>>()
    val posListLiveData = C_2<Int>()
    val tierLiveData = C_2<MemberTier>()

    fun fetchBenefits(){
        viewModelScope.launch {
            progressLiveData.i(true)
            val result  = ApiClient.getMemberApi().getBenefits(MemberApi.BenefitsBody())
            progressLiveData.i(false)
            // Only success is handled; any other result just ends the progress state.
            when(result){
                is ApiResult.Success->{
                    result.data.data.let {
                        memberBenefitsUrlLiveData.i(it.memberBenefitsUrl)
                        eventTermsLiveDataLiveData.i(it.eventTerms)

                        // Sorted by memberShipOrder so index 0 is the lowest order. Expects at
                        // least one tier; the first becomes the selected one.
                        val list = it.memberShip
                            .sortedBy { it.memberShipOrder }
                            .map{iter->
                                iter.toMemberTier()
                            }
                        tierListLiveData.i(list)

                        tierLiveData.i(list.elementAt(0))
                        posListLiveData.i(0)
                    }
                }
            }
        }
    }

    /**
     * pos indexes the sorted list; does nothing until a list has been loaded.
     */
    fun switchTier(pos:Int){
        (tierListLiveData.d() as List<MemberTier>?)?.let {
            tierLiveData.i(it.elementAt(pos))
            posListLiveData.i(pos)
        }
    }

}
