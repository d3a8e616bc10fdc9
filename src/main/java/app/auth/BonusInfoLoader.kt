/*
 * Fetches the member's bonus, coupon, e-ticket and booking counts and copies them into the shared
 * AppSession state. The token comes from AppSession and the member number from MemberRepository,
 * and both must be present before any request is sent. On success the member card LiveData, the
 * raw bonus, the formatted count LiveData values and the booking count are all updated. Every
 * result, success or error, is returned to the caller unchanged.
 */
package app.auth

import app.network.ApiClient
import app.session.AppSession
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.ApiResultCallAdapterFactory
import com.lanlania.app.repository.remote.api.service.IndexInfoApi

class BonusInfoLoader {

    suspend fun fetchBonusAndTicketNumber(): ApiResult<ApiResponse<IndexInfoApi.BonusAndTicketNumberResponse>> {
        val token = AppSession.getAccessToken()
        val memberNo = MemberRepository().loadMemberNo()
        // An empty token or a null or empty member number yields a params error whose message
        // echoes both values, so the non-null assertion below cannot fail.
        if (token.isEmpty() || memberNo.isNullOrEmpty()) {
            return ApiResult.Error(
                    ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError().errorCode,
                    "token = $token , memberNo = $memberNo"
            )
        }
        val result = ApiClient.getIndexInfoApi().fetchBonusAndTicketNumber(
                IndexInfoApi.BonusAndTicketNumberBody(token, memberNo!!)
        )
        if (result is ApiResult.Success<ApiResponse<IndexInfoApi.BonusAndTicketNumberResponse>>) {
            val data = result.data.data
            val card = AppSession.memberCardLiveData.value
            if (card != null) {
                card.bonus = data.bonus
                card.coupon = data.couponNum
                card.eTicket = data.eticketNum
                // Assigning the same card object back is what lets observers see the changed
                // fields.
                AppSession.memberCardLiveData.value = card
            }
            AppSession.bonus = data.bonus
            AppSession.bonusLiveData.value = AppSession.numberFormat.format(data.bonus)
            AppSession.couponLiveData.value = AppSession.numberFormat.format(data.couponNum)
            AppSession.ticketLiveData.value = AppSession.numberFormat.format(data.eticketNum)
            AppSession.bookingNum.value = data.bookingNum
        }
        return result
    }

}
