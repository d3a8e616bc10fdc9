/*
 * Holds the branch screen's state: the city list, the selected city, its branches and the brand
 * detail, the last three as LiveData the fragment observes. bindBranchCityList selects the first
 * city by default, and selectBranchCity switches it later. onPin changes the pinned store ids in
 * AppSession and writes the whole collection as JSON to the "system" preferences under
 * "collection_store". The remaining methods forward analytics calls to AnalyticsTracker.
 */
package com.lanlania.app.feature.brand.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanlania.app.data.Branch
import com.lanlania.app.data.BranchCity
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.analytics.AnalyticsTracker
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
    /**
     * A plain field, not LiveData; it stays null until bindBranchCityList runs, and the city
     * dialog reads it.
     */
    var branchCityList: List<BranchCity>? = null

    fun bindBranchCityList(list: List<BranchCity>) {
        branchCityList = list
        // For an empty list, the list is still stored, but the city and branch LiveData keep their
        // previous values.
        if (branchCityList?.isNotEmpty() == true) {
            branchCityList?.let {
                val area = it[0]
                // Marks the default city by mutating the shared object; selectBranchCity neither
                // sets nor clears isSelect.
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
     * Does not check that the city belongs to branchCityList.
     */
    fun selectBranchCity(city: BranchCity) {
        cityLiveData.value = city
        branchLiveData.value = city.branchList
    }

    // Updates the pinned store ids and persists them as JSON
    fun onPin(isPinned: Boolean, branchId: String) {
        if (isPinned) {
            // The whole collection is serialized after each change, so the stored JSON mirrors the
            // in-memory ids; if the preferences lookup yields null, only memory changes.
            AppSession.pinnedStoreIdSet.value.add(branchId)
            val gson = Gson()
            val json = gson.toJson(AppSession.pinnedStoreIdSet.value)
            // apply() writes asynchronously, without reporting failure.
            PreferenceHelper.sharedPreferences("system")?.edit()?.putString("collection_store", json)?.apply()
        } else if (isPinned == false) {
            AppSession.pinnedStoreIdSet.value.remove(branchId)
            val gson = Gson()
            val json = gson.toJson(AppSession.pinnedStoreIdSet.value)
            PreferenceHelper.sharedPreferences("system")?.edit()?.putString("collection_store", json)?.apply()
        }
    }

    /**
     * BrandLocationFragment calls only this forwarder; each method below passes its argument
     * unchanged to AnalyticsTracker.
     */
    fun click(event: ClickEvent) {
        AnalyticsTracker.click(event)
    }

    fun itemListView(event: ItemListViewEvent) {
        AnalyticsTracker.itemListView(event)
    }

    fun itemView(event: ItemViewEvent) {
        AnalyticsTracker.itemView(event)
    }

    fun screenView(view: ScreenView) {
        AnalyticsTracker.screenView(view)
    }

    fun setBirthday(birthday: String) {
        AnalyticsTracker.setBirthday(birthday)
    }

    fun setCountryCode(countryCode: String) {
        AnalyticsTracker.setCountryCode(countryCode)
    }

    fun setGender(gender: String) {
        AnalyticsTracker.setGender(gender)
    }

    fun setMemberShipID(memberShipId: Int) {
        AnalyticsTracker.setMemberShipID(memberShipId)
    }

    fun setMemberShipName(memberShipName: String) {
        AnalyticsTracker.setMemberShipName(memberShipName)
    }

    fun setUserID(userId: String) {
        AnalyticsTracker.setUserID(userId)
    }
}
