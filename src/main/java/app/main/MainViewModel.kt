package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.NewsListRequests
import app.core.OneShotEvent
import com.lanlania.app.data.News
import com.lanlania.app.repository.remote.ApiResult

/**
 * The main screen's model: a news item that a link asks for is looked up and handed to the screen
 * as the page to open.
 */
class MainViewModel : ViewModel() {
    val pages = MutableLiveData<OneShotEvent<News>>()

    suspend fun loadNews(id: String) {
        val result = NewsListRequests.fetchNewsList(false)
        if (result is ApiResult.Success) {
            result.data.data.newst.firstOrNull { it.toNews().id == id }?.let { pages.value = OneShotEvent(it.toNews()) }
        }
    }
}
