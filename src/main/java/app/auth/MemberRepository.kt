/*
 * Wraps the member-facing network calls and keeps local session state in step with successful
 * responses. Most methods read the access token from AppSession, build a request body, call
 * ApiClient's member, auth or notify service, and hand the ApiResult back to the caller unchanged.
 * Login, register and SMS verification copy member fields into AppSession (the values observers
 * watch) and into the "member" shared preferences, while logout clears both. Login and verifySms
 * then start a background coroutine to refresh the member card, and login also syncs the device
 * push token. Calls that need a member number read it from preferences through loadMemberNo and
 * return a params error without a request when it is missing or empty.
 */
package app.auth

import app.core.OneShotEvent
import app.network.ApiClient
import app.session.AppSession
import app.session.PreferenceHelper
import app.util.formatMobile
import com.lanlania.app.data.MemberCard
import com.lanlania.app.data.analytics.AnalyticsTracker
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.ApiResultCallAdapterFactory
import com.lanlania.app.repository.remote.api.service.MemberApi
import com.lanlania.app.repository.remote.api.service.MemberAuthApi
import com.lanlania.app.repository.remote.api.service.NotifyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * MemberRepository: Mitglieder-Aktionen.
 * - Nutzt MemberApi, MemberAuthApi und NotifyApi
 * - Aktualisiert AppSession und die "member"-Preferences
 * - Gibt ApiResult zurueck
 */
class MemberRepository : ApiSupport() {
    // ===================================================================
    // Auth
    // ===================================================================
    suspend fun login(body: MemberAuthApi.LoginBody): ApiResult<ApiResponse<MemberAuthApi.LoginResponse>> {
        // Only a Success result touches state; an error is returned to the caller as is and leaves
        // the session and preferences untouched.
        val result = ApiClient.getMemberAuthApi().postLogin(body)
        if (result is ApiResult.Success<ApiResponse<MemberAuthApi.LoginResponse>>) {
            val d = result.data.data
            val token = d.memberAccessToken
            val memberNo = d.memberNo
            val mobile = d.mobile
            val mobileCountryCode = d.mobileCountryCode
            // pd comes from the request body rather than the response, so it is the value that was
            // sent with this login.
            val pd = body.pd

            // AppSession: token und Daten setzen
            AppSession.setMemberNo(memberNo)
            // Null response fields are skipped instead of published, so a partial response leaves
            // the earlier session values in place.
            if (mobile != null) AppSession.publish(AppSession.getMobileLive(), mobile)
            if (mobileCountryCode != null) AppSession.publish(AppSession.getMobileCountryCodeLive(), mobileCountryCode)

            // Each key opens its own editor and applies on its own; if the "member" preferences
            // are unavailable, the ?. chain turns the write into a no-op.
            if (token != null) PreferenceHelper.sharedPreferences("member")?.edit()?.putString("access_token", token)?.apply()
            if (memberNo != null) PreferenceHelper.sharedPreferences("member")?.edit()?.putString("memberNo", memberNo)?.apply()
            if (mobile != null) PreferenceHelper.sharedPreferences("member")?.edit()?.putString("mobile", mobile)?.apply()
            // Keeping pd here is what lets editMemberMobile send it later without asking for it
            // again.
            if (pd != null) PreferenceHelper.sharedPreferences("member")?.edit()?.putString("pd", pd)?.apply()
            if (mobileCountryCode != null) PreferenceHelper.sharedPreferences("member")?.edit()?.putString("mobileCountryCode", mobileCountryCode)?.apply()
            // The token goes out last: its observers (home's counts) read memberNo from the preferences.
            AppSession.setAccessToken(token)
            // Tags analytics with the member number.
            AnalyticsTracker.setUserID(memberNo)

            // Mitgliedskarte im Hintergrund laden, und das Push-Token des Geräts melden
            CoroutineScope(Dispatchers.Default).launch {
                // The new scope on Dispatchers.Default is not tied to the caller, so login returns
                // without waiting; the card result is discarded here and only a Success changes
                // the published card.
                fetchMemberCard()
                // Runs only after the card fetch has finished, because both suspend calls run one
                // after the other inside the same coroutine.
                FcmTokenSyncJob(this@MemberRepository).execute()
            }
        }
        return result
    }

    suspend fun register(body: MemberApi.RegisterBody): ApiResult<ApiResponse<MemberApi.RegisterResponse>> {
        // Register stores only the token and pd; member number and mobile stay unset, so calls
        // that use loadMemberNo keep returning the params error until login or verifySms stores
        // them.
        val result = ApiClient.getMemberApi().register(body)
        if (result is ApiResult.Success<ApiResponse<MemberApi.RegisterResponse>>) {
            val token = result.data.data.memberAccessToken
            val pd = body.memberInfo.pd

            // AppSession: Token setzen
            AppSession.setAccessToken(token)

            // Unlike login, token and pd are written here without a null check.
            PreferenceHelper.sharedPreferences("member")?.edit()?.putString("access_token", token)?.apply()
            PreferenceHelper.sharedPreferences("member")?.edit()?.putString("pd", pd)?.apply()
        }
        return result
    }

    fun logout() {
        // Removes the same five keys that login writes, one editor per key.
        PreferenceHelper.sharedPreferences("member")?.edit()?.remove("access_token")?.apply()
        PreferenceHelper.sharedPreferences("member")?.edit()?.remove("memberNo")?.apply()
        PreferenceHelper.sharedPreferences("member")?.edit()?.remove("mobile")?.apply()
        PreferenceHelper.sharedPreferences("member")?.edit()?.remove("pd")?.apply()
        PreferenceHelper.sharedPreferences("member")?.edit()?.remove("mobileCountryCode")?.apply()
        // Session values are reset to empty strings rather than null, so observers read "" after
        // logout.
        AppSession.setAccessToken("")
        AppSession.publish(AppSession.getMobileLive(), "")
        AppSession.setMemberNo("")
        AppSession.publish(AppSession.getMobileCountryCodeLive(), "")
        // The login flag is cleared here; no method in this class sets it back to true.
        AppSession.publish(AppSession.isLoginLiveData, false)
        // Logout is also signalled as a OneShotEvent so that observers can react to it separately
        // from the cleared values.
        AppSession.publish(AppSession.logoutLiveData, OneShotEvent(Unit))
    }

    // ===================================================================
    // Verification
    // ===================================================================
    suspend fun verifySms(phone: String, verifyType: MemberAuthApi.VerifyType): ApiResult<ApiResponse<MemberAuthApi.VerifySmsResponse>> {
        // Sends the current token together with the phone number and the verify type's value.
        val token = AppSession.getAccessToken()
        val result = ApiClient.getMemberAuthApi()
            .postVerifySms(MemberAuthApi.VerifySmsBody(token, phone, verifyType.value, 1))
        if (result is ApiResult.Success<ApiResponse<MemberAuthApi.VerifySmsResponse>>) {
            val d = result.data.data
            val memberNo = d.memberNo
            val mobile = d.mobile
            val mobileCountryCode = d.mobileCountryCode
            // Unlike login, state changes only when all three fields are present; if any is null
            // nothing is stored, yet the Success result is still returned.
            if (memberNo != null && mobile != null && mobileCountryCode != null) {
                AppSession.setMemberNo(memberNo)
                AppSession.publish(AppSession.getMobileLive(), mobile)
                AppSession.publish(AppSession.getMobileCountryCodeLive(), mobileCountryCode)

                PreferenceHelper.sharedPreferences("member")?.edit()?.putString("memberNo", memberNo)?.apply()
                PreferenceHelper.sharedPreferences("member")?.edit()?.putString("mobile", mobile)?.apply()
                PreferenceHelper.sharedPreferences("member")?.edit()?.putString("mobileCountryCode", mobileCountryCode)?.apply()
                AnalyticsTracker.setUserID(memberNo)
                // Refreshes the card in the background, but unlike login does not resync the push
                // token.
                CoroutineScope(Dispatchers.Default).launch {
                    fetchMemberCard()
                }
            }
        }
        return result
    }

    // ===================================================================
    // Profile / Member Data
    // ===================================================================
    suspend fun fetchMemberData(mobile: String): ApiResult<ApiResponse<MemberApi.MemberDataResponse>> {
        val token = AppSession.getAccessToken()
        val result = ApiClient.getMemberApi()
            .getMemberData(MemberApi.MemberDataBody(token, mobile))
        if (result is ApiResult.Success<ApiResponse<MemberApi.MemberDataResponse>>) {
            val d = result.data.data
            // On success, analytics receives the member number and gender, and the country code is
            // always set to "TW" whatever the response holds.
            AnalyticsTracker.setUserID(d.memberNo)
            AnalyticsTracker.setGender(d.gender)
            AnalyticsTracker.setCountryCode("TW")
        }
        return result
    }

    /**
     * Called directly by callers and also from the background launches in login and verifySms; the
     * card is replaced only on Success.
     */
    suspend fun fetchMemberCard(): ApiResult<ApiResponse<MemberApi.MemberCardResponse>> {
        val token = AppSession.getAccessToken()
        val result = ApiClient.getMemberApi().getMemberCard(MemberApi.MemberCardBody(token))
        if (result is ApiResult.Success<ApiResponse<MemberApi.MemberCardResponse>>) {
            val ship = result.data.data.memberShip
            AnalyticsTracker.setMemberShipID(ship.memberShipCode)
            AnalyticsTracker.setMemberShipName(ship.memberShipName)
            // The counts stay as BonusInfoLoader last set them.
            val old = AppSession.memberCardLiveData.value
            // The number, name and tier come from the response; for example, a previous card with
            // bonus 120 keeps 120 in the new card, and with no earlier card all three counts start
            // at 0.
            AppSession.publish(
                AppSession.memberCardLiveData,
                MemberCard(
                    result.data.data.memberCardNo, result.data.data.memberName, ship.toMemberTier(),
                    old?.bonus ?: 0, old?.coupon ?: 0, old?.eTicket ?: 0
                )
            )
        }
        return result
    }

    suspend fun editMemberInfo(info: MemberApi.MemberInfoBody): ApiResult<ApiResponse<Any?>> {
        val token = AppSession.getAccessToken()
        // Pure pass-through: no local state changes even when the edit succeeds.
        return ApiClient.getMemberApi().editMemberData(MemberApi.EditMemberBody(token, info))
    }

    /**
     * The new pd is stored only on Success, so a rejected change leaves the old value for
     * editMemberMobile to send.
     */
    suspend fun editMemberPd(oldPd: String, newPd: String): ApiResult<ApiResponse<Any?>> {
        val token = AppSession.getAccessToken()
        val result = ApiClient.getMemberApi().editMemberPd(MemberApi.EditMemberPdBody(token, oldPd, newPd))
        // The stored password follows, as the mobile change and the feedback form send it.
        if (result is ApiResult.Success) PreferenceHelper.sharedPreferences("member")?.edit()?.putString("pd", newPd)?.apply()
        return result
    }

    suspend fun editMemberMobile(mobile: String, countryCode: String): ApiResult<ApiResponse<Any?>> {
        val p = PreferenceHelper.sharedPreferences("member")
        // Falls back to "" when the key is missing or the preferences are unavailable, and that
        // empty string is what gets sent.
        val pd = p?.getString("pd", "")
        val token = AppSession.getAccessToken()
        // The mobile number goes through formatMobile before sending; neither AppSession nor the
        // preferences are updated on success.
        val result = ApiClient.getMemberApi().editMemberMobile(
            MemberApi.EditMemberMobileBody(token, mobile.formatMobile(), countryCode, pd ?: "")
        )
        return result
    }

    suspend fun sendVerifyCode(verifyType: MemberAuthApi.VerifyType): ApiResult<ApiResponse<MemberAuthApi.SendVerifyCodeResponse>> {
        val token = AppSession.getAccessToken()
        // Pass-through call using the verify type's value.
        return ApiClient.getMemberAuthApi()
            .postSendVerifyCode(MemberAuthApi.SendVerifyCodeBody(token, verifyType.value))
    }

    suspend fun verifyMember(email: String): ApiResult<ApiResponse<Nothing?>> {
        val token = AppSession.getAccessToken()
        // Pass-through call; the response carries no data payload.
        return ApiClient.getMemberAuthApi()
            .postVerifyMember(MemberAuthApi.VerifyMemberBody(token, email))
    }

    // ===================================================================
    // Bonus / Points
    // ===================================================================
    suspend fun fetchPointInfo(): ApiResult<ApiResponse<MemberApi.PointInfoResponse>> {
        val token = AppSession.getAccessToken()
        // If checkToken yields a result, it is returned at once and no request is sent.
        checkToken(token)?.let { return it }
        val accessToken = AppSession.getAccessToken()
        val result = ApiClient.getMemberApi().getBonusInfo(MemberApi.PointInfoBody(accessToken))
        // The balance that the redeem checks and the points shown read.
        if (result is ApiResult.Success) {
            // The raw number in AppSession.bonus serves the redeem checks, while the formatted
            // string is what observers display.
            AppSession.bonus = result.data.data.bonus
            AppSession.publish(AppSession.bonusLiveData, AppSession.numberFormat.format(result.data.data.bonus))
        }
        return result
    }

    suspend fun fetchPointHistory(limit: Int, pageNo: Int?): ApiResult<ApiResponse<MemberApi.PointHistoryResponse>> {
        val token = AppSession.getAccessToken()
        // pageNo may be null and goes into the body as is.
        return ApiClient.getMemberApi()
            .getBonusHistory(MemberApi.PointHistoryBody(token, limit, pageNo))
    }

    // ===================================================================
    // Transaction Records
    // ===================================================================
    suspend fun fetchTransactionRecords(limit: Int, pageNo: Int?): ApiResult<ApiResponse<MemberApi.TransactionRecordResponse>> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberApi()
            .getTranRecord(MemberApi.TransactionRecordBody(token, limit, pageNo))
    }

    // ===================================================================
    // Membership Accumulation
    // ===================================================================
    suspend fun submitMembershipAccumulation(): ApiResult<ApiResponse<MemberApi.MemberShipAccumulationResponse>> {
        val token = AppSession.getAccessToken()
        // Same early return as in fetchPointInfo, done before the member number is read.
        checkToken(token)?.let { return it }
        val memberNo = loadMemberNo()
        // A null or empty member number short-circuits with an Error built from getParamsError's
        // code and message, with no network call.
        if (memberNo == null || memberNo == "")
            return ApiResult.Error(
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorCode, ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorMsg
            )
        // Sends both the token and the stored member number.
        return ApiClient.getMemberApi()
            .getMemberShipAccumulation(MemberApi.MemberShipAccumulationBody(token, memberNo))
    }

    // ===================================================================
    // Invite Code
    // ===================================================================
    suspend fun saveInviteCode(inviteCode: String): ApiResult<ApiResponse<Any?>> {
        val token = AppSession.getAccessToken()
        // Pass-through call that saves the invite code under the current token.
        return ApiClient.getMemberApi()
            .saveInviteCode(MemberApi.SaveInviteCodeBody(token, inviteCode))
    }

    // ===================================================================
    // OAuth
    // ===================================================================
    suspend fun getOAuthCode(type: Int): ApiResult<ApiResponse<MemberAuthApi.GetOAuthCodeResponse>> {
        val token = AppSession.getAccessToken()
        // The type integer is passed through unchanged.
        return ApiClient.getMemberAuthApi()
            .postGetOAuthCode(MemberAuthApi.GetOAuthCodeBody(token, type))
    }

    // ===================================================================
    // Void Token
    // ===================================================================
    suspend fun sendTokenVoid(): ApiResult<ApiResponse<Nothing?>> {
        val token = AppSession.getAccessToken()
        // Sends the current token to be voided; local session and preferences are left as they
        // are.
        return ApiClient.getMemberAuthApi().postMemberVoid(MemberAuthApi.MemberVoidBody(token))
    }

    // ===================================================================
    // Notifications
    // ===================================================================
    suspend fun fetchNotificationList(mode: Int): ApiResult<ApiResponse<NotifyApi.NotificationListResponse>> {
        // The notify service identifies the member by member number rather than by access token.
        val memberNo = loadMemberNo()
        if (memberNo == null || memberNo == "")
            return ApiResult.Error(
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorCode, ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorMsg
            )
        // mode is forwarded unchanged with the member number.
        return ApiClient.getNotifyApi()
            .getNotificationList(NotifyApi.NotificationListBody(memberNo, mode))
    }

    // ===================================================================
    // Device Token
    // ===================================================================
    suspend fun registerDevice(deviceToken: String): ApiResult<ApiResponse<*>> {
        // Same member-number guard as the notification list; FcmTokenSyncJob after login reaches
        // this path with this repository instance.
        val memberNo = loadMemberNo()
        if (memberNo == null || memberNo == "")
            return ApiResult.Error(
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorCode, ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorMsg
            )
        // Links the device token to the stored member number.
        return ApiClient.getNotifyApi()
            .saveMemberDevice(NotifyApi.MemberDeviceBody(memberNo, deviceToken))
    }

    // ===================================================================
    // Helper
    // ===================================================================
    // Liest die Mitgliedsnummer im IO-Dispatcher aus den Preferences
    suspend fun loadMemberNo(): String? {
        // A fresh IO scope is created on each call; async followed by await suspends the caller
        // until the preference read finishes.
        val scope = CoroutineScope(Dispatchers.IO)
        return scope.async { PreferenceHelper.sharedPreferences("member")?.getString("memberNo", null) }.await().also {
            // Any non-null value, including an empty string, is also set as the analytics user ID.
            if (it != null) AnalyticsTracker.setUserID(it)
        }
    }
}
