package com.lanlania.app.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A store. A store from the list has only the first ten fields; the detail fields after cityName
 * stay null until the store's detail is loaded. isCollection (pinned) and brandImageUrl are set in
 * place after the object is built, and both are parcelled with it.
 */
@Parcelize
data class Branch(
        val id: String,
        val name: String,
        val thumbnailImageUrl: String,
        val address: String,
        val contact: String,
        val openTime: String,
        val seat: Int,
        val compartment: Int,
        var isCollection: Boolean,
        val cityName: String,
        val creditCard: String? = null,
        val parkingInfo: String? = null,
        val transportInfo: String? = null,
        val storeImageUrls: List<String>? = null,
        val storeCoordinate: String? = null,
        val storeInfo: String? = null,
        var brandImageUrl: String? = null
) : Parcelable
