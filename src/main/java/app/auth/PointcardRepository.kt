/*
 * Fetches point-card data for the member whose access token is in AppSession. Each method reads
 * the token and returns the empty-token error from ApiSupport.checkToken before making any
 * request. Otherwise it sends a body carrying that token through ApiClient's pointcard API.
 * getPointcardList chains calls: it fetches the card list for the brand ids known to
 * SystemRepository, then calls getPointcardDetail for each card to add point values, and wraps the
 * merged cards in a new Success.
 */
package app.auth

import app.network.ApiClient
import app.session.AppSession
import com.lanlania.app.data.RewardCard
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.SystemRepository
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.service.PointcardApi

class PointcardRepository : ApiSupport() {

    suspend fun getPointcardDetail(id: String): ApiResult<ApiResponse<PointcardApi.PointcardResponse>> {
        val token = AppSession.getAccessToken()
        // checkToken gives null for a non-empty token, so this returns early only when the token
        // is empty.
        checkToken(token)?.let { return it }
        val body = PointcardApi.PointcardDetailBody(memberAccessToken = token, pointcardId = id)
        return ApiClient.getPointcardApi().getPointcardDetail(body)
    }

    suspend fun getPointcardHistory(id: String): ApiResult<ApiResponse<PointcardApi.PointcardHistoryResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        val body = PointcardApi.PointcardHistoryBody(memberAccessToken = token, pointcardId = id)
        return ApiClient.getPointcardApi().getPointcardHistory(body)
    }

    suspend fun getPointcardList(): ApiResult<ApiResponse<PointcardApi.MergePointCard>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }

        val brands = SystemRepository.brands?.map { it.copy() }
        // When SystemRepository has no brands, an empty id list is still sent rather than skipping
        // the request.
        val brandIds = brands?.map { it.id } ?: emptyList()

        // Only offset 0 is requested; the next value from the response is passed back as paging.
        val listResult = ApiClient.getPointcardApi()
            .getPointcardList(
                PointcardApi.PointcardListBody(
                    memberAccessToken = token,
                    bmIds = brandIds,
                    offset = 0
                )
            )

        // A list error is returned unchanged, and no detail requests are made.
        if (listResult is ApiResult.Error) return listResult

        val result = (listResult as ApiResult.Success).data
        val pointcards = result.data.pointcard
        
        val list: ArrayList<RewardCard> = arrayListOf()

        // Detail requests run one after another in list order, and a failed detail does not fail
        // the whole list. For example, with three cards whose second detail fails, the result
        // still holds three cards, and the second one has no point values.
        pointcards.forEach { pointcard ->
            val detailResponse = getPointcardDetail(pointcard.pointcardId)
            if (detailResponse is ApiResult.Success) {
                val detail = detailResponse.data.data
                list.add(pointcard.toRewardCardWithPoints(detail.currentPoints, detail.maxPoints, detail.getGiftPoints))
            } else {
                list.add(pointcard.toRewardCard())
            }
        }
        
        val paging = result.data.next

        // The header comes from the list response, not from any detail response.
        return ApiResult.Success(
            ApiResponse(
                header = result.header,
                data = PointcardApi.MergePointCard(list, paging)
            )
        )
    }

    suspend fun redeemGiftDetail(pid: String): ApiResult<ApiResponse<PointcardApi.GiftDetailResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }

        // The parameter pid is sent as pointcardGiftId here, but as pointcardId in redeemGiftList.
        return ApiClient.getPointcardApi()
            .getRedeemGiftDetail(PointcardApi.RedeemGiftDetailBody(memberAccessToken = token, pointcardGiftId = pid))
    }

    suspend fun redeemGiftList(pid: String): ApiResult<ApiResponse<PointcardApi.RedeemGiftListResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }

        return ApiClient.getPointcardApi()
            .getRedeemGiftList(PointcardApi.RedeemGiftListBody(memberAccessToken = token, pointcardId = pid))
    }

    suspend fun redeemGift(id: String): ApiResult<ApiResponse<PointcardApi.RedeemGiftResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }

        return ApiClient.getPointcardApi()
            .redeemGift(PointcardApi.RedeemGiftBody(memberAccessToken = token, pointcardGiftId = id))
    }
}
