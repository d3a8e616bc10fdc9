package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One dish of a menu category or of a set item. spicy is the number of chili icons; a price of 0
 * is not shown.
 */
data class Dish(
        val id: String,
        val title: String,
        val spicy: Int,
        val description: String,
        val price: Int,
        val hasLink: Boolean,
        val canBuy: Boolean,
        val thumbnailImageUrl: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!
    )

    /**
     * The private constructor reads the fields back in this order. MenuCategory writes dishes
     * inline with this and reads them with CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeInt(spicy)
            writeString(description)
            writeInt(price)
            writeInt(if (hasLink) 1 else 0)
            writeInt(if (canBuy) 1 else 0)
            writeString(thumbnailImageUrl)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dish> {
            override fun createFromParcel(parcel: Parcel) = Dish(parcel)

            override fun newArray(size: Int): Array<Dish?> {
                return arrayOfNulls(size)
            }
        }
    }
}
