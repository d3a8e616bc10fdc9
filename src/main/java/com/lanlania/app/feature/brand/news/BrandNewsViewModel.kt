/*
 * Keeps the latest news list in LiveData so the fragment's observer receives it, even after its
 * view is recreated.
 */
package com.lanlania.app.feature.brand.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlania.app.data.News

class BrandNewsViewModel : ViewModel() {

    val newsLiveData = MutableLiveData<List<News>>()

    fun bindNewsList(newsList: List<News>) {
        newsLiveData.value = newsList
    }
}
