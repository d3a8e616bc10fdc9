package app.auth

import app.network.ApiClient
import com.lanlania.app.data.Brand
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.service.IndexInfoApi

object NewsListRequests {
    /**
     * Requests the news (or, with isBanner, the banners) of the cached brands, by the ids of their
     * copies; without cached brands the id list is empty.
     */
    suspend fun fetchNewsList(isBanner: Boolean): ApiResult<ApiResponse<IndexInfoApi.NewsListResponse>> {
        val brandIds = SystemRepository.brands?.map { Brand.copyOf(it) }?.map { it.id }
        return ApiClient.getIndexInfoApi().fetchNewsList(IndexInfoApi.NewsListBody(brandIds ?: emptyList(), isBanner))
    }
}
