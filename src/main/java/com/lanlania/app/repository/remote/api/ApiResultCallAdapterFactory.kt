package com.lanlania.app.repository.remote.api

import R2.i_2

import app.auth.MemberRepository
import app.core.ToastHelper

import com.lanlania.app.repository.remote.ApiResult

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import m4.P_2
import m4.X_2
import m4.d_2
import m4.e_2
import m4.f
import m4.g_2
import m4.z_2

import w2.b_2

class ApiResultCallAdapterFactory : e_2() {

    /**
     * Accepts only return types shaped d_2<ApiResult<X>>. Any other shape fails these checks with
     * IllegalStateException, and X becomes the adapter's type.
     */
    override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: b_2): f {
        check(X_2.h(returnType) == d_2::class.java) { "$returnType must be retrofit2.Call." }
        check(returnType is ParameterizedType) { "$returnType must be parameterized. Raw types are not supported" }
        val callType = X_2.g(0, returnType as ParameterizedType)
        check(X_2.h(callType) == ApiResult::class.java) { "$callType must be ApiResult." }
        check(callType is ParameterizedType) { "$callType must be parameterized. Raw types are not supported" }
        val resultType = X_2.g(0, callType as ParameterizedType)

        return ApiResultCallAdapter(resultType)
    }

    class ApiResultCallAdapter(private val type: Type) : f {
        override fun a(): Type {
            return type
        }

        override fun c(call: z_2): Any {
            return ApiResultCall(call)
        }
    }

    /**
     * Every outcome, including transport failure and a non-success HTTP result, reaches the caller
     * through callback.f carrying an ApiResult. The failure callback is never invoked.
     */
    class ApiResultCall<T>(private val delegate: d_2<T>) : d_2<ApiResult<T>> {
        object ApiError {
            /**
             * Negative codes mark failures produced here rather than statuses read from a response
             * header.
             */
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

        data class Error(val errorCode: Int, val errorMsg: String)


        override fun g(callback: g_2<ApiResult<T>>) = delegate.g(object : g_2<T> {
            override fun b(call: d_2<T>, throwable: Throwable?) {
                // Every failure becomes code -3, whatever the throwable was.
                val error = ApiError.getUnknownError()
                callback.f(this@ApiResultCall, P_2.b(ApiResult.Error(error.errorCode, error.errorMsg)))
            }

            override fun f(call: d_2<T>, response: P_2<T>) {
                val httpResult = response.a
                if (httpResult.f()) {
                    val data = response.b
                    // A null body is an error (-1) even when the HTTP result succeeded.
                    val result: ApiResult<T> = if (data === null) {
                        val error = ApiError.getDataIsNullError()
                        ApiResult.Error(error.errorCode, error.errorMsg)
                    } else {
                        // Bodies not wrapped in ApiResponse become Success without any status
                        // check.
                        if (data is ApiResponse<*>) {
                            val result = (data as ApiResponse<*>?)!!
                            // Header status 0 and 103 both count as success
                            if (result.header.status == 0 || result.header.status == 103) {
                                ApiResult.Success(data!!)
                            } else {
                                ApiResult.Error(result.header.status, result.header.message)
                            }
                        } else ApiResult.Success(data!!)
                    }

                    // 900: login session expired, notify the user and log out
                    if (result is ApiResult.Error && result.errorCode == 900) {
                        // The toast goes to the main dispatcher, and logout runs right away on
                        // this callback's thread. The 900 error is still delivered to the caller
                        // afterwards.
                        GlobalScope.launch(Dispatchers.Main) { ToastHelper.showPlain("您的登入已逾時，請重新登入") }
                        MemberRepository().logout()
                    }
                    callback.f(this@ApiResultCall, P_2.b(result))
                } else {
                    // Keeps code -2 but replaces the message with the HTTP code, for example "http
                    // error code: 500".
                    val error = ApiError.getHttpStatusCodeError()
                    callback.f(
                        this@ApiResultCall,
                        P_2.b(
                            ApiResult.Error(
                                error.errorCode, "http error code: ${httpResult.q}"
                            )
                        )
                    )
                }
            }

        })

        override fun C(): Boolean {
            return delegate.C()
        }

        /**
         * The copy wraps a copy of the delegate, so it adapts results the same way as the
         * original.
         */
        override fun a_4(): d_2<ApiResult<T>> {
            return ApiResultCall(delegate.a_4())
        }

        override fun v(): i_2 {
            return delegate.v()
        }

        override fun cancel() {
            delegate.cancel()
        }

        /**
         * Routed through a_4 so clone also returns a wrapped copy.
         */
        override fun clone(): Any {
            return a_4()
        }
    }

}
