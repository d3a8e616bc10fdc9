/*
 * Sends a customer feedback form, with its attached file paths and the stored member number,
 * through the custom service API.
 */
package app.auth

import app.network.ApiClient
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.ApiResultCallAdapterFactory
import com.lanlania.app.repository.remote.api.service.CustomServiceApi

class FeedbackUseCase {

    suspend fun saveFeedback(name: String, phone: String, address: String, context: String, filePath: ArrayList<String>): ApiResult<ApiResponse<Any>> {
        // With no stored member number, a paramsError result is returned and no request is sent.
        val memberNo = MemberRepository().loadMemberNo() ?: return ApiResult.Error(
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError().errorCode,
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError().errorMsg
        )
        // The body takes memberNo third and address after context, an order unlike this method's
        // parameter list.
        return ApiClient.getCustomServiceApi().saveFeedback(
                CustomServiceApi.SaveFeedbackBody(name, phone, memberNo, context, address, filePath)
        )
    }

}
