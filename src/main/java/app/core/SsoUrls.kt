package app.core

import android.net.Uri
import android.util.Log
import app.auth.MemberRepository
import app.session.AppSession
import com.lanlania.app.data.PageType
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.service.IndexInfoApi

object SsoUrls {

    // Placeholder in a URL template that is replaced by the token
    private val TOKEN_PLACEHOLDER = "\$token"

    /**
     * Replaces $token in the URL template with a fresh OAuth code.
     */
    suspend fun appendToken(url: String): String {
        val token = fetchTogoToken()
        // Every occurrence of the placeholder is replaced. A failed or empty token fetch
        // substitutes an empty string, so the template is still returned and never kept as is.
        return url.replace(TOKEN_PLACEHOLDER, token ?: "")
    }

    /**
     * Encrypts the current member's number and appends all required
     * login query params to [uri]: login=app, member=<encrypted>, timeStamp=<unix>
     */
    suspend fun buildLoginUrl(uri: Uri): String {
        val repo = MemberRepository()
        // A missing member number is encrypted as an empty string, so the URL is still built.
        val memberNo = repo.loadMemberNo() ?: ""
        // This is in seconds, e.g. 12,345 ms gives 12. The same value goes into encrypt and into
        // the timeStamp parameter, so both must come from this one read.
        val timeStamp = System.currentTimeMillis() / 1000
        // The scheme is forced to https whatever the input scheme was. The existing path and query
        // are kept.
        return uri.buildUpon()
            .scheme("https")
            .appendQueryParameter("login", "app")
            .appendQueryParameter("member", AesCrypto.encrypt(memberNo, timeStamp))
            .appendQueryParameter("timeStamp", timeStamp.toString())
            .toString()
    }

    /**
     * Builds the full destination URL for a Slot, handling token/SSO injection.
     * Slot.urlType:
     *   1 → zh-TW/user_auth/token/<OAuth code>
     *   2 → token_login/<session token>
     *   3 → single-sign-on/<OAuth code>
     *   4 → the slot's URL unchanged
     * Any other type gives an empty string.
     */
    suspend fun buildSlotUrl(slot: IndexInfoApi.Slot): String {
        // Type 4: the slot's URL is used as is
        if (slot.urlType == 4) {
            return slot.url ?: ""
        }

        val sessionToken = AppSession.getAccessToken()
        val slotUrl = slot.url
        // With no slot URL, types 1 and 3 fall back to fixed hosts, and type 2 puts the session
        // token into a fixed host.
        if (slotUrl.isNullOrEmpty()) {
            when (slot.urlType) {
                1 -> return fetchTogoLoginUrl().orEmpty()
                2-> return "https://delivery.example/token_login/$sessionToken"
                3 -> return fetchSingleSignOnUrl().orEmpty()
                else -> return ""
            }
        }
        // Unknown types return here, so the when below only ever sees 1, 2 or 3.
        val path = when (slot.urlType) {
            1 -> "zh-TW/user_auth/token"
            2 -> "token_login"
            3 -> "single-sign-on"
            else -> return ""
        }
        when (slot.urlType) {
            1 -> {
                val url = fetchTogoToken()
                if (!url.isNullOrEmpty()) {
                    val urlBuilder = Uri.parse(slotUrl)
                        .buildUpon()
                        .path(path)
                        .appendPath(url)
                        .toString()
                    Log.d("Dana","url built for path $path")
                    return urlBuilder
                } else {
                    Log.d("Dana","url = empty")
                    // Without a code this returns an empty string, not the slot URL.
                    return ""
                }
            }
            2 -> {
                val url = Uri.parse(slotUrl)
                    .buildUpon()
                    .path(path)
                    .appendPath(sessionToken)
                    .toString()
                Log.d("Dana","url built for path $path")
                return url
            }
            3 -> {
                // For type 3 the slot URL is not used. The result always comes from the fixed
                // single sign-on host.
                val url = fetchSingleSignOnUrl()
                Log.d("Dana", if (url != null) "url built for path $path" else "url = null")
                return url.orEmpty()
            }
            else -> {return ""}
        }

    }

    // -----------------------------------------------------------------------
    // Togo 外賣系統 Tokens-SSO 網址
    // -----------------------------------------------------------------------

    /**
     * Fetches an OAuth code with pageType = TOGO and returns the bare token.
     */
    suspend fun fetchTogoToken(): String? {
        val repo = MemberRepository()
        // Any ApiResult.Error gives null. On success the code is returned as received.
        return when (val r = repo.getOAuthCode(PageType.TOGO.INSTANCE.type)) {
            is ApiResult.Success -> {
                val response = r.data.data
                response.code
            }
            is ApiResult.Error -> null
        }
    }

    /**
     * Fetches an OAuth code with pageType = TOGO and returns the full token login URL,
     * or null when no code was received.
     */
    suspend fun fetchTogoLoginUrl(): String? {
        val code = fetchTogoToken()
        // Null and empty codes both give null, so no URL ends in an empty segment.
        return if (!code.isNullOrEmpty()) {
            "https://takeout.example/zh-TW/user_auth/token/$code"
        } else null
    }

    // -----------------------------------------------------------------------
    // Reservation 線上訂位系統 Tokens- SSO 網址
    // -----------------------------------------------------------------------

    /**
     * Fetches an OAuth code with pageType = RESERVATION and returns the
     * single sign-on URL.
     */
    suspend fun fetchSingleSignOnUrl(): String? {
        val repo = MemberRepository()
        return when (val r = repo.getOAuthCode(PageType.RESERVATION.INSTANCE.type)) {
            is ApiResult.Success -> {
                // Only an Error gives null here. Any success yields a URL.
                val code = r.data.data.code
                "https://www.booking.example/single-sign-on/$code"
            }
            is ApiResult.Error -> null
        }
    }

    /**
     * Fetches an OAuth code with pageType = RESERVATION and returns the
     * record single sign-on URL.
     */
    suspend fun fetchRecordSingleSignOnUrl(): String? {
        val repo = MemberRepository()
        // This requests the same page type as fetchSingleSignOnUrl. Only the URL path differs.
        return when (val r = repo.getOAuthCode(PageType.RESERVATION.INSTANCE.type)) {
            is ApiResult.Success -> {
                val code = r.data.data.code
                "https://www.booking.example/record/single-sign-on/$code"
            }
            is ApiResult.Error -> null
        }
    }


}
