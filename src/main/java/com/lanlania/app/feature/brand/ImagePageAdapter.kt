/*
 * Shows a list of image URL strings as pages. Each page's image is loaded by Glide into the banner
 * item layout with animation turned off.
 */
package com.lanlania.app.feature.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.lanlania.app.databinding.BannerItemViewBinding
import com.lanlania.app.feature.home.BannerViewHolder

class ImagePageAdapter: ListAdapter<String, BannerViewHolder>(
    Callback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            BannerItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        Glide.with(holder.binding.image)
            .load(getItem(position))
            .dontAnimate()
            .into(holder.binding.image)
    }

    class Callback: DiffUtil.ItemCallback<String>() {
        /**
         * Items are matched by URL text, so two equal URLs count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem.equals(newItem)
        }

        /**
         * Returning false makes every kept item rebind, and so reload its image, each time a list
         * is submitted.
         */
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return false
        }
    }
}
