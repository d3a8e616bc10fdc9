/*
 * Holds the brand menu screen's state as LiveData: the brand detail, the category list, and the
 * dish or combo list carried by the selected category. It also holds a Mode that tells observers
 * which of the two lists to show. Binding a category list selects its first entry through
 * switchCategory, and later selections call switchCategory directly.
 */
package com.lanlania.app.feature.brand.menu

import androidx.lifecycle.MutableLiveData

import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.Combo
import com.lanlania.app.data.Dish
import com.lanlania.app.data.MenuCategory

import app.core.AnalyticsViewModel

class BrandMenuViewModel : AnalyticsViewModel() {

    val dishLiveData = MutableLiveData<List<Dish>>()
    val categoryListLiveData = MutableLiveData<List<MenuCategory>>()
    val comboListLiveData = MutableLiveData<List<Combo>>()
    val modeLiveData = MutableLiveData<Mode>()

    val brandDetailLiveData = MutableLiveData<BrandDetail>()

    fun bindBrandDetail(brandDetail: BrandDetail) {
        brandDetailLiveData.value = brandDetail
    }

    fun bindMenuCategoryList(list: List<MenuCategory>) {
        categoryListLiveData.value = list
        // An empty list leaves the mode and item lists as they were from the previous binding.
        if (list.isNotEmpty()) {
            val first = list.first()
            switchCategory(first)
        }
    }

    fun switchCategory(category: MenuCategory) {
        // isMealCategory is a nullable Boolean, so a null value matches neither branch and changes
        // nothing.
        if (category.isMealCategory == true) {
            modeLiveData.value = Mode.Dish
            // The mode is set before the list, and a null dishList keeps the previous dishes, so
            // observers can see Dish mode with older data.
            category.dishList?.let {
                dishLiveData.value = it
            }
        } else if (category.isMealCategory == false) {
            modeLiveData.value = Mode.Combo
            category.comboList?.let {
                comboListLiveData.value = it
            }
        }
    }

    sealed class Mode {

        object Dish : Mode()

        object Combo : Mode()
    }
}
