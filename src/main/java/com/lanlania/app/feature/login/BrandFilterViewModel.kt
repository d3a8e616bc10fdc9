package com.lanlania.app.feature.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlania.app.data.Brand

class BrandFilterViewModel: ViewModel(){
    val brandLiveData=MutableLiveData<List<Brand>>()

    /**
     * A new "all" entry until fetchBrand takes the list's checked brand, so a confirm without a tap
     * keeps the filter that is checked.
     */
    var selectedBrand=Brand("all","全部","",true,"")


    fun fetchBrand(brandList:List<Brand>){

        // A new list holds the same Brand objects, so isSelect changes also show in the posted
        // list.
        val brands =brandList.toMutableList()
        brands.firstOrNull { it.isSelect }?.let { selectedBrand = it }
        brandLiveData.value=brands

    }
    /**
     * Flags change in place and brandLiveData is not posted again. Selecting the current brand
     * leaves it selected.
     */
    fun selectBrand(target:Brand){
        selectedBrand.isSelect=false
        target.isSelect=true
        selectedBrand=target
    }
}
