/*
 * Loads everything a brand page shows and publishes each result to its own LiveData for the screen
 * to observe. bindBrand sets brandId from the screen arguments, and refresh then runs four loads
 * at the same time: brand detail, menu categories, branches and news. The brand detail load goes
 * on to fetch coupons, because the coupon request needs the bmId and logo from that detail. Failed
 * requests leave their LiveData untouched. The swipe state comes from two flags that the screen
 * sets and then passes through updateSwipeEnable.
 */
package com.lanlania.app.feature.brand

import app.auth.MemberRepository
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.CouponRemoteSource
import com.lanlania.app.data.Branch
import com.lanlania.app.data.BranchCity
import com.lanlania.app.data.Brand
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.MenuCategory
import com.lanlania.app.data.News
import com.lanlania.app.data.Ticket
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.ApiResultCallAdapterFactory
import com.lanlania.app.repository.remote.api.service.BrandApi
import com.lanlania.app.repository.remote.api.service.IndexInfoApi
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.network.ApiClient
import app.session.AppSession

class BrandDetailViewModel : AnalyticsViewModel() {
    /**
     * Set only by bindBrand; while it is null, refresh does nothing.
     */
    var brandId: String? = null

    /**
     * Filled only when getTurnSecFromSystem is called, never by refresh.
     */
    val turnSecLiveData = MutableLiveData<Int>()
    val brandDetailLiveData = MutableLiveData<BrandDetail>()
    val branchCityListLiveData = MutableLiveData<MutableList<BranchCity>>()
    val menuCategoriesLiveData = MutableLiveData<MutableList<MenuCategory>>()
    val swipeEnableLiveData = MutableLiveData<Boolean>()
    val newsLiveData = MutableLiveData<List<News>>()
    val ticketListLiveData = MutableLiveData<List<Ticket>>()
    /**
     * Cleared after a successful coupon load and set to a login prompt only for the token-empty
     * error code; any other error keeps the previous value.
     */
    val tokenErrorLiveData = MutableLiveData<String?>()

    /**
     * The screen writes both flags; swipeEnableLiveData changes only when updateSwipeEnable runs
     * afterwards.
     */
    var scrollFlag: Boolean = false
    var offsetFlag: Boolean = false

    suspend fun fetchBrandDetail(brandId: String) {
        val result = ApiClient.getBrandApi().getBrandDetail(BrandApi.BrandDetailBody(brandId))
        if (result is ApiResult.Success) {
            val detail = result.data.data.toBrandDetail()
            brandDetailLiveData.value = detail
            // Runs inside the detail load's coroutine, so coupons arrive after the detail and are
            // not fetched when the detail fails.
            fetchCoupons(detail.bmId, detail.logoImgUrl)
        }
    }

    suspend fun fetchCoupons(bmId: String, logoImgUrl: String) {
        val result = CouponRemoteSource().fetchCouponList(bmId)
        if (result is ApiResult.Success) {
            tokenErrorLiveData.value = null
            ticketListLiveData.value = result.data.data.coupons.map { it.toBrandTicket(logoImgUrl) }
        } else if (result is ApiResult.Error) {
            // Only the error code is compared, so any error that carries this code counts as a
            // missing token.
            if (result.errorCode == ApiResultCallAdapterFactory.ApiResultCall.ApiError.getTokenEmptyError().errorCode) {
                tokenErrorLiveData.value = "登入後可享完整會員優惠"
            }
        }
    }

    suspend fun fetchBranch(brandId: String) {
        val result = ApiClient.getBrandApi().getStoreList(BrandApi.StoreListBody(brandId))
        if (result is ApiResult.Success) {
            val store = result.data.data
            // A store is collected when the member pinned its id (AppSession.pinnedStoreIdSet).
            store.stores.forEach { it.isCollection = it.smId in AppSession.pinnedStoreIdSet.value }
            // False sorts before true, so negating the flag puts pinned stores first while the
            // stable sort keeps API order inside each group, e.g. [A, B(pinned), C] becomes [B, A,
            // C].
            val branchList = store.stores.map { it.toBranch() }.sortedBy { !it.isCollection }
            val cityList = store.cities.map { cityResponse ->
                val city = cityResponse.toBranchCity()
                // Branches are matched to cities by name, so a branch whose cityName matches no
                // city ends up in no city list and also not in the combined list.
                city.branchList = branchList.filter { it.cityName == city.cityName }
                city
            }.sortedBy { it.cityCode }.toMutableList()

            val allBranchList = ArrayList<Branch>()
            for (city in cityList) {
                allBranchList.addAll(city.branchList)
            }
            // The concatenation follows city order, so pinned stores are scattered again; this
            // re-sort puts them back at the front.
            allBranchList.sortBy { !it.isCollection }
            // Leading entry that holds the branches of every city
            cityList.add(0, BranchCity("全部", 0, ArrayList(allBranchList)))
            branchCityListLiveData.value = cityList
        }
    }

    suspend fun fetchMealCategory(brandId: String) {
        val result = ApiClient.getBrandApi().getMealCategoryList(BrandApi.MealCategoryListBody(brandId))
        if (result is ApiResult.Success) {
            val mealCategoriesResponse = result.data.data
            val sortedCategories = mealCategoriesResponse.categories.sortedBy { it.categoryOrder }
            val categoryList = ArrayList<MenuCategory>(sortedCategories.size)
            val bmId = mealCategoriesResponse.bmId
            // Each category triggers its own request, awaited one after another, so n categories
            // make n sequential calls. A failed call still adds the category, without its dishes
            // or combos.
            for (response in sortedCategories) {
                val category = response.toMenuCategory()
                categoryList.add(fetchCategoryDetail(category, bmId))
            }
            menuCategoriesLiveData.value = categoryList
        }
    }

    suspend fun fetchCategoryDetail(category: MenuCategory, bmId: String): MenuCategory {
        return if (category.isMealCategory) {
            fetchDishList(category, bmId)
        } else {
            fetchMealSet(category, bmId)
        }
    }

    suspend fun fetchDishList(category: MenuCategory, bmId: String): MenuCategory {
        val result = ApiClient.getBrandApi().getMealList(BrandApi.MealListBody(bmId, category.id))
        if (result is ApiResult.Success) {
            category.dishList = result.data.data.meals.map { it.toDish() }
        }
        return category
    }

    suspend fun fetchMealSet(category: MenuCategory, bmId: String): MenuCategory {
        // The request carries only bmId and not the category id, so every non-meal category gets
        // the same set list.
        val result = ApiClient.getBrandApi().getMealsSetList(BrandApi.MealSetListBody(bmId))
        if (result is ApiResult.Success) {
            category.comboList = result.data.data.mealsSets.sortedBy { it.setOrder }.map { it.toCombo() }
        }
        return category
    }

    suspend fun fetchNews(brandId: String) {
        val result = ApiClient.getIndexInfoApi().fetchNewsList(IndexInfoApi.NewsListBody(listOf(brandId), false))
        if (result is ApiResult.Success) {
            val response = result.data.data
            newsLiveData.value = response.newst.map { it.toNews() }
        }
    }

    fun getTurnSecFromSystem() {
        turnSecLiveData.value = SystemRepository.refreshIntervalSeconds
    }

    fun bindBrand(arguments: Bundle?) {
        // brandId keeps its previous value when there are no arguments or no "brand" entry.
        arguments?.getParcelable<Brand>("brand")?.let { brandId = it.id }
    }

    fun refresh() {
        brandId?.let { brandId ->
            viewModelScope.launch {
                // Waits for all four loads. If one throws, awaitAll rethrows and the finish event
                // below is not posted.
                awaitAll(
                        viewModelScope.async { fetchBrandDetail(brandId) },
                        viewModelScope.async { fetchMealCategory(brandId) },
                        viewModelScope.async { fetchBranch(brandId) },
                        viewModelScope.async { fetchNews(brandId) }
                )
                // Posted once per refresh, after every load has completed.
                finishLiveData.value = OneShotEvent(Unit)
            }
        }
    }

    fun updateSwipeEnable() {
        swipeEnableLiveData.value = scrollFlag && offsetFlag
    }

    suspend fun getMemberNo(): String? {
        // Runs the member lookup in viewModelScope and suspends the caller until it returns. The
        // lookup is cancelled when the ViewModel is cleared.
        return viewModelScope.async {
            MemberRepository().loadMemberNo()
        }.await()
    }

    suspend fun getAccessToken(): String {
        return AppSession.getAccessToken()
    }
}
