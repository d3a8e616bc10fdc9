/*
 * Renders News items as rows showing title, date, brand name, a center-cropped main image and a
 * circular brand logo. Glide loads both images on each bind. A click passes the item and its
 * current adapter position to newsOnClick.
 */
package com.lanlania.app.feature.brand.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.data.News
import com.lanlania.app.databinding.BrandNewsViewHolderBinding
import com.lanlania.app.feature.news.NewsOnClick

class BrandNewsAdapter : ListAdapter<News, BrandNewsViewHolder>(DiffCallback()) {

    var newsOnClick: NewsOnClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandNewsViewHolder {
        val binding = BrandNewsViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandNewsViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // A holder can be clicked while its item is being removed or animated; then it has
                // no position and getItem would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                newsOnClick?.onClick(getItem(adapterPosition), adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: BrandNewsViewHolder, position: Int) {
        getItem(position).apply {
            holder.binding.title.text = title
            holder.binding.date.text = date
            holder.binding.brandName.text = brandName
            // Loading with into on a recycled view replaces that view's earlier request, so a
            // stale image does not land on a reused row.
            Glide.with(holder.binding.image)
                .load(masterImageUrl)
                .transform(holder.transformation)
                .into(holder.binding.image)
            Glide.with(holder.binding.brandImage)
                .load(brandUrl)
                .circleCrop()
                .into(holder.binding.brandImage)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<News>() {

        override fun areItemsTheSame(oldItem: News, newItem: News) =
            oldItem.id == newItem.id

        /**
         * Always false, so each submitList rebinds every item whose id matches and reloads both of
         * its images.
         */
        override fun areContentsTheSame(oldItem: News, newItem: News) =
            false
    }
}
