package com.lanlania.app.feature.brand.menu

import androidx.recyclerview.widget.RecyclerView
import bitmap.CenterCropTransformation
import bitmap.RoundedCornersTransformation
import com.lanlania.app.R
import com.lanlania.app.databinding.ComboViewHolderBinding
import load.CombinedTransformation

class ComboViewHolder(val binding: ComboViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Center-crops each image, then rounds its corners by imageCornerRadius_0. Built once per
     * holder and reused on every bind.
     */
    val transformation = CombinedTransformation(
        CenterCropTransformation(),
        RoundedCornersTransformation(
            itemView.context.resources.getDimensionPixelSize(R.dimen.imageCornerRadius_0)
        )
    )

}
