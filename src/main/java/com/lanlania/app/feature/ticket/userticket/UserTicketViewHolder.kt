/*
 * Holds one ticket row's binding and builds a Glide transformation that center-crops an image and
 * then rounds its corners.
 */
package com.lanlania.app.feature.ticket.userticket

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanlania.app.R
import com.lanlania.app.databinding.UserTicketViewHolderBinding

class UserTicketViewHolder(val binding: UserTicketViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {
        /**
         * The corner radius comes from a dimension resource, in pixels.
         */
        private val roundedCorners = RoundedCorners(
            itemView.context.resources.getDimensionPixelSize(R.dimen.user_ticket_image_corner_radius)
        )
        /**
         * Built once per holder, so each bind can reuse it.
         */
        val transformation = MultiTransformation(CenterCrop(), roundedCorners)
    }
