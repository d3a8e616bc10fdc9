/*
 * Rebuilds an ApiResult.Success from a Parcel by reading back the single value that
 * Success.writeToParcel wrote. The type argument is not stored, so the result is Success<*>.
 */
package com.lanlania.app.repository.remote

import android.os.Parcel
import android.os.Parcelable

class ApiResultSuccessCreator : Parcelable.Creator<ApiResult.Success<*>> {
    override fun createFromParcel(parcel: Parcel): ApiResult.Success<*> {
        // Success's class loader is passed so that Parcelable or Serializable payloads can be
        // resolved.
        return ApiResult.Success(parcel.readValue(ApiResult.Success::class.java.classLoader))
    }

    override fun newArray(size: Int): Array<ApiResult.Success<*>?> {
        return arrayOfNulls(size)
    }
}
