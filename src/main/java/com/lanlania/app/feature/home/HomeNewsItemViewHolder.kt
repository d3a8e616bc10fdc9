/*
 * Binds one news row's views and builds, once per holder, the Glide transform that center-crops
 * and rounds the main image, so each bind reuses it instead of rebuilding it.
 */
package com.lanlania.app.feature.home

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.databinding.HomeNewsItemViewHolderBinding

class HomeNewsItemViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
    val binding: HomeNewsItemViewHolderBinding
    private val roundedCorners:RoundedCorners

    val transform:MultiTransformation<Bitmap>

    init {
        binding=HomeNewsItemViewHolderBinding.bind(itemView)
        // The corner radius comes from a dimension resource in pixels, so it scales with screen
        // density.
        roundedCorners= RoundedCorners(itemView.context.resources.getDimensionPixelSize(R.dimen.rounded_corner_large))
        // Combined with CenterCrop() into one transform that every image load on this holder applies.
        transform=MultiTransformation(CenterCrop(),roundedCorners)
    }
}
