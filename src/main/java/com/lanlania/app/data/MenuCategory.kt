/*
 * Menu category that passes through a Parcel together with its optional dish and combo lists.
 * writeToParcel writes the plain fields first. Then, for each list, it writes a 1/0 presence flag
 * and, if the list is present, its size followed by each element. The private Parcel constructor,
 * reached through CREATOR, reads that same sequence back.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable

data class MenuCategory(
        val id: String,
        val name: String,
        val isMealCategory: Boolean,
        val description: String? = "",
        var dishList: List<Dish>? = null,
        var comboList: List<Combo>? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the reads follow the write order. A zero flag
     * yields null rather than an empty list, and a null description stays null instead of taking
     * its default.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            // dishes
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val dishList = ArrayList<Dish>(size)
                repeat(size) { dishList.add(Dish.CREATOR.createFromParcel(parcel)) }
                dishList
            },
            // combos
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val comboList = ArrayList<Combo>(size)
                repeat(size) { comboList.add(Combo.CREATOR.createFromParcel(parcel)) }
                comboList
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeInt(if (isMealCategory) 1 else 0)
            writeString(description)
            // Example: two dishes write 1, 2, then both dishes; a null list writes only 0, while
            // an empty list writes 1, 0 and comes back empty.
            dishList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { dish ->
                    dish.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            comboList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { combo ->
                    combo.writeToParcel(this, flags)
                }
            } ?: writeInt(0)

        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuCategory> {
            override fun createFromParcel(parcel: Parcel) = MenuCategory(parcel)

            override fun newArray(size: Int): Array<MenuCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
