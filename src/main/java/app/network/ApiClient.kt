/*
 * Builds one shared Retrofit client whose OkHttp interceptor stamps every outgoing request with a
 * time, a signature derived from that time, identity headers and platform and app version headers.
 * Gson parses bodies using a date pattern with a zone offset, and ApiResultCallAdapterFactory
 * adapts the calls. The base URL comes from a system property when one is set. Each getter creates
 * a service proxy from this same instance, so all services share one client. generateSignature
 * separately turns a timestamp and an id into an uppercase SHA-256 hex string.
 */
package app.network

import android.os.Build
import com.lanlania.app.BuildConfig
import com.google.gson.GsonBuilder
import com.lanlania.app.repository.remote.api.ApiResultCallAdapterFactory
import com.lanlania.app.repository.remote.api.service.BrandApi
import com.lanlania.app.repository.remote.api.service.CouponApi
import com.lanlania.app.repository.remote.api.service.CustomServiceApi
import com.lanlania.app.repository.remote.api.service.IndexInfoApi
import com.lanlania.app.repository.remote.api.service.MemberApi
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import com.lanlania.app.repository.remote.api.service.NotifyApi
import com.lanlania.app.repository.remote.api.service.PointcardApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * As a Kotlin object, the retrofit property is built once, on first access to ApiClient.
 */
object ApiClient {

    val retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
                val currentDateTime = ToolUtils.getCurrentTime()
                val id = "40"
                val secureCode = "SECURE_CODE_PLACEHOLDER"
                val securityData = ToolUtils.getSignByPhone(id, secureCode, currentDateTime)
                // newBuilder copies the caller's request; addHeader appends, so a header the
                // caller already set would be sent twice.
                val req: Request = chain.request().newBuilder()
                    .addHeader("Authorization", "Security $securityData")
                    .addHeader("x-time", currentDateTime)
                    .addHeader("x-bid", id)
                    .addHeader("x-phone", "0900000000")
                    .addHeader("x-os", "ANDROID")
                    .addHeader("X-Platform", "1")
                    .addHeader("X-Platform-Version", Build.VERSION.RELEASE)
                    .addHeader("X-App-Bundle", BuildConfig.APPLICATION_ID)
                    .addHeader("X-App-Version", BuildConfig.VERSION_NAME)
                    .build()
                // The rebuilt request, not the original, continues down the chain.
                chain.proceed(req)
            }).build()

        )
        // The system property api.base.url points the app at another server (the replacement
        // server in stubs/ for runs and tests).
        .baseUrl(System.getProperty("api.base.url") ?: "https://api.example/api/")
        .addCallAdapterFactory(ApiResultCallAdapterFactory())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").create()
            )
        )
        .build()

    // SHA-256 of (UTC time + id + UTC time), as uppercase hex
    fun generateSignature(userInfoId: String, dateTimeNow: String): String {
        // The input must match this dash-separated pattern with an offset, or parse throws
        // ParseException.
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
        val dateTime = dateTimeFormat.parse(dateTimeNow)
        // Setting the zone before formatting turns the parsed instant into UTC, so 10:00 at +0800
        // is written as 02:00 at +0000.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val formattedTime = dateFormat.format(dateTime)
        val signedText = formattedTime + userInfoId + formattedTime

        val digest = MessageDigest.getInstance("SHA-256")
        // Kotlin's toByteArray encodes as UTF-8 by default.
        val signedBytes = signedText.toByteArray()
        val hash = digest.digest(signedBytes)

        val sb = StringBuilder()
        sb.append("")
        for ((index, b) in hash.withIndex()) {
            if (index > 0) {
                sb.append("")
            }
            // Masking with 0xff maps a negative byte such as -1 to 255, so it prints as FF, and
            // the 32 bytes give 64 hex characters.
            sb.append(String.format("%02X", b.toInt() and 0xff))
        }
        sb.append("")

        return sb.toString()
    }

    /**
     * JvmStatic lets Java code call ApiClient.getMemberAuthApi() without going through INSTANCE.
     */
    @JvmStatic
    fun getMemberAuthApi(): MemberAuthApi = retrofit.create(MemberAuthApi::class.java)

    @JvmStatic
    fun getBrandApi(): BrandApi = retrofit.create(BrandApi::class.java)

    @JvmStatic
    fun getMemberApi(): MemberApi = retrofit.create(MemberApi::class.java)

    @JvmStatic
    fun getIndexInfoApi(): IndexInfoApi = retrofit.create(IndexInfoApi::class.java)

    @JvmStatic
    fun getNotifyApi(): NotifyApi = retrofit.create(NotifyApi::class.java)

    @JvmStatic
    fun getCustomServiceApi(): CustomServiceApi = retrofit.create(CustomServiceApi::class.java)

    @JvmStatic
    fun getCouponApi(): CouponApi = retrofit.create(CouponApi::class.java)

    @JvmStatic
    fun getPointcardApi(): PointcardApi = retrofit.create(PointcardApi::class.java)

}
