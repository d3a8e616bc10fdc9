package com.lanlania.app.repository.remote.api.service

import android.os.Parcel
import android.os.Parcelable

import app.session.DeviceRepository
import com.lanlania.app.util.dtmFormat

import com.lanlania.app.data.Message
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.repository.remote.api.ApiResponse
import com.lanlania.app.repository.remote.api.BaseBody

import java.util.Calendar
import java.util.Date

import retrofit2.http.Body
import retrofit2.http.POST

interface NotifyApi {

    @POST("Notify/GetNotificationList")
    suspend fun getNotificationList(@Body body: NotificationListBody): ApiResult<ApiResponse<NotificationListResponse>>

    data class NotificationListBody(
        private val memberNo: String,
        private val notificationType: Int
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        // Rebuilds the body by reading fields in the same order writeToParcel writes them. The
        // BaseBody arguments are not in the parcel, so a rebuilt body gets a new timestamp and the
        // current device id. The non-null assertion throws if a null string was stored.
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only memberNo and notificationType, and the order must match the Parcel
            // constructor's reads.
            dest.writeString(memberNo)
            dest.writeInt(notificationType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationListBody> = object : Parcelable.Creator<NotificationListBody> {
                override fun createFromParcel(source: Parcel): NotificationListBody =
                    NotificationListBody(source)
                override fun newArray(size: Int): Array<NotificationListBody?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class NotificationListResponse(val notification: List<NotificationResponse>) :
        Parcelable {
        /**
         * Reads the item count, then calls NotificationResponse.CREATOR that many times. For
         * example, a parcel holding 2 followed by two item records yields a list of two responses.
         */
        constructor(source: Parcel) : this(
            MutableList(source.readInt()) { NotificationResponse.CREATOR.createFromParcel(source) }
        )
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Size followed by each item, without per-item null markers
            dest.writeInt(notification.size)
            for (item in notification) {
                item.writeToParcel(dest, flags)
            }
        }
        /**
         * Returns 0 because none of the nested items carry file descriptors.
         */
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationListResponse> = object : Parcelable.Creator<NotificationListResponse> {
                override fun createFromParcel(source: Parcel): NotificationListResponse =
                    NotificationListResponse(source)
                override fun newArray(size: Int): Array<NotificationListResponse?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class NotificationResponse(
        private val ndId: String,
        private val notificationTitle: String,
        private val notificationContent: String,
        private val notificationType: Int,
        private val pushDtm: Date,
        private val sourceType: Int,
        private val nmId: String,
        private val webUrl: String,
        private val mnId: String,
        private val isReaded: Boolean,
        private val thumbnailImgUrl: String?
    ) : Parcelable {
        /**
         * Reads the fields in the exact order writeToParcel writes them. Any change to one of them
         * must be mirrored in the other, or every later field is read from the wrong offset.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readSerializable() as Date,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readString()
        )

        /**
         * Maps the response to Message by position, so the argument order must match Message's
         * constructor. pushDtm is turned into a display string through dtmFormat, and
         * notificationType is not passed on.
         */
        fun toMessage(): Message =
            Message(
                ndId,
                notificationTitle,
                notificationContent,
                dtmFormat.format(pushDtm),
                webUrl,
                sourceType,
                nmId,
                mnId,
                isReaded,
                webUrl,
                thumbnailImgUrl
            )
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ndId)
            dest.writeString(notificationTitle)
            dest.writeString(notificationContent)
            dest.writeInt(notificationType)
            // A Date is not a Parcel primitive, so it is written with Java serialization and cast
            // back on read.
            dest.writeSerializable(pushDtm)
            dest.writeInt(sourceType)
            dest.writeString(nmId)
            dest.writeString(webUrl)
            dest.writeString(mnId)
            // Encodes isReaded as 1 or 0 to match the non-zero check on read.
            dest.writeInt(if (isReaded) 1 else 0)
            // writeString accepts null, which keeps a missing thumbnail URL null after the round
            // trip.
            dest.writeString(thumbnailImgUrl)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationResponse> = object : Parcelable.Creator<NotificationResponse> {
                override fun createFromParcel(source: Parcel): NotificationResponse =
                    NotificationResponse(source)
                override fun newArray(size: Int): Array<NotificationResponse?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * The response payload is typed as a wildcard, so callers can inspect only the result and
     * status, not a typed body.
     */
    @POST("Notify/SaveMemberDevice")
    suspend fun saveMemberDevice(@Body body: MemberDeviceBody): ApiResult<ApiResponse<*>>

    /**
     * Sends a batch of notification ids together with a changeType code to the server.
     */
    @POST("Notify/ReadNotification")
    suspend fun readNotification(@Body body: ReadNotificationBody): ApiResult<ApiResponse<*>>

    data class ReadNotificationBody(
        private val mnIds: List<String>,
        private val changeType: Int
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        // createStringArrayList reads the list written by writeStringList. The assertion throws if
        // the list that was written was null.
        constructor(source: Parcel) : this(
            source.createStringArrayList()!!,
            source.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the list's length and then its strings, which is the format
            // createStringArrayList expects.
            dest.writeStringList(mnIds)
            dest.writeInt(changeType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReadNotificationBody> = object : Parcelable.Creator<ReadNotificationBody> {
                override fun createFromParcel(source: Parcel): ReadNotificationBody =
                    ReadNotificationBody(source)
                override fun newArray(size: Int): Array<ReadNotificationBody?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class MemberDeviceBody(
        private val memberNo: String,
        private val fcmToken: String
    ) : BaseBody(Calendar.getInstance().time, DeviceRepository.deviceId.value ?: "") {
        /**
         * Reads memberNo and then fcmToken, mirroring writeToParcel. Either assertion throws if
         * that string was written as null.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(memberNo)
            // The token is written after memberNo, and swapping the two writes would swap the
            // fields when the body is read back.
            dest.writeString(fcmToken)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MemberDeviceBody> = object : Parcelable.Creator<MemberDeviceBody> {
                override fun createFromParcel(source: Parcel): MemberDeviceBody =
                    MemberDeviceBody(source)
                override fun newArray(size: Int): Array<MemberDeviceBody?> =
                    arrayOfNulls(size)
            }
        }
    }
}
