/*
 * Shows News items in rows using HomeNewsItemViewHolder, filling the text fields and loading the
 * main and brand images with Glide. Taps and binds are both reported to the same optional
 * NewsOnClick, which receives the item and its position; lists are diffed by id.
 */
package com.lanlania.app.feature.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.News
import com.lanlania.app.feature.news.NewsOnClick

class NewsAdapter: ListAdapter<News, HomeNewsItemViewHolder>(DiffCallback()){

    var newsOnClick: NewsOnClick?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsItemViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.home_news_item_view_holder,parent,false)
        val holder=HomeNewsItemViewHolder(view)
        // One listener per holder; the item is looked up from the holder's current position at tap
        // time, and taps with no position are dropped.
        holder.binding.root.setOnClickListener {
            newsOnClick?.let {
                val position=holder.adapterPosition
                if(position==RecyclerView.NO_POSITION) return@let
                val item=getItem(position)
               it.onClick(item,position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: HomeNewsItemViewHolder, position: Int) {
        val item=getItem(position)
        // Called on every bind before the views are filled, with the same item and position a tap
        // would report.
        newsOnClick?.onBind(item,position)
        holder.binding.title.text=item.title
        holder.binding.date.text=item.date
        holder.binding.brandName.text=item.brandName
        Glide.with(holder.binding.image)
            .load(item.masterImageUrl)
            .transform(holder.transform)
            .into(holder.binding.image)

        Glide.with(holder.binding.brandImage)
            .load(item.brandUrl)
            .centerCrop()
            .circleCrop()
            .into(holder.binding.brandImage)

    }

    class DiffCallback: DiffUtil.ItemCallback<News>(){
        override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
           return oldItem.id==newItem.id
        }

        /**
         * Returning false makes DiffUtil rebind every item whose id matches on each new list.
         */
        override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
            return false
        }
    }
}
