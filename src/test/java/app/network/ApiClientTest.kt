/*
 * Sends one request through ApiClient's own OkHttp client to a MockWebServer and checks the
 * headers the client adds to it.
 */
package app.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Test
    fun everyRequestIsSignedWithItsOwnTime() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            // The client is taken from the Retrofit instance, so the request passes through its
            // interceptors.
            val client = ApiClient.retrofit.callFactory() as OkHttpClient
            client.newCall(Request.Builder().url(server.url("/api/x")).build()).execute().close()

            val request = server.takeRequest()
            // The signature depends on the time sent with this request, so the expected value is
            // computed from that header.
            val time = request.getHeader("x-time")!!
            assertEquals("Security " + ApiClient.generateSignature("40SECURE_CODE_PLACEHOLDER", time), request.getHeader("Authorization"))
            assertEquals("40", request.getHeader("x-bid"))
            assertEquals("2.0.30", request.getHeader("X-App-Version"))
        }
    }
}
