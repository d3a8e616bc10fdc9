package com.lanlania.app.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One brand's detail page. orderUrl and bookingUrl may be null; the screens open them only when
 * set.
 */
@Parcelize
data class BrandDetail(
        val bmId: String,
        val brandName: String,
        val masterImgUrl: String,
        val logoImgUrl: String,
        val bannerImgUrls: List<String>,
        val brandDescription: String,
        val brandStory: String,
        val brandTel: String,
        val brandEmail: String,
        val instagramUrl: String,
        val officialUrl: String,
        val orderUrl: String?,
        val fanGroupUrl: String,
        val bookingUrl: String?
) : Parcelable
