/*
 * Singleton that calls the system endpoints of SystemApi. Each call creates the service from
 * ApiClient.retrofit and builds a request body from the device UUID. fetchSystemData publishes the
 * image payload through dataLiveData. loadInitData caches cities, countries, brands and the
 * refresh interval in properties that only this object can set. Both return the ApiResult
 * unchanged so callers can act on errors, and errorLiveData is not written by any method here.
 */
package com.lanlania.app.repository.remote

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.network.ApiClient
import app.session.DeviceRepository

import com.lanlania.app.data.Brand
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.service.SystemApi

import com.lanlania.app.IEat

object SystemRepository {

    val errorLiveData = MutableLiveData<Boolean>()

    val dataLiveData = MutableLiveData<SystemApi.SysImageResponse?>()

    suspend fun postSystemInfo(): ApiResult<ApiResponse<SystemApi.AppVersionResponse>> {
        val service = ApiClient.retrofit.create(SystemApi::class.java)
        val context = IEat.applicationContext()
        val uuid = DeviceRepository.getDeviceUuid(context)
        val body = SystemApi.SystemBody(uuid)
        return service.loadAppVersion(body)
    }


    suspend fun fetchSystemData(): ApiResult<*> {
        val service: SystemApi = ApiClient.retrofit.create(SystemApi::class.java)
        val context: Context = IEat.applicationContext()
        val uuid: String = DeviceRepository.getDeviceUuid(context)
        val body: SystemApi.SystemBody = SystemApi.SystemBody(uuid)
        return when (val result = service.loadSysImage(body)) {
            is ApiResult.Success -> {
                // LiveData.setValue must run on the main thread, or it throws. result.data is the
                // ApiResponse envelope, and its data is the image payload.
                dataLiveData.value = result.data.data
                result
            }
            is ApiResult.Error -> {
                result
            }
        }
    }


    var cities: List<SystemApi.City>? = null
        private set

    var countries: List<SystemApi.Country>? = null
        private set

    var brands: List<Brand>? = null
        private set
    /**
     * Stays at 3 seconds until a successful loadInitData supplies a non-null turnSec.
     */
    var refreshIntervalSeconds: Int = 3
        private set

    suspend fun loadInitData(): ApiResult<*> {

        val service: SystemApi = ApiClient.retrofit.create(SystemApi::class.java)
        val context: Context = IEat.applicationContext()
        val uuid: String = DeviceRepository.getDeviceUuid(context)
        val body: SystemApi.SystemBody = SystemApi.SystemBody(uuid)
        val result = service.loadInitData(body)

        return when (result) {
            is ApiResult.Success -> {
                // Overwritten on every successful load. On Error the previous values, or null
                // before any success, remain.
                this.cities = result.data.data.cities
                this.countries = result.data.data.countries
                this.brands = result.data.data.brands
                    .map { it.toBrand() }
                // The interval is replaced only when turnSec is present. A null turnSec keeps the
                // current value.
                result.data.data.turnSec?.let { refreshIntervalSeconds = it }
                result
            }
            is ApiResult.Error -> result

        }
    }

}
