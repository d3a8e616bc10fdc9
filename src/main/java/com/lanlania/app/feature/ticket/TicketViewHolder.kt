/*
 * Wraps a ticket item binding. It builds a Glide transformation once per holder, using the radius
 * from a dimension resource, for reuse on image loads.
 */
package com.lanlania.app.feature.ticket

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanlania.app.R
import com.lanlania.app.databinding.TicketViewHolderBinding

class TicketViewHolder(val binding: TicketViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val roundedCorners =
        RoundedCorners(
            itemView.context.resources.getDimensionPixelSize(R.dimen.corner_radius_16)
        )

    /**
     * The crop runs before the corner rounding, so the corners are cut from the cropped image.
     */
    val transformation = MultiTransformation(
        CenterCrop(),
        roundedCorners
    )
}
