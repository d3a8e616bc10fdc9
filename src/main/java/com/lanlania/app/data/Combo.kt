package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A set meal. price is the whole set's price and pricePerPerson the price per person, both as the
 * server sends them. isSelect (the picker's check mark) and categoryList (the set's items, loaded
 * later) are set in place.
 */
data class Combo(
        val id: String,
        val title: String,
        val description: String,
        val thumbnailImageUrl: String,
        val price: Int,
        val pricePerPerson: Int,
        var isSelect: Boolean = false,
        var categoryList: List<MenuCategory>? = null
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; categoryList as a presence flag, size and items.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) {
                // A 0 flag means the list was null, which is kept apart from an empty list.
                null
            } else {
                val size = parcel.readInt()
                val categoryList = ArrayList<MenuCategory>(size)
                repeat(size) { categoryList.add(MenuCategory.CREATOR.createFromParcel(parcel)) }
                categoryList
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(description)
            writeString(thumbnailImageUrl)
            writeInt(price)
            writeInt(pricePerPerson)
            writeInt(if (isSelect) 1 else 0)
            // A null list writes only 0; an empty list writes 1 then size 0.
            categoryList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { category ->
                    category.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Combo> {
            override fun createFromParcel(parcel: Parcel) = Combo(parcel)

            override fun newArray(size: Int): Array<Combo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
