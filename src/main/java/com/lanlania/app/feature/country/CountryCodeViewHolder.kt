/*
 * Builds the row's binding by hand from an inflated item view. It finds the four children by ID
 * and, if any is missing, throws with the resource name of the first one absent, checking in the
 * order dial code, image, name, next. The item view's root must be a ConstraintLayout, or the cast
 * throws.
 */
package com.lanlania.app.feature.country

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.databinding.CountryCodeViewHolderBinding

class CountryCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var binding: CountryCodeViewHolderBinding

    init {
        binding = with(itemView) {
            val dialCode = findViewById<TextView>(R.id.dial_code)
            val image = findViewById<ImageView>(R.id.image)
            val name = findViewById<TextView>(R.id.name)
            val next = findViewById<ImageView>(R.id.next)
            // The first required child that could not be found
            val missingId = when {
                dialCode == null -> R.id.dial_code
                image == null -> R.id.image
                name == null -> R.id.name
                next == null -> R.id.next
                else -> null
            }
            if (missingId != null) {
                // getResourceName returns the full package:type/entry name, so the message names
                // the exact layout ID that was not found.
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
            }
            // Arguments are positional and two pairs share a type (image and next are ImageViews,
            // dialCode and name are TextViews), so swapping either pair still compiles but binds
            // the wrong views.
            CountryCodeViewHolderBinding(
                image,
                next,
                dialCode,
                name,
                itemView as ConstraintLayout
            )
        }
    }

}
