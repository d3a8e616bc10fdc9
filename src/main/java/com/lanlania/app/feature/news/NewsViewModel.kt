/*
 * Holds the state of the news screen: it fetches the news list, caches the full result in
 * currentNewsList, and publishes either all of it or a subset for one brand through newsLiveData.
 * Brand filtering always works on that cached list, so it has no effect until fetchNews has
 * succeeded once. Each field with a LiveData twin is updated together with it.
 */
package com.lanlania.app.feature.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.NewsListRequests
import app.core.AnalyticsViewModel
import app.core.OneShotEvent
import com.lanlania.app.data.Brand
import com.lanlania.app.data.News
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import kotlinx.coroutines.launch

class NewsViewModel : AnalyticsViewModel() {

    enum class Mode {
        LIST,
        IMAGE;
    }

    var currentNewsList: List<News>? = null
    var mode: Mode = Mode.IMAGE
    val modeLiveData = MutableLiveData(mode)
    val newsLiveData = MutableLiveData<List<News>?>()
    val selectedLiveData = MutableLiveData<Brand>()
    var selectedBrand = Brand("all", "全部", "", true, "")
    val brandListLiveData = MutableLiveData<ArrayList<Brand>>()
    var brandList = arrayListOf<Brand>()

    fun changeMode(mode: Mode) {
        this.mode = mode
        modeLiveData.value = mode
    }

    fun fetchBrand() {
        // Built only once; later calls republish the same list. "all" stays at index 0, followed
        // by copies of brands, or nothing more if that is null.
        if (brandList.isEmpty()) {
            brandList.add(0, selectedBrand)
            SystemRepository.brands?.map { brand -> Brand.copyOf(brand) }?.let { brandList.addAll(it) }
        }
        brandListLiveData.value = brandList
    }

    /**
     * When the request fails, the cached list and newsLiveData are left as they were. When it
     * succeeds, the full list is published no matter which brand is selected.
     */
    suspend fun fetchNews() {
        val result = NewsListRequests.fetchNewsList(false)
        if (result is ApiResult.Success) {
            val response = result.data.data
            val newsList = response.newst.map { n -> n.toNews() }
            currentNewsList = newsList
            // Setting value requires the main thread, which viewModelScope's default dispatcher
            // provides when refresh launches this.
            newsLiveData.value = newsList
        }
    }

    fun refresh() {
        viewModelScope.launch {
            fetchNews()
            // Runs after fetchNews returns, whether or not the request succeeded.
            finishLiveData.value = OneShotEvent(Unit)
        }
    }

    fun selectBrand(brand: Brand) {
        // Any brand other than "all" keeps only news whose brandName equals that brand's name. If
        // nothing has been fetched, the list stays as it is, but the selection below still
        // updates.
        if (brand.id != "all") {
            currentNewsList?.filter { n -> n.brandName == brand.name }
                ?.let { list -> newsLiveData.value = list }
        } else {
            newsLiveData.value = currentNewsList
        }

        selectedLiveData.value = brand
    }
}
