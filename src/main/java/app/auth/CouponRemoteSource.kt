/*
 * Wraps the coupon endpoints of the API client, each building a request body from the session
 * token and its arguments. Giving or redeeming a coupon also calls BonusInfoLoader after a
 * success, so the session's bonus and ticket counts refresh before the result is returned to the
 * caller.
 */
package app.auth

import app.network.ApiClient
import app.session.AppSession
import com.lanlania.app.data.UserTicket
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.service.CouponApi

/**
 * Every call reads the session token first. Each returns either the early error from checkToken
 * or the API result.
 */
class CouponRemoteSource : ApiSupport() {

    suspend fun fetchCouponDetail(id: String): ApiResult<ApiResponse<CouponApi.CouponDetailResponse>> {
        val token = AppSession.getAccessToken()
        // A non-null value from checkToken is returned from this method as it is; null lets the
        // request go ahead.
        checkToken(token)?.let { return it }
        return ApiClient.getCouponApi().getCouponDetail(
                CouponApi.CouponDetailBody(token, id)
        )
    }

    suspend fun fetchCouponList(id: String): ApiResult<ApiResponse<CouponApi.CouponListResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        // The single id is wrapped in a one-element list for the list body.
        return ApiClient.getCouponApi().getCouponList(
                CouponApi.CouponListBody(token, listOf(id), null, true, 0)
        )
    }

    suspend fun redeemCouponCode(id: String): ApiResult<ApiResponse<CouponApi.CouponRedeemCodeResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        return ApiClient.getCouponApi().getCouponRedeemCode(
                CouponApi.CouponRedeemCodeBody(token, id)
        )
    }

    suspend fun fetchMyCouponDetail(ticket: UserTicket): ApiResult<ApiResponse<CouponApi.UserCouponDetailResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        return ApiClient.getCouponApi().getMyCouponDetail(
                CouponApi.MyCouponDetailBody(ticket.type ?: 1, token, ticket.id)
        )
    }

    suspend fun fetchMyCouponList(): ApiResult<ApiResponse<CouponApi.MyCouponListResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        return ApiClient.getCouponApi().getMyCouponList(
                CouponApi.MyCouponListBody(token)
        )
    }

    suspend fun fetchThemes(): ApiResult<ApiResponse<CouponApi.ThemesResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        return ApiClient.getCouponApi().getTheme(
                CouponApi.ThemeBody(token)
        )
    }

    suspend fun giveCoupon(id: String, receiver: String, message: String): ApiResult<ApiResponse<Nothing>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        val result = ApiClient.getCouponApi().giveCoupon(
                CouponApi.GiveCouponBody(token, id, receiver, message)
        )
        // The refresh runs to completion before returning, and its own result is discarded, so a
        // failed refresh never changes what giveCoupon returns.
        if (result is ApiResult.Success<*>) {
            // Refresh the member's bonus and ticket counts
            BonusInfoLoader().fetchBonusAndTicketNumber()
        }
        return result
    }

    suspend fun redeemCoupon(id: String): ApiResult<ApiResponse<CouponApi.RedeemCouponResponse>> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        val result = ApiClient.getCouponApi().redeemCoupon(
                CouponApi.RedeemCouponBody(1, token, id)
        )
        // The refresh is skipped on any error result; as in giveCoupon, its outcome is ignored and
        // only the redeem result reaches the caller.
        if (result is ApiResult.Success<*>) {
            // Refresh the member's bonus and ticket counts
            BonusInfoLoader().fetchBonusAndTicketNumber()
        }
        return result
    }

}
