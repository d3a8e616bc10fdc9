/*
 * Displays a list of FastFunc items in a RecyclerView, each row showing the item's title and an
 * icon that Glide loads from its imageUrl. One click listener is attached per holder when it is
 * created, and it looks up the holder's current item only when a click happens, then passes that
 * item to onClickListener. The Callback matches items by id when a new list is submitted.
 */
package com.lanlania.app.feature.member.member

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.lanlania.app.data.FastFunc
import com.lanlania.app.databinding.FastFuncViewHolderBinding

class FuncAdapter :
    ListAdapter<FastFunc, FuncAdapter.FastFuncViewHolder>(Callback()) {
    /**
     * Read on each click rather than when the holder is created, so it can be set or replaced at
     * any time; while it is null, clicks do nothing.
     */
    var onClickListener: FuncOnClickListener? = null

    override fun onBindViewHolder(holder: FastFuncViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title

        Glide
            .with(holder.binding.icon)
            .load(item.imageUrl)
            .fitCenter()
            .into(holder.binding.icon)

    }

    class FastFuncViewHolder(val binding: FastFuncViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastFuncViewHolder {
        val binding = FastFuncViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = FastFuncViewHolder(binding)
        viewHolder.binding.root.setOnClickListener {
            onClickListener?.let { onClickListener ->
                val position = viewHolder.adapterPosition
                // The holder can have no position, for example while its row is being removed, and
                // getItem would fail for an invalid index.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                onClickListener.onClick(item)
            }
        }
        return viewHolder
    }

    class Callback : DiffUtil.ItemCallback<FastFunc>() {
        override fun areItemsTheSame(
            oldItem: FastFunc,
            newItem: FastFunc
        ): Boolean {
            // Items with the same id count as the same row, so DiffUtil treats a changed item as
            // an update rather than a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FastFunc,
            newItem: FastFunc
        ): Boolean {
            return false
        }

    }

    interface FuncOnClickListener {
        fun onClick(fastFunc: FastFunc)
    }
}
