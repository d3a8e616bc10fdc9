/*
 * Checks how the call adapter turns the server's envelope of header status, header message and
 * data into ApiResult values, using a mock server behind a Retrofit built with that adapter and
 * Gson. Each answer queues one response and makes one suspending call.
 */
package com.lanlania.app.repository.remote.api

import app.session.AppSession
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import com.lanlania.app.testing.TestBackend
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ApiResultCallAdapterFactoryTest {
    private val server = MockWebServer()
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/api/"))
        .addCallAdapterFactory(ApiResultCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MemberAuthApi::class.java)

    @After
    fun stop() = server.shutdown()

    private fun answer(status: Int, data: String = "{\"memberNo\":\"M1\"}", code: Int = 200): ApiResult<*> {
        // The status and message go in the header, so status 110 arrives with the message 訊息110;
        // data defaults to a small member object.
        server.enqueue(MockResponse().setResponseCode(code).setBody("{\"header\":{\"status\":$status,\"message\":\"訊息$status\"},\"data\":$data}"))
        return runBlocking { api.postCheckMobileExist(MemberAuthApi.CheckMobileExistBody("912345678", "886")) }
    }

    @Test
    fun statusZeroAnd103AreSuccessOthersCarryTheServersMessage() {
        // Status 0 and 103 count as success; 110 with null data is an error carrying the header's
        // code and message.
        assertTrue(answer(0) is ApiResult.Success)
        assertTrue(answer(103) is ApiResult.Success)
        val error = answer(110, "null") as ApiResult.Error
        assertEquals(110, error.errorCode)
        assertEquals("訊息110", error.errorMessage)
    }

    @Test
    fun httpErrorsAndEmptyBodiesAreErrors() {
        server.enqueue(MockResponse().setResponseCode(500))
        val http = runBlocking { api.postCheckMobileExist(MemberAuthApi.CheckMobileExistBody("9", "886")) } as ApiResult.Error
        // A 500 reply becomes code -2 with the HTTP code in the message, and a 204 with no body
        // becomes code -1.
        assertEquals(-2, http.errorCode)
        assertEquals("http error code: 500", http.errorMessage)

        server.enqueue(MockResponse().setResponseCode(204))
        val empty = runBlocking { api.postCheckMobileExist(MemberAuthApi.CheckMobileExistBody("9", "886")) } as ApiResult.Error
        assertEquals(-1, empty.errorCode)
    }

    @Test
    fun status900EndsTheSession() {
        AppSession.setAccessToken("old-token")
        AppSession.setMemberNo("M1")

        assertEquals(900, (answer(900, "null") as ApiResult.Error).errorCode)

        // Status 900 still comes back as an error, and the session also logs out: the login state
        // turns false and the stored token is cleared.
        TestBackend.await { AppSession.isLoginLiveData.value == false }
        assertEquals("", runBlocking { AppSession.getAccessToken() })
    }
}
