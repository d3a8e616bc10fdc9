package app.auth

import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResultCallAdapterFactory

abstract class ApiSupport {
    companion object {
        /**
         * Checks if the provided token is empty.
         * Returns an Error result if token is missing, otherwise null.
         */
        fun checkToken(token: String): ApiResult.Error? {
            // Only the empty string fails. A blank token such as " " passes this check.
            return if (token.isEmpty()) ApiResult.Error(
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getTokenEmptyError().errorCode,
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getTokenEmptyError().errorMsg
            )
            else null
        }
    }
}
