/*
 * Models the outcome of a network call as either a Success holding a payload or an Error holding a
 * numeric code and two messages. Both can be written to and rebuilt from an Android Parcel. Each
 * subclass writes its own fields, and its CREATOR companion passes reading to a separate creator
 * class, which must read the same fields in the same order. Equality, hashing and toString are
 * written out by hand over the constructor fields, the way a data class would generate them.
 */
package com.lanlania.app.repository.remote

import android.os.Parcel
import android.os.Parcelable

sealed class ApiResult<out T> : Parcelable {

    class Success<T>(
        val data: @UnsafeVariance T
    ) : ApiResult<T>() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeValue handles only the value types Parcel knows, such as primitives, String,
            // Parcelable and Serializable. ApiResultSuccessCreator reads it back with readValue.
            dest.writeValue(data)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }

        companion object CREATOR : Parcelable.Creator<Success<*>> {
            override fun createFromParcel(parcel: Parcel): Success<*> {
                return ApiResultSuccessCreator().createFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<Success<*>?> {
                return arrayOfNulls(size)
            }
        }

    }

    class Error(
        val errorCode: Int,
        val errorMessage: String?,
        val toastMessage: String = "Code:$errorCode,Message:$errorMessage"
    ) : ApiResult<Nothing>() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes int, string, string, the order ApiResultErrorCreator reads. toastMessage is
         * written even when it was defaulted, so a round trip keeps the exact text.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(errorCode)
            dest.writeString(errorMessage)
            dest.writeString(toastMessage)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (errorCode != other.errorCode) return false
            if (errorMessage != other.errorMessage) return false
            if (toastMessage != other.toastMessage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errorCode
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            // toastMessage is non-null, so unlike errorMessage it needs no null fallback.
            result = 31 * result + toastMessage.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(errorCode=$errorCode, errorMessage=$errorMessage, toastMessage=$toastMessage)"
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return ApiResultErrorCreator().createFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }


    }
}
