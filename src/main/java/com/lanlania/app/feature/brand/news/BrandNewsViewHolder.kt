package com.lanlania.app.feature.brand.news

import androidx.recyclerview.widget.RecyclerView
import C0.h_2
import com.lanlania.app.databinding.BrandNewsViewHolderBinding
import t0.f

class BrandNewsViewHolder(val binding: BrandNewsViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The holder builds this once and reuses it on every bind.
     */
    val transformation =
        f(h_2())
}
