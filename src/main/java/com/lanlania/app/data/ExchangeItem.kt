package com.lanlania.app.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One gift of a stamp card's exchange list (PointcardApi toExchangeItem). thumbnail is the list
 * image and imageUrl the detail image; duration is the event period text and cost the number of
 * stamps the gift takes. Passed between screens under "exchange_item".
 */
@Parcelize
data class ExchangeItem(
    val id: String,
    val thumbnail: String,
    val imageUrl: String,
    val title: String,
    val duration: String,
    val cost: Int,
    val content: String
) : Parcelable
