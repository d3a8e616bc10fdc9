/*
 * Declares the member endpoints as a Retrofit service, together with the request bodies sent to
 * them and the response models returned by them. Each method posts one body to a path under
 * Member/ and suspends until the call completes, wrapping the decoded payload in ApiResult and
 * ApiResponse. Request bodies extend BaseBody, while responses implement Parcelable directly.
 * Every type parcels its fields by hand in a fixed order, and its CREATOR reads them back in that
 * same order, so writer and reader must change together. A few responses also convert themselves
 * into app-level models such as PointHistory, Transaction, FastFunc and MemberTier for display.
 */
package com.lanlania.app.repository.remote.api.service

import android.os.Parcel
import android.os.Parcelable
import app.session.DeviceRepository
import com.lanlania.app.data.FastFunc
import com.lanlania.app.data.MemberTier
import com.lanlania.app.data.PointHistory
import com.lanlania.app.data.Transaction
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.BaseBody
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation from these annotations. Each path is resolved against the
 * base URL of the Retrofit instance, and each body is serialized by the converter that instance is
 * built with. Endpoints typed ApiResponse<Any?> carry no typed payload, so callers of them can
 * only act on the outcome of the call.
 */
interface MemberApi {

    /**
     * FuncEntryBody has no constructor properties, so this request carries only the values handed
     * to BaseBody. Entries of the response convert through FuncEntry.toFastFunc.
     */
    @POST("Member/GetFuncEntry")
    suspend fun getFuncEntry(@Body body: FuncEntryBody): ApiResult<ApiResponse<FuncEntryResponse>>

    /**
     * The response holds the point count, the count expiring soon and a Date, the same first three
     * fields that getMemberShipAccumulation returns.
     */
    @POST("Member/GetBonusInfo")
    suspend fun getBonusInfo(@Body body: PointInfoBody): ApiResult<ApiResponse<PointInfoResponse>>

    /**
     * The body carries the access token and the old and new values, in that order.
     */
    @POST("Member/EditMemberPd")
    suspend fun editMemberPd(@Body body: EditMemberPdBody): ApiResult<ApiResponse<Any?>>

    /**
     * The nested MemberShipResponse in the response can be turned into a MemberTier through
     * toMemberTier.
     */
    @POST("Member/GetMemberCard")
    suspend fun getMemberCard(@Body body: MemberCardBody): ApiResult<ApiResponse<MemberCardResponse>>

    /**
     * Unlike getBonusInfo, this body also sends memberNo, and the response adds consumption totals
     * to the point fields.
     */
    @POST("Member/GetMemberShipAccumulation")
    suspend fun getMemberShipAccumulation(@Body body: MemberShipAccumulationBody): ApiResult<ApiResponse<MemberShipAccumulationResponse>>

    /**
     * The response nests an AddressBody, the same type that MemberInfoBody uses for registration
     * and editing.
     */
    @POST("Member/GetMemberData")
    suspend fun getMemberData(@Body body: MemberDataBody): ApiResult<ApiResponse<MemberDataResponse>>

    @POST("Member/EditMemberMobile")
    suspend fun editMemberMobile(@Body body: EditMemberMobileBody): ApiResult<ApiResponse<Any?>>

    /**
     * Entries of the response convert through HistoryResponse.toPointHistory. The body's offset
     * and the response's next are both nullable Ints.
     */
    @POST("Member/GetBonusHistory")
    suspend fun getBonusHistory(@Body body: PointHistoryBody): ApiResult<ApiResponse<PointHistoryResponse>>

    /**
     * Each Record of the response converts through toTransaction.
     */
    @POST("Member/GetTranRecord")
    suspend fun getTranRecord(@Body transactionRecordBody: TransactionRecordBody): ApiResult<ApiResponse<TransactionRecordResponse>>

    /**
     * The response lists MemberShipResponse tiers next to two strings.
     */
    @POST("Member/GetBenefits")
    suspend fun getBenefits(
        @Body body: BenefitsBody
    ): ApiResult<ApiResponse<BenefitsResponse>>

    /**
     * The response returns a memberAccessToken, the same kind of value the other bodies take as
     * their first field.
     */
    @POST("Member/Register")
    suspend fun register(@Body body: RegisterBody): ApiResult<ApiResponse<RegisterResponse>>

    @POST("Member/SaveInviteCode")
    suspend fun saveInviteCode(@Body saveInviteCodeBody: SaveInviteCodeBody): ApiResult<ApiResponse<Any?>>

    /**
     * The body pairs the access token with a full MemberInfoBody.
     */
    @POST("Member/EditMemberData")
    suspend fun editMemberData(@Body editMemberBody: EditMemberBody): ApiResult<ApiResponse<Any?>>

    /**
     * Every request body hands BaseBody the time at construction and the device id, or "" when it
     * isn't loaded. Neither value is written by writeToParcel. A body rebuilt by createFromParcel
     * therefore gets the time and device id current at unparcelling, not the ones it was first
     * built with.
     */
    class FuncEntryBody() : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        // The marker keeps the parcel non-empty even though this body has no state of its own.
        override fun writeToParcel(out: Parcel, flags: Int) {
            // No fields; a single marker int is written
            out.writeInt(1)
        }

        // Naming the companion CREATOR makes Kotlin emit a static field of that name on the class,
        // which is where Android looks up the creator when it unparcels the type.
        companion object CREATOR : Parcelable.Creator<FuncEntryBody> {
            override fun createFromParcel(parcel: Parcel): FuncEntryBody {
                // The marker must be consumed here. If it were skipped, anything parcelled after
                // this object would be read one int early.
                parcel.readInt()
                return FuncEntryBody()
            }

            /**
             * The array's slots start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<FuncEntryBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As a data class, its equals, hashCode and toString use only memberAccessToken. Two bodies
     * built at different moments therefore compare equal even though BaseBody received different
     * times.
     */
    data class PointInfoBody(val memberAccessToken: String) :
        BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
        }

        companion object CREATOR : Parcelable.Creator<PointInfoBody> {
            override fun createFromParcel(parcel: Parcel): PointInfoBody {
                // The !! throws if a null string sits at this position. The writer always writes
                // the non-null token here.
                return PointInfoBody(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PointInfoBody?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The token is written before memberNo, and both are plain strings. A swap on one side only
     * would exchange them without any error.
     */
    data class MemberShipAccumulationBody(val memberAccessToken: String, val memberNo: String) :
        BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            out.writeString(memberNo)
        }

        companion object CREATOR : Parcelable.Creator<MemberShipAccumulationBody> {
            override fun createFromParcel(parcel: Parcel): MemberShipAccumulationBody {
                // Kotlin evaluates arguments left to right, so the first readString fills
                // memberAccessToken and the second fills memberNo, matching the write order.
                return MemberShipAccumulationBody(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MemberShipAccumulationBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: token, dateInterval, then offset as a presence flag followed by the value when
     * present.
     */
    data class PointHistoryBody(val memberAccessToken: String, val dateInterval: Int, val offset: Int?) :
        BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            out.writeInt(dateInterval)
            // Presence flag, followed by the value when present
            if (offset == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(offset)
            }
        }

        companion object CREATOR : Parcelable.Creator<PointHistoryBody> {
            override fun createFromParcel(parcel: Parcel): PointHistoryBody {
                return PointHistoryBody(
                    parcel.readString()!!, parcel.readInt(), if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<PointHistoryBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: the count of histories, each history inlined, then next as a flag and value. A
     * reader must finish the whole list before it reaches next.
     */
    data class PointHistoryResponse(
        val bonusHistories: List<HistoryResponse>,
        val next: Int?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count tells the reader how many HistoryResponse blocks to consume before it
            // reaches next's flag.
            out.writeInt(bonusHistories.size)
            for (history in bonusHistories) {
                // Each history is written inline rather than through writeParcelable, so no class
                // name goes into the parcel, and the reader calls HistoryResponse.CREATOR
                // directly.
                history.writeToParcel(out, flags)
            }
            // Presence flag, followed by the value when present
            if (next == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(next)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PointHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): PointHistoryResponse {
                val size = parcel.readInt()
                // The list is pre-sized from the count. A count of 0 gives an empty list, the loop
                // is skipped and the next int is read as next's flag.
                val bonusHistories = ArrayList<HistoryResponse>(size)
                for (i in 0 until size) {
                    bonusHistories.add(HistoryResponse.CREATOR.createFromParcel(parcel))
                }
                return PointHistoryResponse(
                    bonusHistories,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<PointHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one points-history row. The four id strings are non-null, tranDtm is a Date, and the
     * display strings pointsCnt, tranTypeName, redeemItemName and storeName may be null.
     */
    data class HistoryResponse(
        val bonusHistoryId: String,

        val couponId: String,

        val bmId: String,

        val tranId: String,

        val tranType: Int,

        val tranTypeName: String?,

        val tranDtm: Date,

        val pointsType: Int,

        val pointsCnt: String?,

        val redeemItemName: String?,

        val storeName: String?,

        val cost: Int,

        val isNew: Boolean,

        ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes 13 values in declaration order. createFromParcel reads the same 13 in the same
         * order, including the String?/Int alternation, which a misalignment would not visibly
         * break until a type mismatch occurs.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bonusHistoryId)
            out.writeString(couponId)
            out.writeString(bmId)
            out.writeString(tranId)
            out.writeInt(tranType)
            out.writeString(tranTypeName)
            // The Date goes through Java serialization, and createFromParcel casts it back with as
            // Date.
            out.writeSerializable(tranDtm)
            out.writeInt(pointsType)
            out.writeString(pointsCnt)
            out.writeString(redeemItemName)
            out.writeString(storeName)
            out.writeInt(cost)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
            out.writeInt(if (isNew) 1 else 0)
        }

        /**
         * Builds a PointHistory by choosing a title and a detail line from tranType and formatting
         * tranDtm as text. The other fields pass through, and a null tranTypeName becomes "".
         */
        fun toPointHistory(): PointHistory {
            // The pattern groups digits in threes with commas, so a cost of 1234567 formats as
            // 1,234,567.
            val priceFormat =
                DecimalFormat("###,###,###")
            // A tranType of 1 takes redeemItemName and 2 takes storeName, and any other value
            // gives "". Because both source fields are nullable, the title can be null for types 1
            // and 2.
            val tranTypeTitle = when (tranType) {
                1 -> redeemItemName
                2 -> storeName
                else -> ""
            }
            val tranTypeDetail = when (tranType) {
                // For type 1 the detail is this fixed label, with no amount.
                1 -> "點數兌換"
                // For type 2 the detail adds the grouped cost, so a cost of 2500 gives 消費NT 2,500.
                2 -> "消費NT ${priceFormat.format(cost)}"
                else -> ""
            }
            // The arguments are positional, so their order must follow PointHistory's constructor.
            // redeemItemName is passed as the last argument as well as serving as the type-1
            // title.
            return PointHistory(
                bonusHistoryId,
                tranTypeTitle,
                tranTypeDetail,
                SimpleDateFormat(
                    "yyyy/MM/dd HH:mm",
                    Locale.getDefault()
                )
                    .format(tranDtm),
                pointsCnt,
                tranType,
                pointsType,
                tranTypeName ?: "",
                isNew,
                redeemItemName
            )
        }

        companion object CREATOR : Parcelable.Creator<HistoryResponse> {
            override fun createFromParcel(parcel: Parcel): HistoryResponse {
                // Reads the values in write order. Only the nullable strings skip !!, and the Date
                // is cast back from the serialized object.
                return HistoryResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<HistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Has the same marker-only parcel form as FuncEntryBody.
     */
    class BenefitsBody() :
        BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // No fields; a single marker int is written
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<BenefitsBody> {
            override fun createFromParcel(parcel: Parcel): BenefitsBody {
                // Consumes the marker so the parcel position stays aligned with what writeToParcel
                // wrote.
                parcel.readInt()
                return BenefitsBody()
            }

            override fun newArray(size: Int): Array<BenefitsBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: eventTerms, memberBenefitsUrl, the tier count, then each MemberShipResponse inlined.
     */
    data class BenefitsResponse(
        val eventTerms: String,
        val memberBenefitsUrl: String,
        val memberShip: List<MemberShipResponse>,
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(eventTerms)
            out.writeString(memberBenefitsUrl)
            out.writeInt(memberShip.size)
            for (tier in memberShip) {
                tier.writeToParcel(out, flags)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BenefitsResponse> {
            override fun createFromParcel(parcel: Parcel): BenefitsResponse {
                // Reading into locals first makes the order explicit: two strings, then the count,
                // then the tiers.
                val eventTerms = parcel.readString()!!
                val memberBenefitsUrl = parcel.readString()!!
                val size = parcel.readInt()
                val memberShip = ArrayList<MemberShipResponse>(size)
                for (i in 0 until size) {
                    memberShip.add(MemberShipResponse.CREATOR.createFromParcel(parcel))
                }
                return BenefitsResponse(
                    eventTerms, memberBenefitsUrl, memberShip
                )
            }

            override fun newArray(size: Int): Array<BenefitsResponse?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Has the same single-token parcel form as PointInfoBody.
     */
    data class MemberCardBody(val memberAccessToken: String) :
        BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
        }

        companion object CREATOR : Parcelable.Creator<MemberCardBody> {
            override fun createFromParcel(parcel: Parcel): MemberCardBody {
                return MemberCardBody(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MemberCardBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The token is written before inviteCode. Both are strings, so the order on the two sides is
     * the only thing that keeps them apart.
     */
    data class SaveInviteCodeBody(val memberAccessToken: String, val inviteCode: String) :
        BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            out.writeString(inviteCode)
        }

        companion object CREATOR : Parcelable.Creator<SaveInviteCodeBody> {
            override fun createFromParcel(parcel: Parcel): SaveInviteCodeBody {
                return SaveInviteCodeBody(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SaveInviteCodeBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The MemberInfoBody block is written inline and comes before verifySend.
     */
    data class RegisterBody(val memberInfo: MemberInfoBody, val verifySend: Int) :
        BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            memberInfo.writeToParcel(out, flags)
            out.writeInt(verifySend)
        }

        companion object CREATOR : Parcelable.Creator<RegisterBody> {
            override fun createFromParcel(parcel: Parcel): RegisterBody {
                // MemberInfoBody.CREATOR has to run first and consume the whole nested block. Only
                // then does readInt reach verifySend.
                return RegisterBody(
                    MemberInfoBody.CREATOR.createFromParcel(parcel), parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RegisterBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The four strings are written in declaration order, and the reader takes them back
     * positionally.
     */
    data class EditMemberMobileBody(
        val memberAccessToken: String,
        val mobile: String,
        val mobileCountryCode: String,
        val pd: String,
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            out.writeString(mobile)
            out.writeString(mobileCountryCode)
            out.writeString(pd)
        }

        companion object CREATOR : Parcelable.Creator<EditMemberMobileBody> {
            override fun createFromParcel(parcel: Parcel): EditMemberMobileBody {
                return EditMemberMobileBody(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EditMemberMobileBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * oldPd and newPd are both strings. Reordering them on only one side would silently swap them
     * after unparcelling.
     */
    data class EditMemberPdBody(
        val memberAccessToken: String,
        val oldPd: String,
        val newPd: String,
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            out.writeString(oldPd)
            out.writeString(newPd)
        }

        companion object CREATOR : Parcelable.Creator<EditMemberPdBody> {
            override fun createFromParcel(parcel: Parcel): EditMemberPdBody {
                return EditMemberPdBody(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EditMemberPdBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The token is written first, followed by the inlined MemberInfoBody, and the reader must
     * follow the same sequence.
     */
    data class EditMemberBody(
        val memberAccessToken: String,
        val memberInfo: MemberInfoBody,
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            memberInfo.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<EditMemberBody> {
            override fun createFromParcel(parcel: Parcel): EditMemberBody {
                return EditMemberBody(
                    parcel.readString()!!,
                    MemberInfoBody.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EditMemberBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same layout and nullable-offset encoding as PointHistoryBody.
     */
    data class TransactionRecordBody(
        val memberAccessToken: String,
        val dateInterval: Int,
        val offset: Int?,
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            out.writeInt(dateInterval)
            // Presence flag, followed by the value when present
            if (offset == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(offset)
            }
        }

        companion object CREATOR : Parcelable.Creator<TransactionRecordBody> {
            override fun createFromParcel(parcel: Parcel): TransactionRecordBody {
                return TransactionRecordBody(
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<TransactionRecordBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The two strings are written in declaration order.
     */
    data class MemberDataBody(
        val memberAccessToken: String,
        val pd: String,
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            out.writeString(pd)
        }

        companion object CREATOR : Parcelable.Creator<MemberDataBody> {
            override fun createFromParcel(parcel: Parcel): MemberDataBody {
                return MemberDataBody(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MemberDataBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two ints are followed by a Date sent through Java serialization.
     */
    data class PointInfoResponse(
        val bonus: Int,
        val expiringSoonBonus: Int,
        val expiredDtm: Date,
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(bonus)
            out.writeInt(expiringSoonBonus)
            out.writeSerializable(expiredDtm)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PointInfoResponse> {
            override fun createFromParcel(parcel: Parcel): PointInfoResponse {
                return PointInfoResponse(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<PointInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: the record count, each Record inlined, then next as a flag and value.
     */
    data class TransactionRecordResponse(
        val records: List<Record>,
        val next: Int?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(records.size)
            for (record in records) {
                record.writeToParcel(out, flags)
            }
            // Presence flag, followed by the value when present
            if (next == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(next)
            }
        }

        companion object CREATOR : Parcelable.Creator<TransactionRecordResponse> {
            override fun createFromParcel(parcel: Parcel): TransactionRecordResponse {
                val size = parcel.readInt()
                val records = ArrayList<Record>(size)
                for (i in 0 until size) {
                    records.add(Record.CREATOR.createFromParcel(parcel))
                }
                // next's flag is read only after every record, matching the write order.
                return TransactionRecordResponse(records,
                    if (parcel.readInt() != 0) parcel.readInt() else null)
            }

            override fun newArray(size: Int): Array<TransactionRecordResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one transaction row. All of its fields are non-null, and tranDtm travels as a
     * serialized Date.
     */
    data class Record(
        val tranNo: String,
        val bmId: String,
        val storeName: String,
        val tranDtm: Date,
        val cost: Int,
        val point: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(tranNo)
            out.writeString(bmId)
            out.writeString(storeName)
            out.writeSerializable(tranDtm)
            out.writeInt(cost)
            out.writeInt(point)
        }

        companion object CREATOR : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record {
                return Record(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a Transaction from this record. The description is a fixed label followed by the
         * point value, so a point of 30 ends in " 30". The arguments go in the order cost, tranNo,
         * storeName, description, date text, which differs from the declaration order here.
         */
        fun toTransaction(): Transaction {
            val transactionTotalPrice = cost
            val transactionTitle = storeName
            val transactionDescription = "點數回饋 $point"
            val transactionDate = tranDtm
            val transactionNumber = tranNo
            // This is the same per-call formatter and pattern used by
            // HistoryResponse.toPointHistory.
            val transactionDateFormat = SimpleDateFormat(
                "yyyy/MM/dd HH:mm",
                Locale.getDefault()
            )
            return Transaction(
                transactionTotalPrice,
                transactionNumber,
                transactionTitle,
                transactionDescription,
                transactionDateFormat.format(transactionDate)
            )
        }
    }

    /**
     * The nested MemberShipResponse sits between memberCardNo and inviteCode in the parcel.
     * cardEndDate and birthday may be null, and writeString and readString carry null as is.
     */
    data class MemberCardResponse(
        val memberName: String,

        val memberCardNo: String,

        val memberShip: MemberShipResponse,

        val inviteCode: String,

        val inviteMsg: String,

        val cardEndDate: String?,

        val birthday: String?,

        ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberName)
            out.writeString(memberCardNo)
            // The tier is written inline, so the reader calls MemberShipResponse.CREATOR at
            // exactly this point.
            memberShip.writeToParcel(out, flags)
            out.writeString(inviteCode)
            out.writeString(inviteMsg)
            out.writeString(cardEndDate)
            out.writeString(birthday)
        }

        companion object CREATOR : Parcelable.Creator<MemberCardResponse> {
            override fun createFromParcel(parcel: Parcel): MemberCardResponse {
                return MemberCardResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MemberShipResponse.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MemberCardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Extends the PointInfoResponse fields with two consumption ints, in the order ints, Date,
     * ints.
     */
    data class MemberShipAccumulationResponse(
        val bonus: Int,
        val expiringSoonBonus: Int,
        val expiredDtm: Date,
        val totalConsumptionCost: Int,
        val totalConsumptionCnt: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(bonus)
            out.writeInt(expiringSoonBonus)
            out.writeSerializable(expiredDtm)
            out.writeInt(totalConsumptionCost)
            out.writeInt(totalConsumptionCnt)
        }

        companion object CREATOR : Parcelable.Creator<MemberShipAccumulationResponse> {
            override fun createFromParcel(parcel: Parcel): MemberShipAccumulationResponse {
                return MemberShipAccumulationResponse(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MemberShipAccumulationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All strings are non-null and read back with !!. The AddressBody block is inlined between
     * email and invoiceInfo.
     */
    data class MemberDataResponse(
        val memberNo: String,
        val name: String,
        val mobile: String,
        val birthYear: String,
        val birthMonth: String,
        val birthDay: String,
        val gender: String,
        val email: String,
        val address: AddressBody,
        val invoiceInfo: String,
        val mobileCountryCode: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberNo)
            out.writeString(name)
            out.writeString(mobile)
            out.writeString(birthYear)
            out.writeString(birthMonth)
            out.writeString(birthDay)
            out.writeString(gender)
            out.writeString(email)
            // The three address strings go in here, and the reader consumes them via
            // AddressBody.CREATOR before it reads invoiceInfo.
            address.writeToParcel(out, flags)
            out.writeString(invoiceInfo)
            out.writeString(mobileCountryCode)
        }

        companion object CREATOR : Parcelable.Creator<MemberDataResponse> {
            override fun createFromParcel(parcel: Parcel): MemberDataResponse {
                return MemberDataResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AddressBody.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MemberDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The token is followed by smsInterval, both non-null.
     */
    data class RegisterResponse(
        val memberAccessToken: String,
        val smsInterval: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberAccessToken)
            out.writeInt(smsInterval)
        }

        companion object CREATOR : Parcelable.Creator<RegisterResponse> {
            override fun createFromParcel(parcel: Parcel): RegisterResponse {
                return RegisterResponse(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<RegisterResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: the entry count, then each FuncEntry inlined. An empty list writes just 0.
     */
    data class FuncEntryResponse(val appFunc: List<FuncEntry>) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(appFunc.size)
            for (entry in appFunc) {
                entry.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FuncEntryResponse> {
            override fun createFromParcel(parcel: Parcel): FuncEntryResponse {
                val size = parcel.readInt()
                val appFunc = ArrayList<FuncEntry>(size)
                for (i in 0 until size) {
                    appFunc.add(FuncEntry.CREATOR.createFromParcel(parcel))
                }
                return FuncEntryResponse(
                    appFunc
                )
            }

            override fun newArray(size: Int): Array<FuncEntryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one function entry with seven non-null fields. isEnable is parcelled as an int.
     */
    data class FuncEntry(
        val afmId: String,
        val funcName: String,
        val funcOrder: Int,
        val isEnable: Boolean,
        val ddId: String,
        val action: String,
        val imgUrl: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(afmId)
            out.writeString(funcName)
            out.writeInt(funcOrder)
            // Stored as 1 or 0, and the reader maps any non-zero value to true.
            out.writeInt(if (isEnable) 1 else 0)
            out.writeString(ddId)
            out.writeString(action)
            out.writeString(imgUrl)
        }

        /**
         * Passes six of the seven fields, leaving out ddId, in the order afmId, imgUrl, funcName,
         * action, funcOrder, isEnable. That order differs from the declaration order and must
         * match FastFunc's constructor.
         */
        fun toFastFunc(): FastFunc {
            return FastFunc(afmId, imgUrl, funcName, action, funcOrder, isEnable)
        }

        companion object CREATOR : Parcelable.Creator<FuncEntry> {
            override fun createFromParcel(parcel: Parcel): FuncEntry {
                return FuncEntry(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<FuncEntry?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds 18 properties. email, type, invoiceInfo and the two Boolean flags may be null, and
     * address is a nested AddressBody parcelled inline.
     */
    data class MemberInfoBody(
        val name: String,
        val mobile: String,
        val pd: String,
        val birthYear: String,
        val birthMonth: String,
        val birthDay: String,
        val isAcceptPrivacy: Boolean,
        val gender: String,
        val email: String?,
        val address: AddressBody,
        val type: String?,
        val isAcceptInformation: Boolean?,
        val isAcceptFbConnect: Boolean?,
        val invoiceInfo: String?,
        val mobileCountryCode: String,
        val inviteCode: String,
        val telNumber: String,
        val remark: String,
    ) : Parcelable {
        /**
         * Fills the rest with fixed values: isAcceptPrivacy is true; type, isAcceptInformation,
         * isAcceptFbConnect and invoiceInfo are null; and inviteCode, telNumber and remark are "".
         */
        constructor(
            name: String,
            mobile: String,
            pd: String,
            birthYear: String,
            birthMonth: String,
            birthDay: String,
            gender: String,
            email: String?,
            address: AddressBody,
            mobileCountryCode: String,
        ) : this(
            name,
            mobile,
            pd,
            birthYear,
            birthMonth,
            birthDay,
            true,
            gender,
            email,
            address,
            null,
            null,
            null,
            null,
            mobileCountryCode,
            "",
            "",
            ""
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the read order in createFromParcel. The nullable Booleans take
         * one or two ints each, so every later position depends on their flags.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(mobile)
            out.writeString(pd)
            out.writeString(birthYear)
            out.writeString(birthMonth)
            out.writeString(birthDay)
            // Stored as 1 or 0, and read back as true for any non-zero value.
            out.writeInt(if (isAcceptPrivacy) {
                1
            } else {
                0
            })
            out.writeString(gender)
            out.writeString(email)
            address.writeToParcel(out, flags)
            out.writeString(type)
            // A null value writes 0. true writes 1, 1 and false writes 1, 0. The val property
            // smart-casts to Boolean inside this branch.
            if (isAcceptInformation != null) {
                out.writeInt(1)
                out.writeInt(if (isAcceptInformation) {
                    1
                } else {
                    0
                })
            } else {
                out.writeInt(0)
            }
            // Uses the same encoding as isAcceptInformation, so null, true and false become 0,
            // then 1 1, then 1 0.
            if (isAcceptFbConnect != null) {
                out.writeInt(1)
                out.writeInt(if (isAcceptFbConnect) {
                    1
                } else {
                    0
                })
            } else {
                out.writeInt(0)
            }
            out.writeString(invoiceInfo)
            out.writeString(mobileCountryCode)
            out.writeString(inviteCode)
            out.writeString(telNumber)
            out.writeString(remark)
        }

        companion object CREATOR : Parcelable.Creator<MemberInfoBody> {
            override fun createFromParcel(parcel: Parcel): MemberInfoBody {
                // Reads the values in write order. Each nullable Boolean reads its flag first and
                // reads the value int only when the flag is non-zero.
                return MemberInfoBody(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    AddressBody.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() !=0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,

                )
            }

            override fun newArray(size: Int): Array<MemberInfoBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All three strings are nullable, so the reader uses no !! and a null round-trips as null.
     */
    data class AddressBody(
        val province: String?,
        val city: String?,
        val street: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(province)
            out.writeString(city)
            out.writeString(street)
        }

        companion object CREATOR : Parcelable.Creator<AddressBody> {
            override fun createFromParcel(parcel: Parcel): AddressBody {
                return AddressBody(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AddressBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * memberShipCode and memberShipName are required. The image URLs and color may be null, and
     * memberShipOrder may be null too.
     */
    data class MemberShipResponse(
        val memberShipCode: Int,

        val memberShipName: String,

        val color: String?,
        val headerImgUrl: String?,
        val backgroundImgUrl: String?,
        val benefitsImgUrl: String?,
        val memberShipOrder: Int?,

        ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(memberShipCode)
            out.writeString(memberShipName)
            out.writeString(color)
            out.writeString(headerImgUrl)
            out.writeString(backgroundImgUrl)
            out.writeString(benefitsImgUrl)
            // Presence flag, followed by the value when present
            if (memberShipOrder == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(memberShipOrder)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MemberShipResponse> {
            override fun createFromParcel(parcel: Parcel): MemberShipResponse {
                return MemberShipResponse(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                )
            }

            override fun newArray(size: Int): Array<MemberShipResponse?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Copies six fields in declaration order. memberShipOrder is not passed to MemberTier.
         */
        fun toMemberTier():MemberTier{
         return  MemberTier(
                memberShipCode,
                memberShipName,
                color,
                headerImgUrl,
                backgroundImgUrl, benefitsImgUrl
            )
        }
    }

}
