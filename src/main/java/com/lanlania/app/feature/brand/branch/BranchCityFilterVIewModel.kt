/*
 * Holds the branch city list for the dialog and the city picked last. Selecting clears the
 * previous city's flag before setting the new one.
 */
package com.lanlania.app.feature.brand.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlania.app.data.BranchCity

class BranchCityFilterVIewModel: ViewModel() {

    private val branchCityListLiveData = MutableLiveData<List<BranchCity>>()

    var selectedBrand: BranchCity? = null

    fun fetchBranchCity(list: List<BranchCity>) {
        // The new list instance means the observer gets a distinct list each time, while the items
        // are still shared with the caller.
        branchCityListLiveData.value = list.toList()
    }

    fun selectBranchCity(target: BranchCity) {

        selectedBrand?.isSelect = false

        target.isSelect = true
        selectedBrand = target
    }

    fun getBranchCityListLiveData() = branchCityListLiveData
}
