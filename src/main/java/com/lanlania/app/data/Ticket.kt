/*
 * Holds one ticket record and turns it into an Android Parcel and back, so it can be passed
 * between components. writeToParcel writes the fields in a fixed order, and the nested Creator
 * reads them back in exactly that order, so any change to one side must be made on the other too.
 * The brands list carries a presence flag so that null survives the round trip. Each brand is
 * written and read by the brand type's own parcel code. CREATOR in the companion is the field the
 * platform looks up to rebuild instances.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlania.app.repository.remote.api.service.CouponApi
import java.util.ArrayList
import java.util.Date

data class Ticket(
    val id: String,
    val title: String,
    val availableBrand: String,
    val content: String,
    val imageUrl: String,
    val thumbnailUrl: String,
    val themeImageUrl: String? = "",
    val brandImageUrl : String? = "",
    val exchangePoint: Int,
    val onlineDtm: Date?,
    val offlineDtm: Date?,
    val brands: List<CouponApi.Brands>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(availableBrand)
        parcel.writeString(content)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(themeImageUrl)
        parcel.writeString(brandImageUrl)
        parcel.writeInt(exchangePoint)
        // Dates go through Java serialization; a null date reads back as null through the nullable
        // cast at the matching read.
        parcel.writeSerializable(onlineDtm)
        parcel.writeSerializable(offlineDtm)
        // Presence flag, then the size and each brand
        if (brands == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brands.size)
            for (brand in brands) {
                // Each brand writes its own fields, so the reader must call Brands.CREATOR at this
                // same position for every brand.
                brand.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            val id = parcel.readString()
            val title = parcel.readString()
            val availableBrand = parcel.readString()
            val content = parcel.readString()
            val imageUrl = parcel.readString()
            val thumbnailUrl = parcel.readString()
            val themeImageUrl = parcel.readString()
            val brandImageUrl = parcel.readString()
            val exchangePoint = parcel.readInt()
            // Reads must follow the write order exactly; reading one slot out of place shifts
            // every later field.
            val onlineDtm = parcel.readSerializable() as Date?
            val offlineDtm = parcel.readSerializable() as Date?
            val brands: ArrayList<CouponApi.Brands>?
            if (parcel.readInt() == 0) {
                brands = null
            } else {
                // Reached only when the flag was non-zero. For example, flag 1 and size 2 read two
                // brands, then the loop stops.
                val size = parcel.readInt()
                brands = ArrayList(size)
                var i = 0
                while (i != size) {
                    brands.add(CouponApi.Brands.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The !! checks throw if a non-null string slot held null. The two image URLs stay
            // nullable, and an empty string round-trips as empty.
            return Ticket(
                id!!,
                title!!,
                availableBrand!!,
                content!!,
                imageUrl!!,
                thumbnailUrl!!,
                themeImageUrl,
                brandImageUrl,
                exchangePoint,
                onlineDtm,
                offlineDtm,
                brands
            )
        }

        /**
         * The platform uses this to allocate typed arrays when unparceling lists of tickets.
         */
        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = Creator()
    }
}
