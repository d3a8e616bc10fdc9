/*
 * Holds a question and its answer as a Parcelable value. writeToParcel and CREATOR handle the
 * three strings in the same order, and equals and hashCode compare all three.
 */
package com.lanlania.app.data

import android.os.Parcel
import android.os.Parcelable

class Question(
    val id: String,
    val title: String,
    val answer: String
) : Parcelable {

    /* Boilerplate */

    override fun toString() = "Question(id=$id, title=$title, answer=$answer)"

    /**
     * Folds the hashes of id, title and answer with the factor 31, in the order equals checks
     * them. Equal questions therefore get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + answer.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Question) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (answer != other.answer) return false
        return true
    }

    /* Parcelable Implementations */

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(answer)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Question> {

            // Reads id, title and answer in the order they were written. Each !! throws if the
            // string read is null.
            override fun createFromParcel(parcel: Parcel) =
                Question(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<Question>(size)
        }
    }
}
