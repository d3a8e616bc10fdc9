/*
 * Retrofit call-adapter factory that lets service methods declare ApiResult results and turns HTTP
 * and server-header outcomes into ApiResult values. get checks the declared type and passes the
 * inner type to ApiResultCallAdapter. That adapter tells Retrofit what to convert the body into
 * and wraps each raw Call in ApiResultCall. ApiResultCall forwards everything to the delegate
 * except enqueue. There it maps transport failures, non-2xx responses, null bodies and non-success
 * header statuses onto ApiResult.Error, using local codes -1 to -3 or the server's status. A
 * status of 900 also shows a toast and logs the member out.
 */
package com.lanlania.app.repository.remote.api

import okhttp3.Request
import okio.Timeout

import app.auth.MemberRepository
import app.core.ToastHelper

import com.lanlania.app.repository.remote.ApiResult

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class ApiResultCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Accepts only return types shaped Call<ApiResult<X>>. Any other shape fails these checks with
     * IllegalStateException, and X becomes the adapter's type.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        check(getRawType(returnType) == Call::class.java) { "$returnType must be retrofit2.Call." }
        check(returnType is ParameterizedType) { "$returnType must be parameterized. Raw types are not supported" }
        // Resolves wildcards to their upper bound. For example, Call<ApiResult<ApiResponse<Foo>>>
        // gives callType ApiResult<ApiResponse<Foo>>.
        val callType = getParameterUpperBound(0, returnType)
        check(getRawType(callType) == ApiResult::class.java) { "$callType must be ApiResult." }
        check(callType is ParameterizedType) { "$callType must be parameterized. Raw types are not supported" }
        // In that example resultType is ApiResponse<Foo>, the type the converter deserializes the
        // body into.
        val resultType = getParameterUpperBound(0, callType)

        return ApiResultCallAdapter(resultType)
    }

    /**
     * Retrofit converts the body to responseType and then calls adapt on the raw call. The Any
     * type parameters are erased at runtime, so this one adapter serves every payload type.
     */
    class ApiResultCallAdapter(private val type: Type) : CallAdapter<Any, Call<ApiResult<Any>>> {
        override fun responseType(): Type {
            return type
        }

        override fun adapt(call: Call<Any>): Call<ApiResult<Any>> {
            return ApiResultCall(call)
        }
    }

    /**
     * Every outcome, including transport failure and a non-success HTTP result, reaches the caller
     * through callback.onResponse carrying an ApiResult. The failure callback is never invoked.
     */
    class ApiResultCall<T>(private val delegate: Call<T>) : Call<ApiResult<T>> {
        /**
         * Shared immutable error constants. The code becomes ApiResult.Error.errorCode and the
         * text becomes errorMessage, while toastMessage takes its default.
         */
        object ApiError {
            private val dataIsNull = Error(-1, "data is null")
            private val httpStatusCodeError = Error(-2, "Server error. Please try again later.")
            private val unknownException = Error(-3, "unknown exception")
            private val paramsError = Error(-4, "params error")
            private val tokenEmptyException = Error(-5, "token is empty error")

            fun getDataIsNullError(): Error {
                return dataIsNull
            }

            fun getHttpStatusCodeError(): Error {
                return httpStatusCodeError
            }

            fun getUnknownError(): Error {
                return unknownException
            }

            fun getParamsError(): Error {
                return paramsError
            }

            fun getTokenEmptyError(): Error {
                return tokenEmptyException
            }
        }

        /**
         * A local pair of code and text, separate from ApiResult.Error, which ApiError uses to
         * hold its constants.
         */
        data class Error(val errorCode: Int, val errorMsg: String)


        /**
         * Wraps the caller's callback so the delegate's outcome is translated before it arrives.
         * The adapter's own call, this@ApiResultCall, is reported as the source.
         */
        override fun enqueue(callback: Callback<ApiResult<T>>) = delegate.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                // The throwable is not passed on. Every transport failure reaches the caller as
                // code -3 with "unknown exception".
                val error = ApiError.getUnknownError()
                callback.onResponse(this@ApiResultCall, Response.success(ApiResult.Error(error.errorCode, error.errorMsg)))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // raw() is the underlying OkHttp response, and isSuccessful means a 2xx status
                // code.
                val httpResult = response.raw()
                if (httpResult.isSuccessful) {
                    val data = response.body()
                    // A 2xx reply with no body, such as a 204, becomes code -1.
                    val result: ApiResult<T> = if (data === null) {
                        val error = ApiError.getDataIsNullError()
                        ApiResult.Error(error.errorCode, error.errorMsg)
                    } else {
                        // Only ApiResponse bodies carry a header to inspect. Any other body type
                        // is treated as a success as it is.
                        if (data is ApiResponse<*>) {
                            val result = data
                            // Header status 0 and 103 both count as success
                            if (result.header.status == 0 || result.header.status == 103) {
                                ApiResult.Success(data)
                            } else {
                                // The header status becomes errorCode. For example, status 900
                                // with its message becomes ApiResult.Error(900, message), which
                                // the check below handles.
                                ApiResult.Error(result.header.status, result.header.message)
                            }
                        } else ApiResult.Success(data)
                    }

                    // 900: login session expired, notify the user and log out
                    if (result is ApiResult.Error && result.errorCode == 900) {
                        // The toast is dispatched to the main thread through GlobalScope, while
                        // logout is called directly before the caller's onResponse runs.
                        GlobalScope.launch(Dispatchers.Main) { ToastHelper.showPlain("您的登入已逾時，請重新登入") }
                        MemberRepository().logout()
                    }
                    // Every outcome is wrapped in Response.success, so Retrofit hands the
                    // ApiResult back as a normal body instead of an HTTP failure.
                    callback.onResponse(this@ApiResultCall, Response.success(result))
                } else {
                    // For a non-2xx status the body is not read. The result is code -2 with a
                    // message naming the status, for example "http error code: 500".
                    val error = ApiError.getHttpStatusCodeError()
                    callback.onResponse(
                        this@ApiResultCall,
                        Response.success(
                            ApiResult.Error(
                                error.errorCode, "http error code: ${httpResult.code}"
                            )
                        )
                    )
                }
            }

        })

        override fun isExecuted(): Boolean {
            return delegate.isExecuted
        }

        override fun clone(): Call<ApiResult<T>> {
            // The copy wraps the delegate's clone, so it keeps the same translation.
            return ApiResultCall(delegate.clone())
        }

        override fun request(): Request {
            return delegate.request()
        }

        override fun cancel() {
            delegate.cancel()
        }

        override fun execute(): Response<ApiResult<T>> {
            // Only asynchronous use through enqueue is supported.
            throw UnsupportedOperationException("ApiResultCall supports only enqueue")
        }

        override fun isCanceled(): Boolean {
            return delegate.isCanceled
        }

        override fun timeout(): Timeout {
            return delegate.timeout()
        }
    }

}
