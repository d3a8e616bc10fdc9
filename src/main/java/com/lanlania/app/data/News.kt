/*
 * Holds one news item as a value that can be passed between Android components through a Parcel.
 * Only content can change after construction, and withoutContent gives a copy whose content is the
 * empty string. The equals and hashCode methods cover every field, including content.
 * writeToParcel and CREATOR must handle the fields in the same order and with the same types, or
 * an instance will not come back intact.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable

class News(
    val id: String,
    val title: String,
    var content: String,
    val date: String,
    val thumbnailImageUrl: String?,
    val masterImageUrl: String?,
    val brandName: String,
    val brandUrl: String,
    val newestType: Int,
    val shareMessage: String?
) : Parcelable {

    /**
     * Copies every field except content. Because equals includes content, the copy equals the
     * original only when content was already empty.
     */
    fun withoutContent() = News(id, title, "", date, thumbnailImageUrl, masterImageUrl, brandName, brandUrl, newestType, shareMessage)

    /* Boilerplate */

    override fun toString() = "News(id=$id, title=$title, content=$content, date=$date, thumbnailImageUrl=$thumbnailImageUrl, masterImageUrl=$masterImageUrl, brandName=$brandName, brandUrl=$brandUrl, newestType=$newestType, shareMessage=$shareMessage)"

    override fun hashCode(): Int {
        // Combines the field hashes with the factor 31, in the same field order that equals uses.
        // A null nullable string adds 0, and newestType adds its own Int value.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (thumbnailImageUrl?.hashCode() ?: 0)
        result = 31 * result + (masterImageUrl?.hashCode() ?: 0)
        result = 31 * result + brandName.hashCode()
        result = 31 * result + brandUrl.hashCode()
        result = 31 * result + newestType
        result = 31 * result + (shareMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is News) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (date != other.date) return false
        if (thumbnailImageUrl != other.thumbnailImageUrl) return false
        if (masterImageUrl != other.masterImageUrl) return false
        if (brandName != other.brandName) return false
        if (brandUrl != other.brandUrl) return false
        if (newestType != other.newestType) return false
        if (shareMessage != other.shareMessage) return false
        return true
    }

    /* Parcelable Implementations */

    override fun describeContents() = 0

    /**
     * Writes the fields in declaration order. writeString can store null, so the three nullable
     * strings need no flag, and newestType is the only Int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(content)
        out.writeString(date)
        out.writeString(thumbnailImageUrl)
        out.writeString(masterImageUrl)
        out.writeString(brandName)
        out.writeString(brandUrl)
        out.writeInt(newestType)
        out.writeString(shareMessage)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<News> {

            // Reads the fields back in exactly the order writeToParcel wrote them. Each !! throws
            // a NullPointerException if that required string was read as null. The thumbnail URL,
            // master image URL and share message may come back null.
            override fun createFromParcel(parcel: Parcel) =
                News(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()
                )

            // Returns an array of the requested size with every slot null. The Parcelable.Creator
            // contract requires this method.
            override fun newArray(size: Int) = arrayOfNulls<News>(size)
        }
    }
}
