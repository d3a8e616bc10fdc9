/*
 * Common request body holding a timestamp and the device UUID, made Parcelable and open so it can
 * be subclassed. The parcel constructor reads the fields in the same order writeToParcel writes
 * them.
 */
package com.lanlania.app.repository.remote.api

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Date

@Keep
open class BaseBody(val dateTime: Date, val deviceUuid: String) : Parcelable {
    /**
     * Reads the Date as a Serializable, then the UUID. The UUID is written from a non-null String,
     * so the assertion holds for parcels produced by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A subclass that adds fields has to write them after these two and read them back in the
        // same order.
        parcel.writeSerializable(dateTime)
        parcel.writeString(deviceUuid)
    }

    companion object CREATOR : Parcelable.Creator<BaseBody> {
        override fun createFromParcel(parcel: Parcel): BaseBody {
            return BaseBody(parcel)
        }

        override fun newArray(size: Int): Array<BaseBody?> {
            return arrayOfNulls(size)
        }
    }
}
