package com.lanlania.app.feature.home

import C0.A_2
import C0.h_2
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.databinding.HomeNewsItemViewHolderBinding

class HomeNewsItemViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
    val binding: HomeNewsItemViewHolderBinding
    /**
     * Built once per holder from the pixel size of rounded_corner_large, then reused on every
     * bind.
     */
    private val roundedCorners:A_2

    val transform:t0.f

    init {
        binding=HomeNewsItemViewHolderBinding.bind(itemView)
        roundedCorners= A_2(itemView.context.resources.getDimensionPixelSize(R.dimen.rounded_corner_large))
        // Combined with h_2() into one transform that every image load on this holder applies.
        transform=t0.f(h_2(),roundedCorners)
    }
}
