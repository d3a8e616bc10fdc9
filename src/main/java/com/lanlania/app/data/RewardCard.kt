/*
 * Describes a reward card and its points as a Parcelable value. writeString cannot store the
 * nullable giftPoints list, so writeToParcel writes a presence flag, then the size, then each Int.
 * CREATOR reads that same layout back. The field order on both sides must stay identical, or every
 * later field is read from the wrong position.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable

class RewardCard(
    val id: String,
    val storeImage: String,
    val name: String,
    val storeName: String,
    val maxPoint: Int,
    val point: Int,
    val content: String?,
    val giftPoints: List<Int>?,
    val expireDateTime: String?
) : Parcelable {

    /* Boilerplate */

    override fun toString() = "RewardCard(id=$id, storeImage=$storeImage, name=$name, storeName=$storeName, maxPoint=$maxPoint, point=$point, content=$content, giftPoints=$giftPoints, expireDateTime=$expireDateTime)"

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + storeImage.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + storeName.hashCode()
        // maxPoint and point are added as their raw Int values.
        result = 31 * result + maxPoint
        result = 31 * result + point
        result = 31 * result + (content?.hashCode() ?: 0)
        // A List hash depends on its elements and their order. This matches the element-by-element
        // list comparison in equals.
        result = 31 * result + (giftPoints?.hashCode() ?: 0)
        result = 31 * result + (expireDateTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardCard) return false
        if (id != other.id) return false
        if (storeImage != other.storeImage) return false
        if (name != other.name) return false
        if (storeName != other.storeName) return false
        if (maxPoint != other.maxPoint) return false
        if (point != other.point) return false
        if (content != other.content) return false
        if (giftPoints != other.giftPoints) return false
        if (expireDateTime != other.expireDateTime) return false
        return true
    }

    /* Parcelable Implementations */

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(storeImage)
        out.writeString(name)
        out.writeString(storeName)
        out.writeInt(maxPoint)
        out.writeInt(point)
        out.writeString(content)
        // A leading 0 marks null and a 1 marks a present list. An empty list writes 1 and then
        // size 0, so it comes back as an empty list rather than null. For example, [5, 10] is
        // written as 1, 2, 5, 10.
        if (giftPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(giftPoints.size)
            giftPoints.forEach {
                out.writeInt(it)
            }
        }
        // expireDateTime comes after the list, so the reader must consume every list Int before it
        // reads this string.
        out.writeString(expireDateTime)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardCard> {

            // Kotlin evaluates constructor arguments left to right, so the reads happen in the
            // same order as the writes.
            override fun createFromParcel(parcel: Parcel) =
                RewardCard(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // List(n) runs its initializer n times in index order, so the Ints return
                        // in the order they were written. For 1, 2, 5, 10, the flag 1 is read
                        // first, then size 2, then 5 and 10.
                        List(parcel.readInt()) { parcel.readInt() }
                    },
                    parcel.readString()
                )

            // Returns an array of the given size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<RewardCard>(size)
        }
    }
}
