/*
 * Fetches brands on viewModelScope, raising the inherited progress flag around the request and
 * posting the list only on success, so a failed call leaves brandsLiveData unchanged.
 */
package com.lanlania.app.feature.brand.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsViewModel
import app.network.ApiClient
import com.lanlania.app.data.Brand
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.BrandApi
import kotlinx.coroutines.launch

class BrandListViewModel : AnalyticsViewModel() {
    val brandsLiveData = MutableLiveData<List<Brand>>()

    fun fetchBrand() {
        viewModelScope.launch {
            progressLiveData.postValue(true)
            val result = ApiClient.getBrandApi().getBrandList(
                BrandApi.BrandBody()
            )
            progressLiveData.postValue(false)
            if (result is ApiResult.Success){
                // Sorting runs on the raw items before toBrand; sortedBy is stable, so equal
                // brandOrder values keep response order.
                val list = result.data.data.brands.sortedBy { it.brandOrder }.map { it.toBrand() }
                brandsLiveData.postValue(list)
            }
        }
    }
}
