/*
 * Defines a closed set of two parcelable singleton modes, Brand and ETicket.
 */
package com.lanlania.app.feature.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Mode() : Parcelable {
    @Parcelize
    object Brand : Mode()

    @Parcelize
    object ETicket : Mode()
}
