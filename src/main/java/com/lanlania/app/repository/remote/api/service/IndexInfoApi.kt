/*
 * Declares the Retrofit service for the home-screen data, where each suspend POST takes a BaseBody
 * subclass and returns an ApiResult wrapping ApiResponse. All four request bodies stamp the
 * current time and the device id, or an empty string, when they are constructed, so the caller
 * builds a new body per request. Response classes are Parcelable, and three of them convert into
 * app data types through toNews, toGallery and toAnnounce.
 */
package com.lanlania.app.repository.remote.api.service

import android.os.Parcelable
import com.lanlania.app.data.Announce
import com.lanlania.app.data.Gallery
import com.lanlania.app.data.News
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.BaseBody
import kotlinx.parcelize.Parcelize
import retrofit2.http.Body
import retrofit2.http.POST
import app.session.DeviceRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Endpoint paths are relative to the Retrofit base URL, and each body is serialized as the POST
 * payload.
 */
interface IndexInfoApi {

    @POST("IndexInfo/GetBanner")
    suspend fun fetchBanner(@Body body: IndexInfoBody): ApiResult<ApiResponse<BannerListResponse>>

    @POST("IndexInfo/GetNewstList")
    suspend fun fetchNewsList(@Body body: NewsListBody): ApiResult<ApiResponse<NewsListResponse>>

    @POST("IndexInfo/GetBonusAndTicketNum")
    suspend fun fetchBonusAndTicketNumber(@Body body: BonusAndTicketNumberBody): ApiResult<ApiResponse<BonusAndTicketNumberResponse>>

    /**
     * Uses the same IndexInfoBody type as fetchBanner; sharing one instance across both calls
     * would send the same timestamp twice.
     */
    @POST("IndexInfo/GetFastEntry")
    suspend fun fetchFastEntry(@Body body: IndexInfoBody): ApiResult<ApiResponse<FastEntryResponse>>

    @POST("IndexInfo/PopUpAnnounce")
    suspend fun fetchPopupAnnounce(@Body body: PopupAnnounceBody): ApiResult<ApiResponse<PopupAnnounceResponse>>

    /**
     * The time and device id are read once, when the body is built, and then sent as they are. A
     * new instance is needed per call, or a reused one sends a stale timestamp. With no device id
     * the base receives an empty string, not null.
     */
    @Parcelize
    class IndexInfoBody : BaseBody(
        Calendar.getInstance().time,
        DeviceRepository.deviceId.value ?: ""
    )

    /**
     * Carries exactly the same fields as IndexInfoBody, and it is also stamped once at
     * construction, so the per-call rule applies here too.
     */
    @Parcelize
    class PopupAnnounceBody : BaseBody(
            Calendar.getInstance().time,
            DeviceRepository.deviceId.value ?: ""
    )

    /**
     * memberAccessToken is the session token; BaseBody gets the device id.
     */
    @Parcelize
    data class BonusAndTicketNumberBody(
            val memberAccessToken: String,
            val memberNo: String
    ) : BaseBody(
            Calendar.getInstance().time,
            DeviceRepository.deviceId.value ?: ""
    )

    /**
     * Holds four counts for the member named in BonusAndTicketNumberBody.
     */
    @Parcelize
    data class BonusAndTicketNumberResponse(
            val bonus: Int,
            val couponNum: Int,
            val eticketNum: Int,
            val bookingNum: Int
    ) : Parcelable

    /**
     * Besides the inherited time and device id, sends a list of bmId strings and the isBanner
     * flag.
     */
    @Parcelize
    data class NewsListBody(
            val bmIds: List<String>,
            val isBanner: Boolean
    ) : BaseBody(
            Calendar.getInstance().time,
            DeviceRepository.deviceId.value ?: ""
    )

    @Parcelize
    data class NewsResponse(
            val nmId: String,
            val newstTitle: String,
            val newstContent: String,
            val startDtm: Date,
            val newstType: Int,
            val thumbnailImgUrl: String?,
            val masterImgUrl: String,
            val bmId: String,
            val brandName: String,
            val brandLogoImgUrl: String,
            val shareMsg: String
    ) : Parcelable {
        /**
         * Formats startDtm as a zero-padded "yyyy/MM/dd" string in the default locale and time
         * zone, so day 5 of month 3 comes out with "03" and "05". bmId is not passed on to News.
         */
        fun toNews(): News = News(
                nmId,
                newstTitle,
                newstContent,
                SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.getDefault()
                ).format(startDtm),
                thumbnailImgUrl,
                masterImgUrl,
                brandName,
                brandLogoImgUrl,
                newstType,
                shareMsg
        )
    }

    @Parcelize
    data class NewsListResponse(
            val newst: List<NewsResponse>
    ) : Parcelable

    @Parcelize
    data class BannerResponse(
            val bnnId: String,
            val bannerUrlType: Int,
            val bannerUrl: String,
            val imgUrl: String,
            val clickLabel: String
    ) : Parcelable {
        /**
         * Gallery's arguments come in a different order from these fields, with bannerUrlType
         * first, so any change to either constructor must keep this positional mapping in line.
         */
        fun toGallery(): Gallery = Gallery(
                bannerUrlType,
                bnnId,
                imgUrl,
                bannerUrl,
                clickLabel
        )
    }

    /**
     * turnSec may be null, while banners is always present, though it may be empty.
     */
    @Parcelize
    data class BannerListResponse(
            val turnSec: Int?,
            val banners: List<BannerResponse>
    ) : Parcelable

    @Parcelize
    data class PopupAnnounce(
            val nmId: String,
            val title: String,
            val content: String
    ) : Parcelable {
        /**
         * Copies the three fields straight into Announce.
         */
        fun toAnnounce(): Announce = Announce(
                nmId,
                title,
                content
        )
    }

    @Parcelize
    data class PopupAnnounceResponse(
            val announce: List<PopupAnnounce>
    ) : Parcelable

    /**
     * url may be null, and urlType is passed along as a raw Int.
     */
    @Parcelize
    data class Slot(
            val imgUrl: String,
            val urlType: Int,
            val url: String?
    ) : Parcelable

    /**
     * Slots A to C are required, and only slotD may be null.
     */
    @Parcelize
    data class FastEntryResponse(
            val slotA: Slot,
            val slotB: Slot,
            val slotC: Slot,
            val slotD: Slot?
    ) : Parcelable
}
