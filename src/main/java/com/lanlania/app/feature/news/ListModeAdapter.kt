/*
 * Shows news items as compact rows with a thumbnail, title, date and brand name, and hands each
 * tapped item with its position to newsOnClick.
 */
package com.lanlania.app.feature.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.News

class ListModeAdapter : ListAdapter<News, NewsListModeViewHolder>(DiffCallback()) {

  class DiffCallback : DiffUtil.ItemCallback<News>() {
    override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
      // Always reports a change, so each row kept across submitList is rebound.
      return false
    }
  }

  var newsOnClick: NewsOnClick? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListModeViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.new_list_view_holder, parent, false)
    val vh = NewsListModeViewHolder(view)
    vh.binding.root.setOnClickListener {
      val position = vh.adapterPosition
      // Ignores taps on rows without a current adapter position, such as one being removed.
      if (position == RecyclerView.NO_POSITION) return@setOnClickListener
      newsOnClick?.onClick(getItem(position), position)
    }
    return vh
  }

  override fun onBindViewHolder(holder: NewsListModeViewHolder, position: Int) {
    val news = getItem(position)
    holder.binding.title.text = news.title
    holder.binding.date.text = news.date
    holder.binding.brandName.text = news.brandName
    // Loads the thumbnail rather than the main image used by ImageModeAdapter, shaped by the
    // transform the holder keeps in roundedCorners.
    Glide.with(holder.binding.image)
      .load(news.thumbnailImageUrl)
      .transform(holder.roundedCorners)
      .into(holder.binding.image)
  }
}
