/*
 * Holds the status code and optional message of an API response. Gson fills it from the "status"
 * and "message" keys. It can pass through an Android Parcel: writeToParcel writes the int and then
 * the string, and the Parcel constructor reads them back in that same order.
 */
package com.lanlania.app.repository.remote.api

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Header(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        // message may be null. Parcel's writeString and readString carry null through, so a null
        // message round-trips as null.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            return Header(parcel)
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
