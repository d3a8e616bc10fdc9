/*
 * Loads the detail of each combo named in the screen arguments, then publishes the chosen combo's
 * title, its categories and the whole combo list through LiveData. bindArguments starts the fetch.
 * switchCombo should run only after resultComboList is filled, because before that it sets the
 * list LiveData to null. Selection lives on the Combo objects, so resultComboList and the list in
 * comboListLiveData are one instance changed in place.
 */
package com.lanlania.app.feature.brand.menu

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.Combo
import com.lanlania.app.data.MenuCategory
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.BrandApi
import app.core.AnalyticsViewModel
import kotlinx.coroutines.launch
import app.network.ApiClient

class ComboMenuViewModel : AnalyticsViewModel() {

    val categoryLiveData = MutableLiveData<List<MenuCategory>>()
    val positionLiveData = MutableLiveData<Int>()
    val comboTitleLiveData = MutableLiveData<String>()
    val comboListLiveData = MutableLiveData<List<Combo>?>()
    val showSelectViewLiveData = MutableLiveData<Boolean>(false)
    val brandDetailLiveData = MutableLiveData<BrandDetail>()

    fun bindArguments(args: Bundle?) {

        val combo = args?.getParcelable("combo") as Combo?
        val comboList = args?.getParcelableArrayList<Combo>("comboList")
        val bmId = args?.getString("bmId")
        val brandDetail = args?.getParcelable("brandDetail") as BrandDetail?

        if (bmId != null && comboList != null) {
            // Combos are fetched one after another, because map calls the suspend function in
            // order. The initial combo is selected only after every request has returned.
            viewModelScope.launch {
                progressLiveData.value = true

                resultComboList = comboList.map { fetchComboDetail(it, bmId) }

                progressLiveData.value = false

                combo?.let { switchCombo(it) }
            }
        }

        brandDetail?.let { brandDetailLiveData.value = it }
    }

    fun clickSelectView() {
        val show = showSelectViewLiveData.value

        show?.let {
            showSelectViewLiveData.value = !it
        }
    }

    /**
     * Stays null until the fetch in bindArguments finishes, and holds the same Combo objects that
     * fetchComboDetail filled in.
     */
    var resultComboList: List<Combo>? = null

    fun switchCombo(combo: Combo) {

        comboTitleLiveData.value = combo.title

        resultComboList?.let { list ->
            list.forEach { it.isSelect = false }

            // The match is by id, so the passed combo may be a different copy. If nothing matches,
            // no combo is selected and the categories keep their last value.
            list.firstOrNull { it.id == combo.id }?.let { selected ->

                selected.isSelect = true
                selected.categoryList?.let { categoryLiveData.value = it }
            }
        }

        comboListLiveData.value = resultComboList
    }

    suspend fun fetchComboDetail(combo: Combo,
                                 bmId: String): Combo {
        val body = BrandApi.MealsSetDetailBody(
            bmId,
            combo.id
        )

        val apiResult = ApiClient.getBrandApi().getMealsSetDetail(body)

        // On any other result the combo comes back unchanged, and its categoryList keeps its old
        // value.
        if (apiResult is ApiResult.Success) {
            combo.categoryList =
                apiResult.data.data.mealsSetItems.map { it.toMenuCategory() }
        }

        return combo
    }

    /**
     * indexOf depends on MenuCategory equality, so an absent category posts -1.
     */
    fun findCategoryPosition(category: MenuCategory) {
        categoryLiveData.value?.let { list ->
            positionLiveData.value = list.indexOf(category)
        }
    }
}
