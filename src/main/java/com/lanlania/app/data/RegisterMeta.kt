/*
 * Carries a mobile number, a password and a country code as a Parcelable value, written and read
 * as three strings in one fixed order. Equality and hashing cover all three fields.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable

class RegisterMeta(
    val mobile: String,
    val password: String,
    val mobileCountryCode: String
) : Parcelable {

    /* Boilerplate */

    override fun toString() = "RegisterMeta(mobile=$mobile, password=$password, mobileCountryCode=$mobileCountryCode)"

    /**
     * Folds the hashes of mobile, password and mobileCountryCode with the factor 31, in the same
     * order that equals compares them.
     */
    override fun hashCode(): Int {
        var result = mobile.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + mobileCountryCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterMeta) return false
        if (mobile != other.mobile) return false
        if (password != other.password) return false
        if (mobileCountryCode != other.mobileCountryCode) return false
        return true
    }

    /* Parcelable Implementations */

    override fun describeContents() = 0

    /**
     * The order mobile, password, country code must match the read order in createFromParcel.
     * Swapping either side would put each value into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobile)
        out.writeString(password)
        out.writeString(mobileCountryCode)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterMeta> {

            // Each !! throws a NullPointerException if that string is read back as null.
            override fun createFromParcel(parcel: Parcel) =
                RegisterMeta(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<RegisterMeta>(size)
        }
    }
}
