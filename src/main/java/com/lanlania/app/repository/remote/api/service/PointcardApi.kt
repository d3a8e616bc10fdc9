/*
 * Declares the Retrofit endpoints for point cards and gift redemption, along with the request
 * bodies and response models they exchange, all nested inside PointcardApi. Each endpoint is a
 * suspend POST that takes one body and yields an ApiResult wrapping an ApiResponse of the matching
 * response type. Every request body extends BaseBody, which gets a timestamp and the current
 * device id from DeviceRepository each time a body is built. Response models implement Parcelable
 * by hand, writing fields in a fixed order that their readers must mirror exactly. Several of them
 * map themselves to UI types (RewardCard, PointHistory, ExchangeItem) through the two formatters
 * shared in the companion object.
 */
package com.lanlania.app.repository.remote.api.service

import android.os.Parcel
import android.os.Parcelable
import app.session.DeviceRepository
import com.lanlania.app.data.ExchangeItem
import com.lanlania.app.data.PointHistory
import com.lanlania.app.data.RewardCard
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.BaseBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.http.Body
import retrofit2.http.POST

interface PointcardApi {

    /**
     * Fetches a page of point cards. The body's offset and the response's next value are carried
     * through unchanged; this code does not interpret either of them.
     */
    @POST("Pointcard/GetPointcardList")
    suspend fun getPointcardList(@Body body: PointcardListBody): ApiResult<ApiResponse<PointcardListResponse>>

    /**
     * Fetches one card by pointcardId. The result is the same PointcardResponse model that the
     * list call returns for each entry.
     */
    @POST("Pointcard/GetPointcardDetail")
    suspend fun getPointcardDetail(@Body body: PointcardDetailBody): ApiResult<ApiResponse<PointcardResponse>>

    /**
     * Fetches the point transactions of one card as a list of PointcardHistoryData.
     */
    @POST("Pointcard/GetPointcardHistory")
    suspend fun getPointcardHistory(@Body body: PointcardHistoryBody): ApiResult<ApiResponse<PointcardHistoryResponse>>

    /**
     * Fetches the member's current points for a card plus its gifts grouped into titled sections.
     */
    @POST("Pointcard/GetRedeemGiftList")
    suspend fun getRedeemGiftList(@Body body: RedeemGiftListBody): ApiResult<ApiResponse<RedeemGiftListResponse>>

    /**
     * Fetches the full detail of one gift by pointcardGiftId. Unlike the list entries, every
     * string field of the result is non-null.
     */
    @POST("Pointcard/GetRedeemGiftDetail")
    suspend fun getRedeemGiftDetail(@Body body: RedeemGiftDetailBody): ApiResult<ApiResponse<GiftDetailResponse>>

    /**
     * Redeems a gift by pointcardGiftId and returns the resulting transaction record.
     */
    @POST("Pointcard/RedeemGift")
    suspend fun redeemGift(@Body body: RedeemGiftBody): ApiResult<ApiResponse<RedeemGiftResponse>>

    /**
     * The BaseBody arguments are evaluated whenever this constructor runs, including through
     * copy() and when read back from a Parcel. The timestamp is therefore the construction time,
     * not the send time. The device id is the one loaded at that moment, or an empty string if
     * none is.
     */
    data class PointcardListBody(
        val memberAccessToken: String,
        val bmIds: List<String>,
        val offset: Int
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {

        // Reads the fields in exactly the order writeToParcel writes them: token, id list, offset.
        // The !! asserts throw if the parcel holds a null string or list. A new BaseBody timestamp
        // and device id are taken here, because this call goes through the primary constructor.
        protected constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt()
        )

        // Only the three declared fields are written. The BaseBody timestamp and device id are not
        // in the parcel, so a body read back gets a new time and the device id loaded then.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(memberAccessToken)
            dest.writeStringList(bmIds)
            dest.writeInt(offset)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PointcardListBody?> = object : Parcelable.Creator<PointcardListBody?> {
                // Declared nullable to match the Creator type, but it always returns a new body.
                override fun createFromParcel(parcel: Parcel): PointcardListBody? {
                    return PointcardListBody(parcel)
                }

                override fun newArray(size: Int): Array<PointcardListBody?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One page of cards from the list endpoint, with next carried alongside the cards.
     */
    data class PointcardListResponse(
        val pointcard: List<PointcardResponse>,
        val next: Int?
    ) : Parcelable {
        /**
         * Reads the card count, then that many cards through PointcardResponse.CREATOR, then the
         * next flag. For next, a flag of 0 means null; otherwise the following int is the value.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<PointcardResponse>().apply {
                repeat(parcel.readInt()) {
                    add(PointcardResponse.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * The layout is the card count, each card's own fields in sequence, then next encoded as a
         * flag plus value. For example, two cards and next = 20 end with the ints 1, 20, while
         * next = null ends with a single 0. The parcel constructor depends on this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val size = pointcard.size
            parcel.writeInt(size)
            pointcard.forEach {
                it.writeToParcel(parcel, flags)
            }
            if (next == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(next)
            }
        }

        override fun describeContents() = 0

        /**
         * Naming the companion object CREATOR makes Kotlin emit a static CREATOR field, which is
         * what the Android Parcelable lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<PointcardListResponse> {
            override fun createFromParcel(parcel: Parcel): PointcardListResponse {
                return PointcardListResponse(parcel)
            }

            override fun newArray(size: Int): Array<PointcardListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single point card as the service returns it. The four dates are non-null. maxPoints,
     * currentPoints and getGiftPoints may be absent, and the mapping functions below replace them
     * with defaults.
     */
    data class PointcardResponse(
        val pointcardId: String,
        val bmId: String,
        val type: Int,
        val title: String,
        val imgUrl: String?,
        val detailImgUrl: String?,
        val thumbnailImgUrl: String?,
        val cardImgUrl: String?,
        val content: String,
        val eventStartDtm: Date,
        val eventEndDtm: Date,
        val redeemStartDtm: Date,
        val redeemEndDtm: Date,
        val maxPoints: Int?,
        val currentPoints: Int?,
        val brandName: String?,
        val getGiftPoints: List<Int>?
    ) : Parcelable {
        /**
         * Maps to RewardCard using the card's own maxPoints, or 0 when it is null, and sets point
         * to 0 whatever currentPoints holds. Missing image and brand strings become empty strings.
         * expireDateTime comes from getValidityText.
         */
        fun toRewardCard() : RewardCard {
            return RewardCard(
                id = this.pointcardId,
                storeImage = this.imgUrl ?: "",
                name = this.title,
                storeName = this.brandName ?: "",
                maxPoint = this.maxPoints ?: 0,
                point = 0,
                content = this.content,
                giftPoints = this.getGiftPoints,
                expireDateTime = getValidityText()
            )
        }

        /**
         * Builds the same RewardCard as toRewardCard, but takes points, maximum and gift
         * thresholds from its arguments instead of this card's fields. A null currentPoint or
         * maxPoint becomes 0, and a null giftPoints is passed on as null.
         */
        fun toRewardCardWithPoints(currentPoint: Int?, maxPoint: Int?, giftPoints: List<Int>?) : RewardCard {
            return RewardCard(
                id = this.pointcardId,
                storeImage = this.imgUrl ?: "",
                name = this.title,
                storeName = this.brandName ?: "",
                maxPoint = maxPoint ?: 0,
                point = currentPoint ?: 0,
                content = this.content,
                giftPoints = giftPoints,
                expireDateTime = getValidityText()
            )
        }

        /**
         * Picks one of two display strings based on redeemEndDtm: a fixed message when the end
         * date matches the sentinel below, otherwise the end date formatted by sdFormatter inside
         * a fixed phrase.
         */
        fun getValidityText(): String {
            // The sentinel is parsed anew on every call. Its explicit +0800 offset pins it to one
            // instant no matter what the device's time zone is.
            val lifetimeDate =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse("0001-01-01T00:00:00+0800")
            // Date.equals compares epoch milliseconds, so only a redeemEndDtm at exactly that
            // instant selects the first branch. A date even one millisecond off is formatted as a
            // normal deadline.
            return if (this.redeemEndDtm == lifetimeDate) {
                //無期限
                "立即訂位用餐，開始集點！"
            } else {
                "期限${sdFormatter.format(redeemEndDtm)}止"
            }
        }

        /**
         * The write order is fixed and must match createFromParcel field by field. Nullable
         * strings are written directly, because Parcel.writeString accepts null and readString
         * returns it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pointcardId)
            parcel.writeString(bmId)
            parcel.writeInt(type)
            parcel.writeString(title)
            parcel.writeString(imgUrl)
            parcel.writeString(detailImgUrl)
            parcel.writeString(thumbnailImgUrl)
            parcel.writeString(cardImgUrl)
            parcel.writeString(content)
            // Dates go through Java serialization, and the reader casts each readSerializable
            // result back to Date.
            parcel.writeSerializable(eventStartDtm)
            parcel.writeSerializable(eventEndDtm)
            parcel.writeSerializable(redeemStartDtm)
            parcel.writeSerializable(redeemEndDtm)
            // Nullable ints cannot be written directly, so each one is written as a presence flag
            // followed by the value only when present. For example, null writes 0, and 7 writes 1,
            // 7.
            if (maxPoints == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxPoints)
            }
            if (currentPoints == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(currentPoints)
            }
            parcel.writeString(brandName)

            // A gift list is written as a presence flag, then its size, then each element. For
            // example, listOf(10, 20) writes 1, 2, 10, 20, and null writes just 0.
            if (getGiftPoints == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(getGiftPoints.size)
                getGiftPoints.forEach {
                    parcel.writeInt(it)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PointcardResponse> {
            /**
             * Reads back in the writer's order. The !! asserts require pointcardId, bmId, title
             * and content to be non-null in the parcel, and each readSerializable result must be a
             * Date or the cast throws.
             */
            override fun createFromParcel(parcel: Parcel): PointcardResponse {
                return PointcardResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size is read first so that the list can be created with that
                        // capacity and then filled with exactly that many ints.
                        val size = parcel.readInt()
                        ArrayList<Int>(size).apply {
                            repeat(size) {
                                add(parcel.readInt())
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PointcardResponse?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * Request body for the card detail endpoint, identifying the card by pointcardId for the
     * member's access token.
     */
    data class PointcardDetailBody(
        val memberAccessToken: String,
        val pointcardId: String
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {

        /**
         * Private, so parcel reading goes only through CREATOR. It reads the token and then the
         * card id, the same order writeToParcel writes them.
         */
        private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(memberAccessToken)
            dest.writeString(pointcardId)
        }

        companion object CREATOR : Parcelable.Creator<PointcardDetailBody?> {
            override fun createFromParcel(parcel: Parcel): PointcardDetailBody {
                return PointcardDetailBody(parcel)
            }

            override fun newArray(size: Int): Array<PointcardDetailBody?> {
                return arrayOfNulls(size)
            }
        }
    }



    /**
     * Request body for the history endpoint. It has the same two fields and the same parcel layout
     * as PointcardDetailBody, so one layout cannot tell the two body types apart.
     */
    data class PointcardHistoryBody(
        val memberAccessToken: String,
        val pointcardId: String
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {

        private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(memberAccessToken)
            dest.writeString(pointcardId)
        }

        companion object CREATOR : Parcelable.Creator<PointcardHistoryBody?> {
            override fun createFromParcel(parcel: Parcel): PointcardHistoryBody {
                return PointcardHistoryBody(parcel)
            }

            override fun newArray(size: Int): Array<PointcardHistoryBody?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Wraps the history entries. The list is parcelled as a count followed by each entry's own
     * fields.
     */
    data class PointcardHistoryResponse(
        val pointcardHistories: List<PointcardHistoryData>
    ) : Parcelable {
        /**
         * Reads the count first, then builds each entry through PointcardHistoryData.CREATOR,
         * which consumes exactly the fields that writeToParcel wrote for it.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<PointcardHistoryData>().apply {
                repeat(parcel.readInt()) {
                    add(PointcardHistoryData.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(pointcardHistories.size)
            pointcardHistories.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PointcardHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): PointcardHistoryResponse {
                return PointcardHistoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<PointcardHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single point transaction. tranType chooses the usage text in toPointHistory. pointsCnt is
     * kept as a string and passed through without parsing.
     */
    data class PointcardHistoryData(
        val couponId: String?,
        val bmId: String?,
        val brandName: String?,
        val tranId: String,
        val tranType: Int,
        val tranTypeName: String,
        val tranDtm: Date,
        val pointsType: Int,
        val pointsCnt: String,
        val redeemItemName: String?,
        val storeName: String,
        val cost: Int,
        val isNew: Boolean
    ) : Parcelable {
        /**
         * Converts the entry to a PointHistory row. tranTypeName fills two of its positions, and
         * the argument order must match the PointHistory constructor.
         */
        fun toPointHistory(): PointHistory {
            // tranType 1 gives a fixed text. tranType 2 combines the store and the amount:
            // storeName "A" with cost 350 gives "A，消費NT 350". Any other type gives an empty
            // string.
            val usageText = when (tranType) {
                1 -> "點數兌換"
                2 -> "${storeName}，消費NT $cost"
                else -> ""
            }
            // Uses the shared yyyy/MM/dd HH:mm formatter from the companion object.
            val dateText = dateFormatter.format(tranDtm)

            return PointHistory(
                tranId,
                tranTypeName,
                usageText,
                dateText,
                pointsCnt,
                tranType,
                pointsType,
                tranTypeName,
                isNew,
                redeemItemName
            )
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(couponId)
            parcel.writeString(bmId)
            parcel.writeString(brandName)
            parcel.writeString(tranId)
            parcel.writeInt(tranType)
            parcel.writeString(tranTypeName)
            parcel.writeSerializable(tranDtm)
            parcel.writeInt(pointsType)
            parcel.writeString(pointsCnt)
            parcel.writeString(redeemItemName)
            parcel.writeString(storeName)
            parcel.writeInt(cost)
            // The Boolean is stored as an int. The reader treats any non-zero value as true.
            parcel.writeInt(if (isNew) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<PointcardHistoryData> {
            /**
             * The string reads follow the writer's order. tranId, tranTypeName, pointsCnt and
             * storeName are asserted non-null, while couponId, bmId, brandName and redeemItemName
             * may come back null.
             */
            override fun createFromParcel(parcel: Parcel): PointcardHistoryData {
                return PointcardHistoryData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PointcardHistoryData?> {
                return arrayOfNulls(size)
            }
        }

    }



    /**
     * Request body for the gift list endpoint. It has no parcel constructor; CREATOR reads the two
     * strings and passes them to the primary constructor.
     */
    data class RedeemGiftListBody(
        val memberAccessToken: String,
        val pointcardId: String
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(pointcardId)
        }

        companion object CREATOR : Parcelable.Creator<RedeemGiftListBody?> {
            /**
             * The token is read before the card id, matching writeToParcel. Because it builds
             * through the primary constructor, a body read back also gets a new timestamp and
             * device id.
             */
            override fun createFromParcel(parcel: Parcel): RedeemGiftListBody {
                return RedeemGiftListBody(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RedeemGiftListBody?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The member's point balance together with the gift sections for one card.
     */
    data class RedeemGiftListResponse(
        val currentPoints: Int,
        val pointcardGiftSection: List<GiftSection>
    ) : Parcelable {
        /**
         * currentPoints comes first in the parcel, then the section count and each section's own
         * data, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            mutableListOf<GiftSection>().apply {
                repeat(parcel.readInt()) {
                    add(GiftSection.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(currentPoints)
            val size = pointcardGiftSection.size
            parcel.writeInt(size)
            pointcardGiftSection.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RedeemGiftListResponse> {
            override fun createFromParcel(parcel: Parcel): RedeemGiftListResponse {
                return RedeemGiftListResponse(parcel)
            }

            override fun newArray(size: Int): Array<RedeemGiftListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A titled group of gifts. It is parcelled as the title, the gift count, and then each gift.
     */
    data class GiftSection(
        val sectionTitle: String,
        val pointcardGift: List<GiftResponse>
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            mutableListOf<GiftResponse>().apply {
                repeat(parcel.readInt()) {
                    add(GiftResponse.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sectionTitle)
            val size = pointcardGift.size
            parcel.writeInt(size)
            pointcardGift.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GiftSection> {
            override fun createFromParcel(parcel: Parcel): GiftSection {
                return GiftSection(parcel)
            }

            override fun newArray(size: Int): Array<GiftSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One gift in a section. redeemPoint arrives as a string and is only converted to a number
     * when mapped to an ExchangeItem.
     */
    data class GiftResponse(
        val pointcardGiftId: String,
        val bmId: String?,
        val title: String,
        val imgUrl: String?,
        val thumbnailImgUrl: String?,
        val content: String,
        val redeemPoint: String,
        val isRedeemBtnEnable: Boolean,
        val redeemBtnTitle: String,
        val eventStartDtm: Date,
        val eventEndDtm: Date
    ) : Parcelable {
        /**
         * Maps to ExchangeItem: thumbnail comes from thumbnailImgUrl and imageUrl from imgUrl,
         * with an empty string when either is null. duration is the start and end formatted with
         * dateFormatter and joined by "~".
         */
        fun toExchangeItem(): ExchangeItem {
            val imageUrl = this.thumbnailImgUrl ?: ""
            val detailImageUrl = this.imgUrl ?: ""
            val partTime = "${dateFormatter.format(this.eventStartDtm)}~${dateFormatter.format(this.eventEndDtm)}"
            var redeemPoint = 0
            // toInt accepts only a plain decimal integer. "150" gives 150, while "150 pts", an
            // empty string, or a value beyond Int range such as "3000000000" throws and leaves the
            // cost at 0.
            try {
                redeemPoint = this.redeemPoint.toInt()
            } catch (e: NumberFormatException) {
                // a non-numeric redeemPoint counts as 0
            }
            val content = this.content
            return ExchangeItem(
                id = this.pointcardGiftId,
                thumbnail = imageUrl,
                imageUrl = detailImageUrl,
                title = this.title,
                duration = partTime,
                cost = redeemPoint,
                content = content
            )
        }

        /**
         * Reads in the same order as writeToParcel. bmId, imgUrl and thumbnailImgUrl are the only
         * strings allowed to be null, and the Boolean is any non-zero int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date
        )

        override fun describeContents() = 0

        /**
         * Field order here defines the parcel layout, and the parcel constructor must stay in step
         * with it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pointcardGiftId)
            parcel.writeString(bmId)
            parcel.writeString(title)
            parcel.writeString(imgUrl)
            parcel.writeString(thumbnailImgUrl)
            parcel.writeString(content)
            parcel.writeString(redeemPoint)
            parcel.writeInt(if (isRedeemBtnEnable) 1 else 0)
            parcel.writeString(redeemBtnTitle)
            parcel.writeSerializable(eventStartDtm)
            parcel.writeSerializable(eventEndDtm)
        }

        companion object CREATOR : Parcelable.Creator<GiftResponse> {
            override fun createFromParcel(parcel: Parcel): GiftResponse {
                return GiftResponse(parcel)
            }

            override fun newArray(size: Int): Array<GiftResponse?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Request body for the gift detail endpoint. Its parcel constructor is public, unlike those of
     * the detail and history bodies.
     */
    data class RedeemGiftDetailBody(
        val memberAccessToken: String,
        val pointcardGiftId: String
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(pointcardGiftId)
        }

        companion object CREATOR : Parcelable.Creator<RedeemGiftDetailBody?> {
            override fun createFromParcel(parcel: Parcel): RedeemGiftDetailBody {
                return RedeemGiftDetailBody(parcel)
            }

            override fun newArray(size: Int): Array<RedeemGiftDetailBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Full gift detail. It carries the same fields as GiftResponse plus the redeem period, and
     * every field is non-null.
     */
    data class GiftDetailResponse(
        val pointcardGiftId: String,
        val bmId: String,
        val title: String,
        val imgUrl: String,
        val thumbnailImgUrl: String,
        val content: String,
        val redeemPoint: String,
        val isRedeemBtnEnable: Boolean,
        val redeemBtnTitle: String,
        val eventStartDtm: Date,
        val eventEndDtm: Date,
        val redeemStartDtm: Date,
        val redeemEndDtm: Date
    ) : Parcelable {
        /**
         * Every string is asserted non-null with !!, so a parcel holding a null string throws
         * here. The four dates are read in the order event start, event end, redeem start, redeem
         * end.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readSerializable() as java.util.Date,
            parcel.readSerializable() as java.util.Date,
            parcel.readSerializable() as java.util.Date,
            parcel.readSerializable() as java.util.Date
        )

        /**
         * Uses the same mapping as GiftResponse.toExchangeItem, including the fallback of 0 for a
         * non-numeric redeemPoint. The redeem dates do not appear in the result.
         */
        fun toExchangeItem(): ExchangeItem {
            val imageUrl = this.thumbnailImgUrl ?: ""
            val detailImageUrl = this.imgUrl ?: ""
            val partTime = "${dateFormatter.format(this.eventStartDtm)}~${dateFormatter.format(this.eventEndDtm)}"
            var redeemPointInt = 0
            try {
                redeemPointInt = this.redeemPoint.toInt()
            } catch (e: NumberFormatException) {
                // a non-numeric redeemPoint counts as 0
            }
            val content = this.content
            return ExchangeItem(
                id = this.pointcardGiftId,
                thumbnail = imageUrl,
                imageUrl = detailImageUrl,
                title = this.title,
                duration = partTime,
                cost = redeemPointInt,
                content = content
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the fields in the order the parcel constructor reads them, with the four dates
         * last.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pointcardGiftId)
            parcel.writeString(bmId)
            parcel.writeString(title)
            parcel.writeString(imgUrl)
            parcel.writeString(thumbnailImgUrl)
            parcel.writeString(content)
            parcel.writeString(redeemPoint)
            parcel.writeInt(if (isRedeemBtnEnable) 1 else 0)
            parcel.writeString(redeemBtnTitle)
            parcel.writeSerializable(eventStartDtm)
            parcel.writeSerializable(eventEndDtm)
            parcel.writeSerializable(redeemStartDtm)
            parcel.writeSerializable(redeemEndDtm)
        }

        companion object CREATOR : Parcelable.Creator<GiftDetailResponse> {
            override fun createFromParcel(parcel: Parcel): GiftDetailResponse {
                return GiftDetailResponse(parcel)
            }

            override fun newArray(size: Int): Array<GiftDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Request body for the redeem endpoint. It has the same layout as RedeemGiftDetailBody: the
     * token, then pointcardGiftId.
     */
    data class RedeemGiftBody(
        val memberAccessToken: String,
        val pointcardGiftId: String
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberAccessToken)
            parcel.writeString(pointcardGiftId)
        }

        companion object CREATOR : Parcelable.Creator<RedeemGiftBody?> {
            override fun createFromParcel(parcel: Parcel): RedeemGiftBody {
                return RedeemGiftBody(parcel)
            }

            override fun newArray(size: Int): Array<RedeemGiftBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The transaction record returned by a redemption. It has no parcel constructor; CREATOR
     * builds it directly from the reads.
     */
    data class RedeemGiftResponse(
        val pointcardHistoryId: String,
        val couponId: String,
        val bmId: String,
        val tranId: String,
        val tranType: Int,
        val tranTypeName: String,
        val tranDtm: Date,
        val pointsType: Int,
        val pointsCnt: String,
        val redeemItemName: String,
        val storeName: String,
        val cost: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pointcardHistoryId)
            parcel.writeString(couponId)
            parcel.writeString(bmId)
            parcel.writeString(tranId)
            parcel.writeInt(tranType)
            parcel.writeString(tranTypeName)
            parcel.writeSerializable(tranDtm)
            parcel.writeInt(pointsType)
            parcel.writeString(pointsCnt)
            parcel.writeString(redeemItemName)
            parcel.writeString(storeName)
            parcel.writeInt(cost)
        }

        companion object CREATOR : Parcelable.Creator<RedeemGiftResponse?> {
            override fun createFromParcel(parcel: Parcel): RedeemGiftResponse {
                // All eight strings are asserted non-null, and the reads follow writeToParcel: the
                // ids, then the type and its name, the date, points, item and store names, and
                // finally cost.
                return RedeemGiftResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RedeemGiftResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * These formatters are shared by every nested class that formats dates. The locale is taken
     * once, when the companion object is initialized.
     */
    companion object {
        /**
         * Used for history timestamps and gift event ranges, producing text such as year/month/day
         * hour:minute.
         */
        val dateFormatter = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        /**
         * Date-only format used for the card deadline text in getValidityText.
         */
        val sdFormatter = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }



    /**
     * Holds mapped RewardCards together with a next value, for callers that combine card data into
     * one parcelable page.
     */
    data class MergePointCard(
        val rewardCards: List<RewardCard>,
        val next: Int?
    ) : Parcelable {
        /**
         * Depends on RewardCard.CREATOR reading exactly what RewardCard.writeToParcel wrote for
         * each card. Otherwise the count and the next flag that follow would be read from the
         * wrong position.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<RewardCard>().apply {
                repeat(parcel.readInt()) {
                    add(RewardCard.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Uses the same layout as PointcardListResponse: the count, each card, then next as a flag
         * followed by the value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val size = rewardCards.size
            parcel.writeInt(size)
            rewardCards.forEach {
                it.writeToParcel(parcel, flags)
            }
            if (next == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(next)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MergePointCard> {
            override fun createFromParcel(parcel: Parcel): MergePointCard {
                return MergePointCard(parcel)
            }

            override fun newArray(size: Int): Array<MergePointCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
