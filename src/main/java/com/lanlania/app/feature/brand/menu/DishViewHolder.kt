/*
 * Holds a dish row's bindings and a thumbnail transformation created once per holder. It fills the
 * spicy row with one inflated icon view per level.
 */
package com.lanlania.app.feature.brand.menu

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanlania.app.R
import com.lanlania.app.databinding.DishViewHolderBinding
import com.lanlania.app.databinding.SpicyViewHolderBinding

class DishViewHolder(val binding: DishViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    val transformation = MultiTransformation(
        CenterCrop(),
        RoundedCorners(
            itemView.context.resources.getDimensionPixelSize(R.dimen.imageCornerRadius_0)
        )
    )

    fun setSpicy(spicyLevel: Int) {
        // Clearing first stops recycled holders from collecting icons. For example, level 3
        // followed by level 1 leaves one icon, and a level of zero or below leaves none.
        binding.spicyLayout.removeAllViews()

        repeat(spicyLevel) {
            val holder = SpicyViewHolderBinding.bind(
                LayoutInflater.from(binding.root.context).inflate(R.layout.spicy_view_holder, null, false)
            )

            binding.spicyLayout.addView(holder.root)
        }
    }
}
