package app.auth

import app.core.OneShotEvent
import app.network.ApiClient
import app.session.AppSession
import app.session.pref
import app.util.formatMobile
import com.bumptech.glide.c_2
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
        val result = ApiClient.getMemberAuthApi().postLogin(body)
        if (result is ApiResult.Success<ApiResponse<MemberAuthApi.LoginResponse>>) {
            val d = result.data.data
            val token = d.memberAccessToken
            val memberNo = d.memberNo
            val mobile = d.mobile
            val mobileCountryCode = d.mobileCountryCode
            val pd = body.pd

            // AppSession: token und Daten setzen
            AppSession.setAccessToken(token)
            AppSession.setMemberNo(memberNo)
            if (mobile != null) AppSession.getMobileLive().i(mobile)
            if (mobileCountryCode != null) AppSession.getMobileCountryCodeLive().i(mobileCountryCode)

            if (token != null) pref("member")?.edit()?.putString("access_token", token)?.apply()
            if (memberNo != null) pref("member")?.edit()?.putString("memberNo", memberNo)?.apply()
            if (mobile != null) pref("member")?.edit()?.putString("mobile", mobile)?.apply()
            if (pd != null) pref("member")?.edit()?.putString("pd", pd)?.apply()
            if (mobileCountryCode != null) pref("member")?.edit()?.putString("mobileCountryCode", mobileCountryCode)?.apply()
            c_2.z(memberNo)

            // Mitgliedskarte im Hintergrund laden
            CoroutineScope(Dispatchers.Default).launch {
                fetchMemberCard()
            }
        }
        return result
    }

    suspend fun register(body: MemberApi.RegisterBody): ApiResult<ApiResponse<MemberApi.RegisterResponse>> {
        val result = ApiClient.getMemberApi().register(body)
        if (result is ApiResult.Success<ApiResponse<MemberApi.RegisterResponse>>) {
            val token = result.data.data.memberAccessToken
            val pd = body.memberInfo.pd

            // AppSession: Token setzen
            AppSession.setAccessToken(token)

            pref("member")?.edit()?.putString("access_token", token)?.apply()
            pref("member")?.edit()?.putString("pd", pd)?.apply()
        }
        return result
    }

    fun logout() {
        pref("member")?.edit()?.remove("access_token")?.apply()
        pref("member")?.edit()?.remove("memberNo")?.apply()
        pref("member")?.edit()?.remove("mobile")?.apply()
        pref("member")?.edit()?.remove("pd")?.apply()
        pref("member")?.edit()?.remove("mobileCountryCode")?.apply()
        AppSession.getAccessTokenLive().i("")
        AppSession.getMobileLive().i("")
        AppSession.getMemberNoLive().i("")
        AppSession.getMobileCountryCodeLive().i("")
        AppSession.getIsLoggedIn().i(false)
        AppSession.getLogoutEvent().i(OneShotEvent(Unit))
    }

    // ===================================================================
    // Verification
    // ===================================================================
    suspend fun verifySms(phone: String, verifyType: MemberAuthApi.VerifyType): ApiResult<ApiResponse<MemberAuthApi.VerifySmsResponse>> {
        val token = AppSession.getAccessToken()
        val result = ApiClient.getMemberAuthApi()
            .postVerifySms(MemberAuthApi.VerifySmsBody(token, phone, verifyType.value, 1))
        if (result is ApiResult.Success<ApiResponse<MemberAuthApi.VerifySmsResponse>>) {
            val d = result.data.data
            val memberNo = d.memberNo
            val mobile = d.mobile
            val mobileCountryCode = d.mobileCountryCode
            if (memberNo != null && mobile != null && mobileCountryCode != null) {
                AppSession.setMemberNo(memberNo)
                AppSession.getMobileLive().i(mobile)
                AppSession.getMobileCountryCodeLive().i(mobileCountryCode)

                pref("member")?.edit()?.putString("memberNo", memberNo)?.apply()
                pref("member")?.edit()?.putString("mobile", mobile)?.apply()
                pref("member")?.edit()?.putString("mobileCountryCode", mobileCountryCode)?.apply()
                c_2.z(memberNo)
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
            c_2.z(d.memberNo)
            c_2.v(d.gender)
            c_2.u("TW")
        }
        return result
    }

    suspend fun fetchMemberCard(): ApiResult<ApiResponse<MemberApi.MemberCardResponse>> {
        val token = AppSession.getAccessToken()
        val result = AppSession.getMemberCard(MemberApi.MemberCardBody(token))
        if (result is ApiResult.Success<ApiResponse<MemberApi.MemberCardResponse>>) {
            val ship = result.data.data.memberShip
            c_2.w(ship.level)
            c_2.x(ship.endDate)
        }
        return result
    }

    suspend fun editMemberInfo(info: MemberApi.MemberInfoBody): ApiResult<MemberApi.EditMemberData?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberApi().editMemberData(MemberApi.EditMemberBody(token, info))
    }

    suspend fun editMemberPd(oldPd: String, newPd: String): ApiResult<MemberApi.EditMemberPdData?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberApi().editMemberPd(MemberApi.EditMemberPdBody(token, oldPd, newPd))
    }

    suspend fun editMemberMobile(mobile: String, countryCode: String): ApiResult<MemberApi.EditMemberMobileData?> {
        val p = pref("member")
        val pd = p?.getString("pd", "")
        val token = AppSession.getAccessToken()
        val result = ApiClient.getMemberApi().editMemberMobile(
            MemberApi.EditMemberMobileBody(token, formatMobile(mobile), countryCode, pd ?: "")
        )
        return result
    }

    suspend fun sendVerifyCode(verifyType: MemberAuthApi.VerifyType): ApiResult<MemberAuthApi.SendVerifyCodeData?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberAuthApi()
            .postSendVerifyCode(MemberAuthApi.SendVerifyCodeBody(token, verifyType.value))
    }

    suspend fun verifyMember(email: String): ApiResult<MemberAuthApi.VerifyMemberData?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberAuthApi()
            .postVerifyMember(MemberAuthApi.VerifyMemberBody(token, email))
    }

    // ===================================================================
    // Bonus / Points
    // ===================================================================
    suspend fun fetchPointInfo(): ApiResult<MemberApi.PointInfoResponse?> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        val accessToken = AppSession.getAccessToken()
        return AppSession.getBonusInfo(MemberApi.PointInfoBody(accessToken))
    }

    suspend fun fetchPointHistory(limit: Int, pageNo: Int?): ApiResult<MemberApi.PointHistoryResponse?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberApi()
            .getBonusHistory(MemberApi.PointHistoryBody(token, limit, pageNo))
    }

    // ===================================================================
    // Transaction Records
    // ===================================================================
    suspend fun fetchTransactionRecords(limit: Int, pageNo: Int?): ApiResult<MemberApi.TransactionRecordResponse?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberApi()
            .getTranRecord(MemberApi.TransactionRecordBody(token, limit, pageNo))
    }

    // ===================================================================
    // Membership Accumulation
    // ===================================================================
    suspend fun submitMembershipAccumulation(): ApiResult<MemberApi.MemberShipAccumulationData?> {
        val token = AppSession.getAccessToken()
        checkToken(token)?.let { return it }
        val memberNo = loadAccessToken()
        if (memberNo == null || memberNo == "")
            return ApiResult.Error(
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorCode, ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorMessage
            )
        return AppSession
            .getMemberShipAccumulation(MemberApi.MemberShipAccumulationBody(token, memberNo))
    }

    // ===================================================================
    // Invite Code
    // ===================================================================
    suspend fun saveInviteCode(inviteCode: String): ApiResult<MemberApi.SaveInviteCodeData?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberApi()
            .saveInviteCode(MemberApi.SaveInviteCodeBody(token, inviteCode))
    }

    // ===================================================================
    // OAuth
    // ===================================================================
    suspend fun getOAuthCode(type: Int): ApiResult<MemberAuthApi.GetOAuthCodeData?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberAuthApi()
            .postGetOAuthCode(MemberAuthApi.GetOAuthCodeBody(token, type))
    }

    // ===================================================================
    // Void Token
    // ===================================================================
    suspend fun sendTokenVoid(): ApiResult<MemberAuthApi.MemberVoidData?> {
        val token = AppSession.getAccessToken()
        return ApiClient.getMemberAuthApi().postMemberVoid(MemberAuthApi.MemberVoidBody(token))
    }

    // ===================================================================
    // Notifications
    // ===================================================================
    suspend fun fetchNotificationList(pageNo: Int): ApiResult<NotifyApi.NotificationListData?> {
        val token = loadAccessToken()
        if (token == null || token == "")
            return ApiResult.Error(
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorCode, ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorMessage
            )
        return AppSession
            .getNotificationList(NotifyApi.NotificationListBody(token, pageNo))
    }

    // ===================================================================
    // Device Token
    // ===================================================================
    suspend fun registerDevice(deviceToken: String): ApiResult<NotifyApi.MemberDeviceData?> {
        val token = loadAccessToken()
        if (token == null || token == "")
            return ApiResult.Error(
                ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorCode, ApiResultCallAdapterFactory.ApiResultCall.ApiError.getParamsError()
                    .errorMessage
            )
        return ApiClient.getNotifyApi()
            .saveMemberDevice(NotifyApi.MemberDeviceBody(token, deviceToken))
    }

    // ===================================================================
    // Helper
    // ===================================================================
    // Liest die Mitgliedsnummer im IO-Dispatcher aus den Preferences
    suspend fun loadAccessToken(): String? {
        val scope = CoroutineScope(Dispatchers.IO)
        return scope.async { pref("member")?.getString("memberNo", null) }.await().also {
            if (it != null) c_2.z(it)
        }
    }
}
