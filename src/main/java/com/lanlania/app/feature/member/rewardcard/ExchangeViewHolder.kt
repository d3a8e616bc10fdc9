/*
 * Holds the views of one exchange list row. The init block looks up each child view by ID and
 * throws a NullPointerException naming the resource if any view is absent. It then wraps the views
 * in the generated binding. It also builds a RoundedCorners transform once per holder from the
 * rounded_corner dimension, for image loads to reuse.
 */
package com.lanlania.app.feature.member.rewardcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.lanlania.app.R
import com.lanlania.app.databinding.ExchangeViewHolderBinding

class ExchangeViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding: ExchangeViewHolderBinding

    val roundedCorners: RoundedCorners

    init {
        val duration = itemView.findViewById<TextView>(R.id.duration)
            ?: throw missingView(itemView, R.id.duration)
        val exchange = itemView.findViewById<MaterialButton>(R.id.exchange)
            ?: throw missingView(itemView, R.id.exchange)
        val image = itemView.findViewById<ImageView>(R.id.image)
            ?: throw missingView(itemView, R.id.image)
        val needPointTitle = itemView.findViewById<TextView>(R.id.need_point_title)
            ?: throw missingView(itemView, R.id.need_point_title)
        val needPointValue = itemView.findViewById<TextView>(R.id.need_point_value)
            ?: throw missingView(itemView, R.id.need_point_value)
        val title = itemView.findViewById<TextView>(R.id.title)
            ?: throw missingView(itemView, R.id.title)
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = ExchangeViewHolderBinding(
            itemView as ConstraintLayout,
            duration,
            exchange,
            image,
            needPointTitle,
            needPointValue,
            title
        )
        // Converted to pixels once here, so each bind reuses the same transform instead of
        // recomputing it.
        roundedCorners = RoundedCorners(itemView.context.resources.getDimensionPixelSize(R.dimen.rounded_corner))
    }

    companion object {

        // Error raised when the layout lacks one of the required child views
        private fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    }

}
