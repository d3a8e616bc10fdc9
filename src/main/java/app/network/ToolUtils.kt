package app.network

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time and signature headers of every request (ApiClient's interceptor).
 */
object ToolUtils {

    /** Now, in the pattern that ApiClient.generateSignature parses. */
    fun getCurrentTime(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US).format(Date())

    /** The signature of the app id and its secure code at the given time. */
    fun getSignByPhone(id: String, secureCode: String, dateTime: String): String =
        ApiClient.generateSignature(id + secureCode, dateTime)
}
