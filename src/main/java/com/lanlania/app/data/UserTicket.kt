/*
 * Lets a purchased ticket be passed between Android components by flattening it into a Parcel.
 * writeToParcel writes the fields in constructor order, and the CREATOR companion reads them back
 * in exactly that sequence. A field added, removed or reordered on one side must change the other
 * at the same position.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlania.app.feature.ticket.userticket.UserTicketAdapter
import java.util.Date

/**
 * The non-null fields id, title and expiredDate are read back with !!, so each must be written as
 * a real string.
 */
data class UserTicket(
        val id: String,
        val title: String,
        val purchaseDate: String?,
        val purchaseQuantity: Int?,
        val amount: Int?,
        val remainQuantity: Int?,
        val expiredDate: String,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val code: String?,
        val brand: String?,
        val content: String?,

        val isEnable: Boolean,
        val type: Int?,
        val transferorPhone: String?,

        val status: UserTicketAdapter.Status,
        val redeemStartDtm: Date,
        val redeemEndDtm: Date,
        val bmIdList: MutableList<String>?

        ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserTicket> {
        /**
         * Each nullable int reads a flag first and reads the value only when the flag is non-zero;
         * for example, purchaseQuantity = 3 is read as 1 then 3, while null uses up a single 0.
         */
        override fun createFromParcel(src: Parcel) = UserTicket(
                src.readString()!!,
                src.readString()!!,
                src.readString(),
                if (src.readInt()==0) null else src.readInt(),
                if (src.readInt()==0) null else src.readInt(),
                if (src.readInt()==0) null else src.readInt(),
                src.readString()!!,
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readInt() != 0,
                if (src.readInt()==0) null else src.readInt(),
                src.readString(),
                src.readParcelable(UserTicket::class.java.classLoader)!!,
                src.readSerializable() as Date,
                src.readSerializable() as Date,
                src.createStringArrayList()
        )

        override fun newArray(size: Int): Array<UserTicket?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(purchaseDate)
        // Nullable ints are written as a presence flag followed by the value
        if (purchaseQuantity==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(purchaseQuantity)
        }
        if (amount==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        if (remainQuantity==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(remainQuantity)
        }
        dest.writeString(expiredDate)
        dest.writeString(imageUrl)
        dest.writeString(thumbnailUrl)
        dest.writeString(code)
        dest.writeString(brand)
        dest.writeString(content)
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (isEnable) 1 else 0)
        if (type==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(transferorPhone)

        // The status is read back with UserTicket's class loader, and the two Dates are cast back
        // from Serializable.
        dest.writeParcelable(status, flags)
        dest.writeSerializable(redeemStartDtm)
        dest.writeSerializable(redeemEndDtm)

        // A null list is written so that createStringArrayList returns null again.
        dest.writeStringList(bmIdList)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0
}
