/*
 * Holds the bindings for a combo row and a Glide transformation built once per holder, which
 * center-crops and then rounds corners by a dimension resource.
 */
package com.lanlania.app.feature.brand.menu

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanlania.app.R
import com.lanlania.app.databinding.ComboViewHolderBinding

class ComboViewHolder(val binding: ComboViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    val transformation = MultiTransformation(
        CenterCrop(),
        RoundedCorners(
            itemView.context.resources.getDimensionPixelSize(R.dimen.imageCornerRadius_0)
        )
    )

}
