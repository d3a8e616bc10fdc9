/*
 * Holds seven private member strings and makes them Parcelable: writeToParcel writes them in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable

data class Member(
        private val id: String,
        private var name: String,
        private var promoCode: String,
        private var gender: String,
        private var mobile: String,
        private var password: String,
        private var email: String
): Parcelable {

    /**
     * Each !! throws if a null string comes back; writeToParcel only writes the non-null
     * properties, so that cannot happen for parcels it produced.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    /**
     * Any change to this order or field count must be mirrored in the Parcel constructor, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(promoCode)
        parcel.writeString(gender)
        parcel.writeString(mobile)
        parcel.writeString(password)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(parcel)
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }
}
