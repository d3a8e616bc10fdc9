/*
 * Declares Retrofit POST endpoints under the MemberAuth path, plus one under Member, along with
 * the request and response types each one sends or receives. Every request type extends BaseBody,
 * which gets the current time and the device id when it is constructed. Each endpoint returns its
 * payload type inside ApiResponse, wrapped in ApiResult. All body and response types implement
 * Parcelable by hand, so the field order in writeToParcel and in createFromParcel must match one
 * for one. VerifyType defines two fixed string values.
 */
package com.lanlania.app.repository.remote.api.service

import android.os.Parcel
import android.os.Parcelable
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.BaseBody
import java.util.Calendar
import retrofit2.http.Body
import retrofit2.http.POST
import app.session.DeviceRepository

/**
 * Retrofit generates the implementation of this interface. Each relative path resolves against the
 * base URL of the Retrofit instance that creates it, and each suspend call performs its request
 * when it is awaited.
 */
interface MemberAuthApi {

    @POST("MemberAuth/CheckMobileExist")
    suspend fun postCheckMobileExist(@Body body: CheckMobileExistBody): ApiResult<ApiResponse<CheckMobileExistResponse>>

    @POST("MemberAuth/SendVerifyCode")
    suspend fun postSendVerifyCode(@Body body: SendVerifyCodeBody): ApiResult<ApiResponse<SendVerifyCodeResponse>>

    @POST("MemberAuth/VerifySMS")
    suspend fun postVerifySms(@Body body: VerifySmsBody): ApiResult<ApiResponse<VerifySmsResponse>>

    /**
     * The payload type Nothing? can only hold null. Callers of this endpoint, and of ForgotPd and
     * MemberVoid, can only act on the ApiResult and ApiResponse wrappers.
     */
    @POST("MemberAuth/VerifyMember")
    suspend fun postVerifyMember(@Body body: VerifyMemberBody): ApiResult<ApiResponse<Nothing?>>

    @POST("MemberAuth/Login")
    suspend fun postLogin(@Body body: LoginBody): ApiResult<ApiResponse<LoginResponse>>

    @POST("MemberAuth/ForgotPd")
    suspend fun postForgotPd(@Body body: ForgotPdBody): ApiResult<ApiResponse<Nothing?>>

    @POST("MemberAuth/GetOauthCode")
    suspend fun postGetOAuthCode(
        @Body body: GetOAuthCodeBody
    ): ApiResult<ApiResponse<GetOAuthCodeResponse>>

    /**
     * This is the only path under Member instead of MemberAuth, so it resolves to a different path
     * segment on the same base URL.
     */
    @POST("Member/MemberVoid")
    suspend fun postMemberVoid(@Body body: MemberVoidBody): ApiResult<ApiResponse<Nothing?>>

    /**
     * The BaseBody arguments are evaluated on every construction, including inside
     * createFromParcel. Each instance therefore records the moment it was built and the device id
     * at that moment, and a null id becomes an empty string.
     */
    data class SendVerifyCodeBody(
        private val memberAccessToken: String,
        private val verifyType: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value.orEmpty()
    ), Parcelable {

        // Only this class's own fields are written. The BaseBody time and device id are not
        // written, so a copy rebuilt from the parcel carries a new timestamp.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(verifyType)
        }

        companion object CREATOR : Parcelable.Creator<SendVerifyCodeBody> {
            override fun createFromParcel(parcel: Parcel): SendVerifyCodeBody {
                // Reads must follow the write order above. Each !! throws NullPointerException if
                // the parcel held a null string in that slot.
                return SendVerifyCodeBody(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SendVerifyCodeBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * smsInterval is written with writeInt, which has no null marker, so this field must stay
     * non-nullable for the round trip to work.
     */
    data class SendVerifyCodeResponse(
        private val smsInterval: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(smsInterval)
        }

        /**
         * Returning 0 declares that the parceled data contains no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SendVerifyCodeResponse> {
            override fun createFromParcel(parcel: Parcel): SendVerifyCodeResponse {
                return SendVerifyCodeResponse(parcel.readInt())
            }

            override fun newArray(size: Int): Array<SendVerifyCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * pd is the only public field here, but it is still written in its own slot between account
     * and mobileCountryCode.
     */
    data class LoginBody(
        private val account: String,
        val pd: String,
        private val mobileCountryCode: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value.orEmpty()
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(account)
            parcel.writeString(pd)
            parcel.writeString(mobileCountryCode)
        }

        companion object CREATOR : Parcelable.Creator<LoginBody> {
            override fun createFromParcel(parcel: Parcel): LoginBody {
                // The three reads map in order to account, pd and mobileCountryCode, matching the
                // write order.
                return LoginBody(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LoginBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The generated equals compares the same five fields that hashCode uses. Equal instances
     * therefore still hash alike even though hashCode takes the fields in a different order.
     */
    data class LoginResponse(
        val memberAccessToken: String,
        val memberNo: String,
        val mobile: String,
        val isReset: Boolean,
        val mobileCountryCode: String
    ) : Parcelable {

        // toString and hashCode list mobileCountryCode before isReset, unlike the constructor
        override fun toString(): String {
            return "LoginResponse(memberAccessToken=$memberAccessToken, memberNo=$memberNo, mobile=$mobile, " +
                "mobileCountryCode=$mobileCountryCode, isReset=$isReset)"
        }

        /**
         * Each step multiplies the running value by 31, letting Int overflow wrap, then adds the
         * next field's hash. isReset adds 1 when true and 0 when false, so two responses that
         * differ only in isReset have hashes exactly 1 apart.
         */
        override fun hashCode(): Int {
            var result = memberAccessToken.hashCode()
            result = 31 * result + memberNo.hashCode()
            result = 31 * result + mobile.hashCode()
            result = 31 * result + mobileCountryCode.hashCode()
            result = 31 * result + (if (isReset) 1 else 0)
            return result
        }

        /**
         * The Boolean is stored as an int after the four strings. This write order defines the
         * parcel layout that createFromParcel reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(memberNo)
            parcel.writeString(mobile)
            parcel.writeString(mobileCountryCode)
            parcel.writeInt(if (isReset) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoginResponse> {
            override fun createFromParcel(parcel: Parcel): LoginResponse {
                val memberAccessToken = parcel.readString()!!
                val memberNo = parcel.readString()!!
                val mobile = parcel.readString()!!
                val mobileCountryCode = parcel.readString()!!
                // Any nonzero int reads back as true, which covers the 1 or 0 written above.
                val isReset = parcel.readInt() != 0
                // Values are read in parcel order and then passed in constructor order, so isReset
                // moves ahead of mobileCountryCode here.
                return LoginResponse(memberAccessToken, memberNo, mobile, isReset, mobileCountryCode)
            }

            override fun newArray(size: Int): Array<LoginResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * channel is an Int, not a String, so it gets its own writeInt and readInt pair at the end of
     * the parcel.
     */
    data class VerifySmsBody(
        private val memberAccessToken: String,
        private val code: String,
        private val verifyType: String,
        private val channel : Int
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value.orEmpty()
    ), Parcelable {

        /**
         * The three strings come first and channel comes last. createFromParcel below reads them
         * in the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(code)
            parcel.writeString(verifyType)
            parcel.writeInt(channel)
        }

        companion object CREATOR : Parcelable.Creator<VerifySmsBody> {
            override fun createFromParcel(parcel: Parcel): VerifySmsBody {
                return VerifySmsBody(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VerifySmsBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All three fields are nullable. Unlike the other types, the readString results are passed
     * through without !!, so a null that was written survives the round trip.
     */
    data class VerifySmsResponse(
        val memberNo: String?,
        val mobile: String?,
        val mobileCountryCode: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberNo)
            parcel.writeString(mobile)
            parcel.writeString(mobileCountryCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VerifySmsResponse> {
            override fun createFromParcel(parcel: Parcel): VerifySmsResponse {
                // The three reads map in order to memberNo, mobile and mobileCountryCode.
                return VerifySmsResponse(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<VerifySmsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The access token goes first and pd second, both in the parcel and in the constructor.
     */
    data class VerifyMemberBody(
        private val memberAccessToken: String,
        private val pd: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value.orEmpty()
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(pd)
        }

        companion object CREATOR : Parcelable.Creator<VerifyMemberBody> {
            override fun createFromParcel(parcel: Parcel): VerifyMemberBody {
                return VerifyMemberBody(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VerifyMemberBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * pageType is written with writeInt after the token string, and createFromParcel reads it back
     * in that position.
     */
    data class GetOAuthCodeBody(
        private val memberAccessToken: String,
        private val pageType: Int
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value.orEmpty()
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeInt(pageType)
        }

        companion object CREATOR : Parcelable.Creator<GetOAuthCodeBody> {
            override fun createFromParcel(parcel: Parcel): GetOAuthCodeBody {
                return GetOAuthCodeBody(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<GetOAuthCodeBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The single code string is required. A null read from the parcel fails at the !! in
     * createFromParcel.
     */
    data class GetOAuthCodeResponse(
        val code: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GetOAuthCodeResponse> {
            override fun createFromParcel(parcel: Parcel): GetOAuthCodeResponse {
                return GetOAuthCodeResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GetOAuthCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This body carries no access token, only the mobile number and its country code, in that
     * parcel order.
     */
    data class CheckMobileExistBody(
        private val mobile: String,
        private val mobileCountryCode: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value.orEmpty()
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mobile)
            parcel.writeString(mobileCountryCode)
        }

        companion object CREATOR : Parcelable.Creator<CheckMobileExistBody> {
            override fun createFromParcel(parcel: Parcel): CheckMobileExistBody {
                return CheckMobileExistBody(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CheckMobileExistBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * memberNo is private and non-null. A parcel holding null in that slot makes createFromParcel
     * throw.
     */
    data class CheckMobileExistResponse(
        private val memberNo: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CheckMobileExistResponse> {
            override fun createFromParcel(parcel: Parcel): CheckMobileExistResponse {
                return CheckMobileExistResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CheckMobileExistResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three strings are written in the order mobile, birthday, mobileCountryCode, and
     * createFromParcel passes them to the constructor in the same order.
     */
    data class ForgotPdBody(
        private val mobile: String,
        private val birthday: String,
        private val mobileCountryCode: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value.orEmpty()
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mobile)
            parcel.writeString(birthday)
            parcel.writeString(mobileCountryCode)
        }

        companion object CREATOR : Parcelable.Creator<ForgotPdBody> {
            override fun createFromParcel(parcel: Parcel): ForgotPdBody {
                return ForgotPdBody(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ForgotPdBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The token is the only own field, so the parcel holds a single string. The time and device id
     * come from BaseBody when it is rebuilt.
     */
    data class MemberVoidBody(
        private val memberAccessToken: String
    ) : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value.orEmpty()
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
        }

        companion object CREATOR : Parcelable.Creator<MemberVoidBody> {
            override fun createFromParcel(parcel: Parcel): MemberVoidBody {
                return MemberVoidBody(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MemberVoidBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each object carries a fixed string in value. Because the class is sealed and holds just
     * these two objects, a when over VerifyType is exhaustive with two branches.
     */
    sealed class VerifyType(val value: String) {
        object Register : VerifyType("0")
        object ModifyMobile : VerifyType("2")
    }
}
