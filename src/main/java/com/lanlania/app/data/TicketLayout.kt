/*
 * Groups a list of tickets under one layout entry and parcels the whole group. The write side
 * emits the scalar fields, then the list size, then each ticket through Ticket's own
 * writeToParcel. Creator reads the same sequence back, using Ticket.CREATOR for each element, so
 * the order must match on both sides.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TicketLayout(
    val id: String,
    val layout: Int,
    val title: String,
    val expiredTime: String,
    val imageUrl: String?,
    val ticketList: List<Ticket>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(layout)
        parcel.writeString(title)
        parcel.writeString(expiredTime)
        parcel.writeString(imageUrl)
        // Size, then each ticket
        parcel.writeInt(ticketList.size)
        for (ticket in ticketList) {
            // Each ticket writes its fields inline in the same parcel, followed by its brands.
            ticket.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TicketLayout> {
        override fun createFromParcel(parcel: Parcel): TicketLayout {
            val id = parcel.readString()
            val layout = parcel.readInt()
            val title = parcel.readString()
            val expiredTime = parcel.readString()
            val imageUrl = parcel.readString()
            // The list has no presence flag because it is non-null. An empty list writes 0, and
            // the loop below then reads no tickets.
            val size = parcel.readInt()
            val ticketList = ArrayList<Ticket>(size)
            var i = 0
            while (i != size) {
                ticketList.add(Ticket.CREATOR.createFromParcel(parcel))
                i++
            }
            // id, title and expiredTime are forced non-null with !!, while imageUrl may stay null.
            return TicketLayout(id!!, layout, title!!, expiredTime!!, imageUrl, ticketList)
        }

        override fun newArray(size: Int): Array<TicketLayout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketLayout> = Creator()
    }
}
