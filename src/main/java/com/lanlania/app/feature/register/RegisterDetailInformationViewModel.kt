/*
 * Drives the detail step of member registration: it restores the mobile number and password
 * carried over from the earlier step, loads the city list, validates the form and submits the
 * registration. bindRegisterMeta must run with a bundle holding "meta" before register is called,
 * because register reads the lateinit registerMeta. fetchCityList fills cities, and
 * fetchCityDistrict then looks up districts in that map by city name. Results reach the screen
 * through LiveData fields, with one-shot events for a finished registration and for error toasts.
 */
package com.lanlania.app.feature.register

import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.auth.StartupTasks
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import app.util.formatMobile
import com.lanlania.app.data.RegisterMeta
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.service.MemberApi
import com.lanlania.app.repository.remote.api.service.SystemApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class RegisterDetailInformationViewModel() : AnalyticsViewModel() {

    companion object {
        const val GENDER_ERROR_DISPLAY = "性別欄位不得空白"
    }

    lateinit var registerMeta: RegisterMeta
    val registerFinishLiveData = MutableLiveData<OneShotEvent<RegisterData>>()
    val birthdayInputLiveData = MutableLiveData<String>()
    val cityListLiveData = MutableLiveData<List<String>>()
    val districtListLiveData = MutableLiveData<List<String>>()
    val nameErrorLiveData = MutableLiveData<String?>()
    val genderErrorLiveData = MutableLiveData<String?>()
    val birthErrorLiveData = MutableLiveData<String?>()
    val placeErrorLiveData = MutableLiveData<String?>()
    val districtErrorLiveData = MutableLiveData<String?>()
    val emailErrorLiveData = MutableLiveData<String?>()

    /**
     * Keyed by cityName. It stays null until fetchCityList gets a non-null list, and if two cities
     * share a name, associateBy keeps the last one.
     */
    var cities: Map<String, SystemApi.City>? = null

    fun bindRegisterMeta(saveState: Bundle?) {
        // A null bundle, or one without a "meta" parcelable, leaves registerMeta uninitialized.
        saveState?.getParcelable<RegisterMeta>("meta")?.let {
            registerMeta = it
        }
    }

    fun checkValid(
        name: String,
        gender: String,
        birth: String,
        place: String,
        district: String,
        email: String
    ): Boolean {
        // An empty string flags a field as errored without showing any text, and null clears the
        // error. Every field's error is set before returning, so all missing fields show at once.
        nameErrorLiveData.value = if (name.isEmpty()) "" else null
        // Gender is the only field whose error shows visible text.
        genderErrorLiveData.value = if (gender.isEmpty()) GENDER_ERROR_DISPLAY else null
        birthErrorLiveData.value = if (birth.isEmpty()) "" else null
        placeErrorLiveData.value = if (place.isEmpty()) "" else null
        districtErrorLiveData.value = if (district.isEmpty()) "" else null
        emailErrorLiveData.value = if (email.isEmpty()) "" else null

        // This only checks that fields are non-empty; isEmailValid checks the email format
        // separately.
        return name.isNotEmpty() && gender.isNotEmpty() &&
                birth.isNotEmpty() && place.isNotEmpty() &&
                district.isNotEmpty() && email.isNotEmpty()
    }


    fun fetchCityDistrict(place: String) {
        // An unknown place, or a null cities map before the list loads, gives an empty district
        // list.
        districtListLiveData.value = cities
            ?.get(place)
            ?.district
            ?.map { it.districtName } ?: emptyList()
    }

    fun fetchCityList() {
        viewModelScope.launch {
            progressLiveData.value = true

            try {
                // On success, the cities come from SystemRepository.cities rather than from the
                // result itself. A null result and any other ApiResult subtype leave the current
                // city list unchanged, except that null clears it.
                when (val result = StartupTasks().fetchAppConfig()) {
                    is ApiResult.Success -> {
                        val list = SystemRepository.cities
                        if (list != null) {
                            cities = list.associateBy { it.cityName }
                            cityListLiveData.value = list.map { it.cityName }
                        } else {
                            cityListLiveData.value = emptyList()
                        }
                    }

                    is ApiResult.Error -> {
                        cityListLiveData.value = emptyList()
                        errorToastLiveData.value = OneShotEvent(result.toastMessage)
                    }

                    null -> {
                        cityListLiveData.value = emptyList()
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception clears the visible list but keeps the previous cities map; finally
                // hides progress on every path.
                cityListLiveData.value = emptyList()
            } finally {
                progressLiveData.value = false
            }
        }
    }

    fun format(format: String, time: Date) {
        // The pattern is applied with the device's default locale, so month and day names follow
        // the system language.
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        birthdayInputLiveData.value = formatter.format(time)
    }

    fun isEmailValid(input: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(input).matches()
    }

    data class RegisterData(val smsInterval: Int, val inviteCode: String)

    fun register(
        name: String,
        gender: String,
        birthYear: String,
        birthMonth: String,
        birthDay: String,
        email: String?,
        province: String,
        city: String,
        street: String?,
        inviteCode: String
    ) {
        viewModelScope.launch {
            progressLiveData.value = true
            // The mobile number is normalized through formatMobile before sending. The password
            // and country code come unchanged from registerMeta.
            val body = MemberApi.RegisterBody(
                memberInfo = MemberApi.MemberInfoBody(
                    name = name,
                    mobile = registerMeta.mobile.formatMobile(),
                    pd = registerMeta.password,
                    birthYear = birthYear,
                    birthMonth = birthMonth,
                    birthDay = birthDay,
                    gender = gender,
                    email = email,
                    address = MemberApi.AddressBody(province, city, street),
                    mobileCountryCode = registerMeta.mobileCountryCode
                ),
                verifySend = 2
            )

            val repository = MemberRepository()
            val result = repository.register(body)
            // Progress is hidden before the outcome is handled, so both branches run with the
            // spinner off.
            progressLiveData.value = false
            when (result) {
                is ApiResult.Success -> {
                    // inviteCode is not part of the request body; it only travels with the
                    // server's smsInterval into the finish event.
                    val smsInterval = result.data.data.smsInterval
                    registerFinishLiveData.value =
                        OneShotEvent(RegisterData(smsInterval, inviteCode))
                }

                is ApiResult.Error -> {
                    errorToastLiveData.value = OneShotEvent(result.toastMessage)
                }
            }
        }

    }


}
