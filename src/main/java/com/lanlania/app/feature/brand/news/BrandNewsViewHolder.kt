/*
 * Holds one news row's binding and a center-crop transformation that the adapter applies to the
 * row's main image.
 */
package com.lanlania.app.feature.brand.news

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lanlania.app.databinding.BrandNewsViewHolderBinding

class BrandNewsViewHolder(val binding: BrandNewsViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    val transformation =
        MultiTransformation(CenterCrop())
}
