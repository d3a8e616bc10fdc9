package com.lanlania.app.feature.ticket

import androidx.recyclerview.widget.RecyclerView
import C0.A_2
import C0.h_2
import t0.f
import com.lanlania.app.R
import com.lanlania.app.databinding.TicketViewHolderBinding

class TicketViewHolder(val binding: TicketViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The radius is read in pixels from the dimension resource, so it scales with screen density.
     */
    private val roundedCorners =
        A_2(
            itemView.context.resources.getDimensionPixelSize(R.dimen.corner_radius_16)
        )

    val transformation = f(
        h_2(),
        roundedCorners
    )
}
