/*
 * Shows Gallery items as center-cropped images loaded with Glide and reports taps through an
 * optional listener. Each holder gets its click handler once, in onCreateViewHolder, and lists are
 * diffed by id.
 */
package com.lanlania.app.feature.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.data.Gallery
import com.lanlania.app.databinding.BannerItemViewBinding

class BannerAdapter:ListAdapter<Gallery,BannerViewHolder>(DiffCallback()) {

    /**
     * Null means taps do nothing.
     */
    var onClickListener:BannerOnClickListener?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        val holder=BannerViewHolder(BannerItemViewBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        holder.binding.root.setOnClickListener{
            onClickListener?.let {
                // Position is read at tap time because a recycled holder shows other items;
                // NO_POSITION means the holder has no current item, so the tap is ignored.
                val pos=holder.adapterPosition
                if(pos==RecyclerView.NO_POSITION) return@let
                val item=getItem(pos)
                it.onClick(item,pos)
            }
        }
        return holder

    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
       val item=getItem(position)
        Glide.with(holder.binding.image)
            .load(item.imageUrl)
            .centerCrop()
            .into(holder.binding.image)
    }

    class DiffCallback:DiffUtil.ItemCallback<Gallery>(){
        override fun areItemsTheSame(oldItem: Gallery, newItem: Gallery): Boolean {
            return oldItem.id==newItem.id
        }

        override fun areContentsTheSame(oldItem: Gallery, newItem: Gallery): Boolean {
            // Returning false makes DiffUtil rebind every item whose id matches on each new list.
            return false
        }
    }

    interface  BannerOnClickListener{
        fun onClick(gallery: Gallery,position:Int)
    }
}
