/*
 * Fetches the member registration terms on the IO dispatcher within viewModelScope and publishes
 * the terms text through agreementLiveData.
 */
package com.lanlania.app.feature.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.CustomServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiClient

class AgreementViewModel : ViewModel() {
    val agreementLiveData = MutableLiveData<String>()

    fun fetchAgreement() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only a Success result updates the LiveData; any other result is dropped, so
            // observers keep the previous value or receive nothing.
            when (val result = ApiClient.getCustomServiceApi().getRegisterTerms(CustomServiceApi.CustomServiceBody())) {
                is ApiResult.Success -> {
                    val data = result.data.data
                    // postValue is used rather than setValue because this runs off the main
                    // thread.
                    agreementLiveData.postValue(data.memberRegisterTerms)
                }
                else -> {
                }
            }
        }
    }
}
