/*
 * Declares the Retrofit service for the coupon endpoints and the request and response types it
 * uses. Each request body extends BaseBody, which receives the current time and the device id from
 * DeviceRepository when the object is built. Only a body's own constructor values go into a
 * Parcel. Every type is Parcelable: writeToParcel writes fields in a fixed sequence that the
 * companion CREATOR.createFromParcel reads back positionally in that same sequence. Nullable
 * Booleans and nullable lists are preceded by a 1/0 presence flag. Mapping methods turn coupon,
 * theme and user-coupon responses into the app's Ticket, TicketLayout, UserTicket and
 * UserTicketDetail models, and the shared dateFormatter in the companion formats the UserTicket
 * expiry date.
 */
package com.lanlania.app.repository.remote.api.service

import app.session.DeviceRepository
import android.os.Parcel
import android.os.Parcelable
import com.lanlania.app.data.Ticket
import com.lanlania.app.data.TicketLayout
import com.lanlania.app.data.UserTicket
import com.lanlania.app.data.UserTicketDetail
import com.lanlania.app.feature.ticket.userticket.UserTicketAdapter
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.BaseBody
import retrofit2.http.Body
import retrofit2.http.POST
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

interface CouponApi {
    /**
     * Request body for redeeming a coupon. BaseBody takes its dateTime from the clock and its
     * deviceUuid from DeviceRepository.deviceId at construction, with "" when none is set, not
     * from the memberAccessToken argument. The date is not parcelled, so a body rebuilt from a
     * parcel carries the time it was rebuilt.
     */
    data class RedeemCouponBody(
        private val couponType: Int,
        private val memberAccessToken: String,
        private val couponId: String
    ) : BaseBody(
        dateTime = Calendar.getInstance().time,
        deviceUuid = DeviceRepository.deviceId.value ?: ""
    ), Parcelable {

        /**
         * Prints only the three constructor values, and not in constructor order. BaseBody's
         * dateTime and deviceUuid do not appear in the output.
         */
        override fun toString(): String {
            return "RedeemCouponBody(memberAccessToken=$memberAccessToken, couponId=$couponId, couponType=$couponType)"
        }

        /**
         * The write sequence is token, couponId, couponType, which is not the constructor order.
         * createFromParcel must read in exactly this sequence, or the two strings and the int land
         * in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(couponId)
            parcel.writeInt(couponType)
        }

        companion object CREATOR : Parcelable.Creator<RedeemCouponBody> {
            override fun createFromParcel(parcel: Parcel): RedeemCouponBody {
                // Reads follow the write sequence, and then couponType is moved to the front for
                // the constructor. The `!!` holds because writeToParcel only ever writes the two
                // non-null String properties.
                val memberAccessToken = parcel.readString()!!
                val couponId = parcel.readString()!!
                val couponType = parcel.readInt()
                return RedeemCouponBody(couponType, memberAccessToken, couponId)
            }

            /**
             * Standard Parcelable.Creator array factory. Every slot starts as null and is filled
             * by the framework.
             */
            override fun newArray(size: Int): Array<RedeemCouponBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Result of a redemption. Only couponId is public; the other values stay private and travel
     * only through the Parcel.
     */
    data class RedeemCouponResponse(
        private val bonusHistoryId: String,
        val couponId: String,
        private val bmId: String,
        private val tranId: String,
        private val tranType: Int,
        private val tranDtm: Date,
        private val pointsType: Int,
        private val pointsCnt: String,
        private val redeemItemName: String,
        private val storeName: String,
        private val cost: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bonusHistoryId)
            parcel.writeString(couponId)
            parcel.writeString(bmId)
            parcel.writeString(tranId)
            parcel.writeInt(tranType)
            // The Date goes through Java serialization. createFromParcel reads it back with
            // readSerializable and casts it to Date at the same position.
            parcel.writeSerializable(tranDtm)
            parcel.writeInt(pointsType)
            parcel.writeString(pointsCnt)
            parcel.writeString(redeemItemName)
            parcel.writeString(storeName)
            parcel.writeInt(cost)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RedeemCouponResponse> {
            override fun createFromParcel(parcel: Parcel): RedeemCouponResponse {
                // Arguments are read positionally in the exact write sequence: four strings, an
                // int, the Date, an int, three strings and the final int. Moving any field on one
                // side but not the other shifts every later read.
                return RedeemCouponResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RedeemCouponResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Body for giving a coupon to another member by mobile number. As in every body here, the date
     * and the device id handed to BaseBody are fixed when the object is built.
     */
    data class GiveCouponBody(
        private val memberAccessToken: String,
        private val couponId: String,
        private val memberMobile: String,
        private val mobileCountryCode: String
    ) : BaseBody(
        dateTime = Calendar.getInstance().time,
        deviceUuid = DeviceRepository.deviceId.value ?: ""
    ), Parcelable {

        /**
         * The four strings are written in constructor order, so createFromParcel can pass the
         * reads straight into the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(couponId)
            parcel.writeString(memberMobile)
            parcel.writeString(mobileCountryCode)
        }

        companion object CREATOR : Parcelable.Creator<GiveCouponBody> {
            override fun createFromParcel(parcel: Parcel): GiveCouponBody {
                return GiveCouponBody(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GiveCouponBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Body for getTheme. Only the member token is parcelled; the date and device id are fresh
     * whenever the object is rebuilt.
     */
    data class ThemeBody(
        private val memberAccessToken: String
    ) : BaseBody(
        dateTime = Calendar.getInstance().time,
        deviceUuid = DeviceRepository.deviceId.value ?: ""
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
        }

        companion object CREATOR : Parcelable.Creator<ThemeBody> {
            override fun createFromParcel(parcel: Parcel): ThemeBody {
                return ThemeBody(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ThemeBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Body for getMyCouponDetail. It has the same three values as RedeemCouponBody, but a
     * different parcel sequence.
     */
    data class MyCouponDetailBody(
        private val couponType: Int,
        private val memberAccessToken: String,
        private val couponId: String
    ) : BaseBody(
        dateTime = Calendar.getInstance().time,
        deviceUuid = DeviceRepository.deviceId.value ?: ""
    ), Parcelable {

        override fun toString(): String {
            return "MyCouponDetailBody(memberAccessToken=$memberAccessToken, couponType=$couponType, couponId=$couponId)"
        }

        /**
         * The sequence here is token, type, id, while RedeemCouponBody uses token, id, type. Each
         * CREATOR follows its own class, so the two layouts are not interchangeable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeInt(couponType)
            parcel.writeString(couponId)
        }

        companion object CREATOR : Parcelable.Creator<MyCouponDetailBody> {
            override fun createFromParcel(parcel: Parcel): MyCouponDetailBody {
                // The locals are read in write order and then reordered into the constructor's
                // (couponType, memberAccessToken, couponId) signature.
                val memberAccessToken = parcel.readString()!!
                val couponType = parcel.readInt()
                val couponId = parcel.readString()!!
                return MyCouponDetailBody(couponType, memberAccessToken, couponId)
            }

            override fun newArray(size: Int): Array<MyCouponDetailBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Body for getCouponDetail, naming one coupon for the member identified by the token.
     */
    data class CouponDetailBody(
        private val memberAccessToken: String,
        private val couponId: String
    ) : BaseBody(
        dateTime = Calendar.getInstance().time,
        deviceUuid = DeviceRepository.deviceId.value ?: ""
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(couponId)

        }

        companion object CREATOR : Parcelable.Creator<CouponDetailBody> {
            override fun createFromParcel(parcel: Parcel): CouponDetailBody {
                return CouponDetailBody(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CouponDetailBody?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Body for getMyCouponList. The token is its only parcelled value.
     */
    data class MyCouponListBody(
        private val memberAccessToken: String
    ) : BaseBody(
        dateTime = Calendar.getInstance().time,
        deviceUuid = DeviceRepository.deviceId.value ?: ""
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)

        }

        companion object CREATOR : Parcelable.Creator<MyCouponListBody> {
            override fun createFromParcel(parcel: Parcel): MyCouponListBody {
                return MyCouponListBody(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MyCouponListBody?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Body for getCouponList. bmIds and couponId are nullable lists, offset is passed through as
     * given, and isPointSortAsc is a plain flag.
     */
    data class CouponListBody(
        private val memberAccessToken: String,
        private val bmIds: List<String>?,
        private val couponId: List<String>?,
        private val isPointSortAsc: Boolean,
        private val offset: Int
    ) : BaseBody(
        dateTime = Calendar.getInstance().time,
        deviceUuid = DeviceRepository.deviceId.value ?: ""
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            // writeStringList writes -1 for a null list, and createStringArrayList returns null on
            // -1. A null list therefore comes back as null, and an empty list comes back empty.
            parcel.writeStringList(bmIds)
            parcel.writeStringList(couponId)
            // The Boolean is stored as 1 or 0, and createFromParcel turns it back with `!= 0`.
            parcel.writeInt(if (isPointSortAsc) 1 else 0)
            parcel.writeInt(offset)
        }

        companion object CREATOR : Parcelable.Creator<CouponListBody> {
            override fun createFromParcel(parcel: Parcel): CouponListBody {
                return CouponListBody(
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CouponListBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One coupon as listed by getCouponList and inside theme responses. bmId, brandName, the three
     * image URLs and brands may be null; the five dates and the remaining strings are required.
     */
    data class CouponResponse(
        private val bmId: String?,
        private val brandName: String?,
        private val couponId: String,
        private val title: String,
        private val isFree: Boolean,
        private val imgUrl: String?,
        private val thumbnailImgUrl: String?,
        private val detailImgUrl: String?,
        private val redeemPoint: Int,
        private val onlineDtm: Date,
        private val offlineDtm: Date,
        private val redeemStartDtm: Date,
        private val redeemEndDtm: Date,
        private val publishDtm: Date,
        private val content: String,
        private val brands: List<Brands>?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bmId)
            parcel.writeString(brandName)
            parcel.writeString(couponId)
            parcel.writeString(title)
            parcel.writeInt(
                if (this.isFree) {
                    1
                } else {
                    0
                }
            )
            parcel.writeString(imgUrl)
            parcel.writeString(thumbnailImgUrl)
            parcel.writeString(detailImgUrl)
            parcel.writeInt(redeemPoint)
            parcel.writeSerializable(onlineDtm)
            parcel.writeSerializable(offlineDtm)
            parcel.writeSerializable(redeemStartDtm)
            parcel.writeSerializable(redeemEndDtm)
            parcel.writeSerializable(publishDtm)
            parcel.writeString(content)
            // Brands uses a presence flag before the count. For example, null writes [0], and a
            // two-item list writes [1, 2] followed by each Brands record's bmId and brandName.
            if (brands == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brands.size)
                brands.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Null image URLs become "", and themeImageUrl reuses imgUrl. A null brandName falls back
         * to the fixed text literal shared with toThemeTicket, toBrandTicket and
         * UserCouponResponse.toUserTicket.
         */
        fun toTicket(): Ticket {
            return Ticket(
                id = couponId,
                title = title,
                availableBrand = brandName ?: "適用示範餐飲所有品牌",
                content = content,
                imageUrl = imgUrl ?: "",
                thumbnailUrl = thumbnailImgUrl ?: "",
                themeImageUrl = imgUrl ?: "",
                exchangePoint = redeemPoint,
                onlineDtm = onlineDtm,
                offlineDtm = offlineDtm,
                brands = brands
            )
        }

        /**
         * Same mapping as toTicket, except that themeImageUrl is the caller's theme URL instead of
         * the coupon image.
         */
        fun toThemeTicket(themeUrl: String): Ticket {
            return Ticket(
                id = couponId,
                title = title,
                availableBrand = brandName ?: "適用示範餐飲所有品牌",
                content = content,
                imageUrl = imgUrl ?: "",
                thumbnailUrl = thumbnailImgUrl ?: "",
                themeImageUrl = themeUrl,
                exchangePoint = redeemPoint,
                onlineDtm = onlineDtm,
                offlineDtm = offlineDtm,
                brands = brands
            )
        }

        /**
         * Same mapping as toTicket, but it sets brandImageUrl from the caller instead of passing
         * themeImageUrl, so the Ticket's themeImageUrl takes whatever default Ticket declares.
         */
        fun toBrandTicket(brandImageUrl: String): Ticket {
            return Ticket(
                id = couponId,
                title = title,
                availableBrand = brandName ?: "適用示範餐飲所有品牌",
                content = content,
                imageUrl = imgUrl ?: "",
                thumbnailUrl = thumbnailImgUrl ?: "",
                brandImageUrl = brandImageUrl,
                exchangePoint = redeemPoint,
                onlineDtm = onlineDtm,
                offlineDtm = offlineDtm,
                brands = brands
            )
        }

        companion object CREATOR : Parcelable.Creator<CouponResponse> {
            override fun createFromParcel(parcel: Parcel): CouponResponse {
                // bmId and brandName use plain readString because they may be null. couponId and
                // title use `!!` because writeToParcel wrote non-null values there.
                return CouponResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) {
                        // List(n) runs the lambda n times in index order, and each call reads one
                        // Brands record from the current parcel position. This only lines up
                        // because the count was written right before the records.
                        List(parcel.readInt()) { Brands.createFromParcel(parcel) }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<CouponResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Page of coupons from getCouponList. next is nullable, and the response keeps it private.
     */
    data class CouponListResponse(
        private val next: Int?,
        val coupons: List<CouponResponse>
    ) : Parcelable {

        override fun toString(): String {
            return "CouponListResponse(coupons=$coupons, next=$next)"
        }

        /**
         * Coupons go first, then next behind a flag. Two coupons with next = 20 write [2, coupon,
         * coupon, 1, 20]; with next = null they write [2, coupon, coupon, 0].
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(coupons.size)
            coupons.forEach { it.writeToParcel(parcel, flags) }
            next?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CouponListResponse> {
            override fun createFromParcel(parcel: Parcel): CouponListResponse {
                // The coupons must be read before next to match the write sequence, even though
                // the constructor takes next first. That is why both values go into locals before
                // the constructor call.
                val coupons = List(parcel.readInt()) { CouponResponse.createFromParcel(parcel) }
                val next = if (parcel.readInt() != 0) parcel.readInt() else null
                return CouponListResponse(next, coupons)
            }

            override fun newArray(size: Int): Array<CouponListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields as CouponResponse, preceded by isCanRedeem and redeemBtnDescription. Here bmId
     * is non-null, which changes how it is read back.
     */
    data class CouponDetailResponse(
        private val isCanRedeem: Boolean,
        private val redeemBtnDescription: String,
        private val bmId: String,
        private val brandName: String?,
        private val couponId: String,
        private val title: String,
        private val isFree: Boolean,
        private val imgUrl: String?,
        private val thumbnailImgUrl: String?,
        private val detailImgUrl: String?,
        private val redeemPoint: Int,
        private val onlineDtm: Date,
        private val offlineDtm: Date,
        private val redeemStartDtm: Date,
        private val redeemEndDtm: Date,
        private val publishDtm: Date,
        private val content: String,
        private val brands: List<Brands>?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isCanRedeem) 1 else 0)
            parcel.writeString(redeemBtnDescription)
            parcel.writeString(bmId)
            parcel.writeString(brandName)
            parcel.writeString(couponId)
            parcel.writeString(title)
            parcel.writeInt(
                if (this.isFree) {
                    1
                } else {
                    0
                }
            )
            parcel.writeString(imgUrl)
            parcel.writeString(thumbnailImgUrl)
            parcel.writeString(detailImgUrl)
            parcel.writeInt(redeemPoint)
            parcel.writeSerializable(onlineDtm)
            parcel.writeSerializable(offlineDtm)
            parcel.writeSerializable(redeemStartDtm)
            parcel.writeSerializable(redeemEndDtm)
            parcel.writeSerializable(publishDtm)
            parcel.writeString(content)
            if (brands == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brands.size)
                brands.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Differs from CouponResponse.toTicket in one place: a null brandName becomes "" rather
         * than the fixed fallback text.
         */
        fun toTicket(): Ticket {
            return Ticket(
                id = couponId,
                title = title,
                availableBrand = brandName ?: "",
                content = content,
                imageUrl = imgUrl ?: "",
                thumbnailUrl = thumbnailImgUrl ?: "",
                themeImageUrl = imgUrl ?: "",
                exchangePoint = redeemPoint,
                onlineDtm = onlineDtm,
                offlineDtm = offlineDtm,
                brands = brands
            )
        }

        companion object CREATOR : Parcelable.Creator<CouponDetailResponse> {
            override fun createFromParcel(parcel: Parcel): CouponDetailResponse {
                // The sequence starts with the isCanRedeem flag and redeemBtnDescription, and bmId
                // is read with `!!`. Otherwise it follows the same positions as
                // CouponResponse.createFromParcel.
                return CouponDetailResponse(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) {
                        List(parcel.readInt()) { Brands.createFromParcel(parcel) }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<CouponDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One brand entry, nested inside coupon responses. It is written and read as two non-null
     * strings.
     */
    data class Brands(
        val bmId: String,
        val brandName: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bmId)
            parcel.writeString(brandName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Brands> {
            override fun createFromParcel(parcel: Parcel): Brands {
                return Brands(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Brands?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Body for getCouponRedeemCode: the token and the coupon whose code is wanted.
     */
    data class CouponRedeemCodeBody(
        private val memberAccessToken: String,
        private val couponId: String
    ) : BaseBody(
        dateTime = Calendar.getInstance().time,
        deviceUuid = DeviceRepository.deviceId.value ?: ""
    ), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(couponId)
        }

        companion object CREATOR : Parcelable.Creator<CouponRedeemCodeBody> {
            override fun createFromParcel(parcel: Parcel): CouponRedeemCodeBody {
                return CouponRedeemCodeBody(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CouponRedeemCodeBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * redeemCode is the only nullable field. writeString accepts null there, and createFromParcel
     * reads it without `!!`.
     */
    data class CouponRedeemCodeResponse(
        private val redeemCode: String?,
        private val isQRCode: Boolean,
        private val couponId: String,
        private val bmId: String,
        private val title: String,
        private val detailImgUrl: String,
        private val thumbnailImgUrl: String,
        private val redeemStartDtm: Date,
        private val redeemEndDtm: Date,
        private val redeemType: Int,
        private val couponStates: Int,
        private val couponStatesName: String,
        private val couponStatesTimeTitle: String,
        private val couponStatesDtmStr: String,
        private val content: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(redeemCode)
            parcel.writeInt(if (isQRCode) 1 else 0)
            parcel.writeString(couponId)
            parcel.writeString(bmId)
            parcel.writeString(title)
            parcel.writeString(detailImgUrl)
            parcel.writeString(thumbnailImgUrl)
            parcel.writeSerializable(redeemStartDtm)
            parcel.writeSerializable(redeemEndDtm)
            parcel.writeInt(redeemType)
            parcel.writeInt(couponStates)
            parcel.writeString(couponStatesName)
            parcel.writeString(couponStatesTimeTitle)
            parcel.writeString(couponStatesDtmStr)
            parcel.writeString(content)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CouponRedeemCodeResponse> {
            override fun createFromParcel(parcel: Parcel): CouponRedeemCodeResponse {
                return CouponRedeemCodeResponse(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CouponRedeemCodeResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Exposes the private redeemCode and returns null when the response had none.
         */
        fun getRedeemCode(): String? {
            return redeemCode
        }
    }

    /**
     * A member's coupons split into four lists, all public.
     */
    data class MyCouponListResponse(
        val canUsedCoupons: List<UserCouponResponse>,
        val usedCoupons: List<UserCouponResponse>,
        val expiredCoupons: List<UserCouponResponse>,
        val transferCoupons: List<UserCouponResponse>
    ) : Parcelable {

        /**
         * Each list is written as its count followed by its items, in the order canUsed, used,
         * expired, transfer. An empty list writes only its 0 count.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(canUsedCoupons.size)
            canUsedCoupons.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(usedCoupons.size)
            usedCoupons.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(expiredCoupons.size)
            expiredCoupons.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(transferCoupons.size)
            transferCoupons.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MyCouponListResponse> {
            override fun createFromParcel(parcel: Parcel): MyCouponListResponse {
                // Kotlin evaluates constructor arguments left to right, so the four List calls
                // consume the parcel in write order. Swapping two arguments would put records into
                // the wrong list.
                return MyCouponListResponse(
                    List(parcel.readInt()) { UserCouponResponse.createFromParcel(parcel) },
                    List(parcel.readInt()) { UserCouponResponse.createFromParcel(parcel) },
                    List(parcel.readInt()) { UserCouponResponse.createFromParcel(parcel) },
                    List(parcel.readInt()) { UserCouponResponse.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<MyCouponListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Detail of one coupon a member holds. It adds transferorPhone, transferorName and a nullable
     * giveEnable to the fields it shares with UserCouponResponse.
     */
    data class UserCouponDetailResponse(
        private val couponId: String,
        private val bmId: String?,
        private val brandName: String?,
        private val title: String,
        private val detailImgUrl: String,
        private val thumbnailImgUrl: String,
        private val redeemStartDtm: Date,
        private val redeemEndDtm: Date,
        private val redeemType: Int,
        private val couponStates: Int,
        private val couponStatesName: String,
        private val couponStatesTimeTitle: String,
        private val couponStatesDtmStr: String,
        private val content: String,
        private val transferorPhone: String?,
        private val transferorName: String?,
        private val giveEnable: Boolean?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(couponId)
            parcel.writeString(bmId)
            parcel.writeString(brandName)
            parcel.writeString(title)
            parcel.writeString(detailImgUrl)
            parcel.writeString(thumbnailImgUrl)
            parcel.writeSerializable(redeemStartDtm)
            parcel.writeSerializable(redeemEndDtm)
            parcel.writeInt(redeemType)
            parcel.writeInt(couponStates)
            parcel.writeString(couponStatesName)
            parcel.writeString(couponStatesTimeTitle)
            parcel.writeString(couponStatesDtmStr)
            parcel.writeString(content)
            parcel.writeString(transferorPhone)
            parcel.writeString(transferorName)
            // giveEnable has three parcel forms: null writes [0], true writes [1, 1] and false
            // writes [1, 0].
            giveEnable?.let {
                parcel.writeInt(1)
                parcel.writeInt(
                    if (it) {
                        1
                    } else {
                        0
                    }
                )
            } ?: parcel.writeInt(0)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserCouponDetailResponse> {
            override fun createFromParcel(parcel: Parcel): UserCouponDetailResponse {
                return UserCouponDetailResponse(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // The second int is read only when the presence flag was non-zero, which
                        // restores null, true or false.
                        parcel.readInt() != 0
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<UserCouponDetailResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Wraps the caller's UserTicket and takes only the transferor phone and name from this
         * response.
         */
        fun toUserTicketDetail(userTicket: UserTicket): UserTicketDetail {
            return UserTicketDetail(
                userTicket = userTicket,
                transferorPhone = transferorPhone,
                transferorName = transferorName
            )
        }

    }

    /**
     * Entry of MyCouponListResponse. Its parcel layout differs from UserCouponDetailResponse:
     * giveEnable comes before transferorPhone, brands follows, and there is no transferorName. The
     * two CREATORs cannot read each other's parcels.
     */
    data class UserCouponResponse(
        val couponId: String,
        private val bmId: String?,
        private val brandName: String?,
        private val title: String,
        private val detailImgUrl: String,
        private val thumbnailImgUrl: String,
        private val redeemStartDtm: Date,
        private val redeemEndDtm: Date,
        private val redeemType: Int,
        private val couponStates: Int,
        private val couponStatesName: String,
        private val couponStatesTimeTitle: String,
        private val couponStatesDtmStr: String,
        private val content: String,
        private val giveEnable: Boolean?,
        private val transferorPhone: String?,
        private val brands: List<Brands>?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeString(couponId)
            parcel.writeString(bmId)
            parcel.writeString(brandName)
            parcel.writeString(title)
            parcel.writeString(detailImgUrl)
            parcel.writeString(thumbnailImgUrl)
            parcel.writeSerializable(redeemStartDtm)
            parcel.writeSerializable(redeemEndDtm)
            parcel.writeInt(redeemType)
            parcel.writeInt(couponStates)
            parcel.writeString(couponStatesName)
            parcel.writeString(couponStatesTimeTitle)
            parcel.writeString(couponStatesDtmStr)
            parcel.writeString(content)
            // This uses the same three-state encoding for giveEnable as UserCouponDetailResponse,
            // but at this class's own position.
            giveEnable?.let {
                parcel.writeInt(1)
                parcel.writeInt(
                    if (it) {
                        1
                    } else {
                        0
                    }
                )
            } ?: parcel.writeInt(0)
            parcel.writeString(transferorPhone)
            if (brands == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(brands.size)
                brands.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserCouponResponse> {

            override fun createFromParcel(parcel: Parcel): UserCouponResponse {
                return UserCouponResponse(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    },
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        List(parcel.readInt()) { Brands.createFromParcel(parcel) }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<UserCouponResponse?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * brand prefers the joined brand names, then brandName, then the fixed fallback text. For
         * example, brands [A, B] gives "A,B", and an empty brands list gives "" rather than
         * brandName. purchaseDate, the quantities, amount and code are fixed blanks, and type
         * carries couponStates.
         */
        fun toUserTicket(status: UserTicketAdapter.Status): UserTicket {
            // expiredDate is redeemEndDtm formatted with the shared yyyy/MM/dd formatter. A null
            // giveEnable counts as not transferable, and bmIdList is null only when brands is
            // null.
            return UserTicket(
                id = couponId,
                title = title,
                purchaseDate = "",
                purchaseQuantity = 0,
                amount = 0,
                remainQuantity = 0,
                expiredDate = dateFormatter.format(redeemEndDtm),
                imageUrl = detailImgUrl,
                thumbnailUrl = thumbnailImgUrl,
                code = "",
                brand = brands?.joinToString(",") { it.brandName } ?: brandName ?: "適用示範餐飲所有品牌",
                content = content,
                isEnable = giveEnable ?: false,
                type = couponStates,
                transferorPhone = transferorPhone,
                status = status,
                redeemStartDtm = redeemStartDtm,
                redeemEndDtm = redeemEndDtm,
                bmIdList = brands?.map { it.bmId }?.toMutableList()
            )
        }

    }

    /**
     * Fetches one coupon's detail, including whether it can be redeemed and the redeem button
     * text.
     */
    @POST("Coupon/GetCouponDetail")
    suspend fun getCouponDetail(@Body body: CouponDetailBody): ApiResult<ApiResponse<CouponDetailResponse>>

    /**
     * Fetches a page of coupons. The request's offset and the response's next relate to paging.
     */
    @POST("Coupon/GetCouponList")
    suspend fun getCouponList(@Body body: CouponListBody): ApiResult<ApiResponse<CouponListResponse>>

    /**
     * Redeems the coupon named in the body and returns the transaction record as
     * RedeemCouponResponse.
     */
    @POST("Coupon/RedeemCoupon")
    suspend fun redeemCoupon(@Body body: RedeemCouponBody): ApiResult<ApiResponse<RedeemCouponResponse>>

    /**
     * Gives a coupon to a member identified by mobile number. The payload type Nothing means the
     * response carries no typed data.
     */
    @POST("Coupon/GiveCoupon")
    suspend fun giveCoupon(@Body body: GiveCouponBody): ApiResult<ApiResponse<Nothing>>

    /**
     * Fetches the theme sections. Each ThemeResponse can become a TicketLayout through
     * toTicketLayout.
     */
    @POST("Coupon/GetTheme")
    suspend fun getTheme(
        @Body body: ThemeBody
    ): ApiResult<ApiResponse<ThemesResponse>>

    /**
     * Fetches the redeem code for a held coupon. The code may be null in the response.
     */
    @POST("Coupon/GetCouponRedeemCode")
    suspend fun getCouponRedeemCode(
        @Body body: CouponRedeemCodeBody
    ): ApiResult<ApiResponse<CouponRedeemCodeResponse>>

    /**
     * Fetches the detail of one coupon the member holds.
     */
    @POST("Coupon/GetMyCouponDetail")
    suspend fun getMyCouponDetail(@Body body: MyCouponDetailBody): ApiResult<ApiResponse<UserCouponDetailResponse>>

    /**
     * Fetches the member's coupons grouped into four status lists.
     */
    @POST("Coupon/GetMyCouponList")
    suspend fun getMyCouponList(@Body body: MyCouponListBody): ApiResult<ApiResponse<MyCouponListResponse>>

    /**
     * One theme section. layoutType and coupons are public, and the theme's id, names, image and
     * label stay private.
     */
    data class ThemeResponse(
        val layoutType: Int,
        private val tmId: String,
        private val themeName: String,
        private val themeSubName: String,
        private val themeImgUrl: String,
        private val clickLabel: String,
        val coupons: List<CouponResponse>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(layoutType)
            parcel.writeString(tmId)
            parcel.writeString(themeName)
            parcel.writeString(themeSubName)
            parcel.writeString(themeImgUrl)
            parcel.writeString(clickLabel)
            parcel.writeInt(coupons.size)
            coupons.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        // themeSubName goes into TicketLayout.expiredTime, and the theme image into imageUrl.
        fun toTicketLayout(): TicketLayout {
            return TicketLayout(
                id = tmId,
                layout = layoutType,
                title = themeName,
                imageUrl = themeImgUrl,
                expiredTime = themeSubName,
                ticketList = coupons.map {
                    // layoutType 2 maps each coupon with toThemeTicket, so every ticket's
                    // themeImageUrl is this theme's image. Any other value uses toTicket, where
                    // themeImageUrl is the coupon's own imgUrl or "".
                    when (layoutType) {
                        2 -> it.toThemeTicket(themeImgUrl)
                        else -> it.toTicket()
                    }
                }
            )
        }

        companion object CREATOR : Parcelable.Creator<ThemeResponse> {
            override fun createFromParcel(parcel: Parcel): ThemeResponse {
                return ThemeResponse(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    List(parcel.readInt()) { CouponResponse.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<ThemeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Payload of getTheme. Each ThemeResponse writes its nested coupons inline after the count, so
     * the whole tree is read back depth first in write order.
     */
    data class ThemesResponse(
        val theme: List<ThemeResponse>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(theme.size)
            theme.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ThemesResponse> {
            override fun createFromParcel(parcel: Parcel): ThemesResponse {
                return ThemesResponse(
                    List(parcel.readInt()) { ThemeResponse.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<ThemesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * The pattern gives a four-digit year, two-digit month and two-digit day separated by
         * slashes. The device's default locale is captured once, when the companion initializes.
         * This single instance is used by UserCouponResponse.toUserTicket for expiredDate.
         */
        val dateFormatter = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }
}
