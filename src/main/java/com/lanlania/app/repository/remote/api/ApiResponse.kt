/*
 * Generic envelope of a server reply: a Header, whose status and message the call adapter
 * inspects, and a payload of type T. It is parcelable with the header first and the payload
 * written as a raw value.
 */
package com.lanlania.app.repository.remote.api

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
    val header: Header, val data: T
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Header.CREATOR.createFromParcel(parcel),
        parcel.readValue(ApiResponse::class.java.classLoader) as T
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The header is written inline with no null marker, which matches the direct
        // Header.CREATOR read in the parcel constructor.
        header.writeToParcel(parcel, flags)
        parcel.writeValue(data)
    }

    companion object CREATOR : Parcelable.Creator<ApiResponse<*>> {
        override fun createFromParcel(parcel: Parcel): ApiResponse<*> {
            return ApiResponse<Any?>(parcel)
        }

        override fun newArray(size: Int): Array<ApiResponse<*>?> {
            return arrayOfNulls(size)
        }
    }
}
