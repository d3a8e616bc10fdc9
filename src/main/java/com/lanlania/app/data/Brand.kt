package com.lanlania.app.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A brand as shown in the brand grid and the brand filters. isSelect is the filter check mark and
 * is changed in place, so filters work on copies (copyOf) of the cached brands. thumbnailImage is
 * the grid image.
 */
@Parcelize
data class Brand(
        val id: String,
        val name: String,
        val imageUrl: String,
        var isSelect: Boolean,
        val thumbnailImage: String
) : Parcelable {

    companion object {
        /**
         * A separate instance with the same values, so changing its isSelect leaves the original
         * alone.
         */
        @JvmStatic
        fun copyOf(brand: Brand): Brand = brand.copy()
    }
}
