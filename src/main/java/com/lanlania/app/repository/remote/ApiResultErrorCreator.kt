/*
 * Rebuilds an ApiResult.Error from a Parcel by reading the code, the message and the toast text in
 * the order Error.writeToParcel writes them.
 */
package com.lanlania.app.repository.remote

import android.os.Parcel
import android.os.Parcelable

class ApiResultErrorCreator : Parcelable.Creator<ApiResult.Error> {
    override fun createFromParcel(parcel: Parcel): ApiResult.Error {

        val errorCode: Int = parcel.readInt()
        val errorMessage: String? = parcel.readString()
        // Error always writes a non-null toastMessage, so this assertion holds for parcels written
        // by Error.
        val toastMessage: String = parcel.readString()!!
        return ApiResult.Error(errorCode, errorMessage, toastMessage)
    }

    override fun newArray(size: Int): Array<ApiResult.Error?> {
        return arrayOfNulls(size)
    }
}
