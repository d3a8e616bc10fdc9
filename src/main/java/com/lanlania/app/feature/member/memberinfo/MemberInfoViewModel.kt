/*
 * Loads a member's profile for editing and sends the edited profile back. bindArguments reads a
 * password from the "pd" bundle entry and, when it is present, fetchMember keeps the response in
 * memberDataResponse and fills the form LiveData. save combines the user's input with fields from
 * that response, so it depends on both steps having succeeded. City and district pickers come from
 * SystemRepository.cities, and fetchCityList must fill the cities map before fetchCityDistrict can
 * post anything.
 */
package com.lanlania.app.feature.member.memberinfo

import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MemberRepository
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.service.MemberApi
import com.lanlania.app.repository.remote.api.service.SystemApi
import com.lanlania.app.repository.remote.SystemRepository
import app.util.formatMobile
import kotlinx.coroutines.launch

class MemberInfoViewModel : AnalyticsViewModel() {
    val nameLivedata = MutableLiveData<String>()
    val genderLiveData = MutableLiveData<String>()
    val mobileLivedata = MutableLiveData<String>()

    val passwordLivedata = MutableLiveData<String>()
    val emailLivedata = MutableLiveData<String>()
    val birthdayLiveData = MutableLiveData<String>()
    val addressLiveData = MutableLiveData<String>()
    val provinceLiveData = MutableLiveData<String>()
    val cityLiveData = MutableLiveData<String>()
    val cityListLiveData = MutableLiveData<List<String>>()

    val districtListLiveData = MutableLiveData<List<String>>()

    /**
     * Keyed by city name; null until fetchCityList finds data, and with duplicate names
     * associateBy keeps the last entry.
     */
    var cities: Map<String, SystemApi.City>? = null

    /**
     * Posts nothing when cities is null, the key is null or unknown, or the entry has no district
     * list.
     */
    fun fetchCityDistrict(city: String?) {
        cities?.get(city)?.district?.let { districts ->
            val list = ArrayList<String>()
            districts.forEach { list.add(it.districtName) }

            districtListLiveData.value = list
        }
    }

    fun fetchCityList() {
        SystemRepository.cities?.let { list ->
            cities = list.associateBy { it.cityName }
            val cityList = list.map { it.cityName }
            cityListLiveData.value = cityList
        }
    }

    fun isEmailValid(email: String): Boolean {
        val pattern = Patterns.EMAIL_ADDRESS
        return pattern.matcher(email).matches()

    }
    var password: String? = null

    fun bindArguments(bundle: Bundle?) {
        password = bundle?.getString("pd")
        password?.let {
            fetchMember(it)
        }
    }

    fun fetchMember(pd: String) {
        viewModelScope.launch {
            // The progress flag brackets the call; on a non-success result the form fields keep
            // their earlier values.
            progressLiveData.value = true
            val result = MemberRepository().fetchMemberData(pd)
            progressLiveData.value = false
            if (result is ApiResult.Success) {
                memberDataResponse = (result.data as ApiResponse<*>).data as MemberApi.MemberDataResponse
                memberDataResponse?.let {
                    nameLivedata.value = it.name
                    genderLiveData.value = it.gender
                    mobileLivedata.value = it.mobile
                    passwordLivedata.value =pd
                    emailLivedata.value = it.email
                    addressLiveData.value = it.address.street
                    it.address.province?.let { p -> provinceLiveData.value =p }
                    // Looks up the province value among city-name keys, so districts appear only
                    // if it equals a city name and fetchCityList already ran.
                    fetchCityDistrict(it.address.province)
                    it.address.city?.let { c -> cityLiveData.value = c }
                    // Joined with slashes, so year 1990, month 5 and day 3 give "1990/5/3".
                    birthdayLiveData.value = "${it.birthYear}/${it.birthMonth}/${it.birthDay}"
                }
            }
        }
    }

    var memberDataResponse: MemberApi.MemberDataResponse? = null

    fun save(
        name: String,
        gender: String,
        selectedProvince: String,
        selectedCity: String,
        street: String?,
        email: String?
    ) {
        // Does nothing unless fetchMember succeeded and a password was bound; mobile, birth date
        // and country code are copied from the fetched data rather than taken from the form.
        memberDataResponse?.let { memberData ->
            password?.let { p ->
                viewModelScope.launch {
                    val body = MemberApi.MemberInfoBody(
                        name = name,
                        mobile = memberData.mobile.formatMobile(),
                        pd = p,
                        birthYear = memberData.birthYear,
                        birthMonth = memberData.birthMonth,
                        birthDay = memberData.birthDay,
                        gender = gender,
                        email = email,
                        address = MemberApi.AddressBody(
                            province = selectedProvince,
                            city = selectedCity,
                            street = street
                        ),
                        mobileCountryCode = memberData.mobileCountryCode
                    )
                    progressLiveData.value = true
                    val result = MemberRepository().editMemberInfo(body)
                    progressLiveData.value = false
                    if (result is ApiResult.Success) {
                        // Only success posts the one-shot finish event; failure just clears the
                        // progress flag.
                        finishLiveData.value = OneShotEvent("已變更完成")
                    }
                }
            }
        }
    }
}
