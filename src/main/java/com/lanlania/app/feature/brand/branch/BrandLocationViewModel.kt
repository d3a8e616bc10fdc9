package com.lanlania.app.feature.brand.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.lanlania.app.data.Branch
import com.lanlania.app.data.BranchCity
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ItemListViewEvent
import com.lanlania.app.data.analytics.ItemViewEvent
import com.lanlania.app.data.analytics.ScreenView
import app.session.AppSession
import app.session.PreferenceHelper

class BrandLocationViewModel : ViewModel() {
    val branchLiveData = MutableLiveData<List<Branch>>()
    val cityLiveData = MutableLiveData<BranchCity>()
    val brandDetailLiveData = MutableLiveData<BrandDetail>()
    var branchCityList: List<BranchCity>? = null

    /**
     * An empty list changes neither the shown city nor its branches. Otherwise the first city is
     * marked selected on the passed object and its branches are published.
     */
    fun bindBranchCityList(list: List<BranchCity>) {
        branchCityList = list
        if (branchCityList?.isNotEmpty() == true) {
            branchCityList?.let {
                val area = it[0]
                area.isSelect = true
                cityLiveData.value = area
                branchLiveData.value = area.branchList
            }
        }
    }

    fun bindBrandDetail(brandDetail: BrandDetail) {
        brandDetailLiveData.value = brandDetail
    }

    /**
     * Publishes both values on each pick, even if the same city is chosen again.
     */
    fun selectBranchCity(city: BranchCity) {
        cityLiveData.value = city
        branchLiveData.value = city.branchList
    }

    // Updates the pinned store ids and persists them as JSON
    fun onPin(isPinned: Boolean, branchId: String) {
        if (isPinned) {
            AppSession.pinnedStoreIdSet.value.add(branchId)
            val gson = Gson()
            val json = gson.toJson(AppSession.pinnedStoreIdSet.value)
            PreferenceHelper.sharedPreferences("system")?.edit()?.putString("collection_store", json)?.apply()
        } else if (isPinned == false) {
            AppSession.pinnedStoreIdSet.value.remove(branchId)
            val gson = Gson()
            val json = gson.toJson(AppSession.pinnedStoreIdSet.value)
            PreferenceHelper.sharedPreferences("system")?.edit()?.putString("collection_store", json)?.apply()
        }
    }

    fun click(event: ClickEvent) {
        c_2.c(event)
    }

    fun itemListView(event: ItemListViewEvent) {
        c_2.m(event)
    }

    fun itemView(event: ItemViewEvent) {
        c_2.n(event)
    }

    fun screenView(view: ScreenView) {
        c_2.s(view)
    }

    fun setBirthday(birthday: String) {
        c_2.t(birthday)
    }

    fun setCountryCode(countryCode: String) {
        c_2.u(countryCode)
    }

    fun setGender(gender: String) {
        c_2.v(gender)
    }

    fun setMemberShipID(memberShipId: Int) {
        c_2.w(memberShipId)
    }

    fun setMemberShipName(memberShipName: String) {
        c_2.x(memberShipName)
    }

    fun setUserID(userId: String) {
        c_2.z(userId)
    }
}
