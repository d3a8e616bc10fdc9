/*
 * Shows a list of ticket layouts in a RecyclerView, picking one of four holder kinds from each
 * item's layout number. onCreateViewHolder inflates the binding for that view type and wires a
 * click to the shared ticketLayoutAction. onBindViewHolder then fills the title and, for some
 * layouts, the expiry text, a Glide-loaded background and a nested ticket list. Holders receive
 * the action as it stands when they are created, while click listeners read the field at click
 * time, so the action should be set before the first list is submitted.
 */
package com.lanlania.app.feature.ticket

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanlania.app.data.TicketLayout
import com.lanlania.app.databinding.TicketLayout1ViewHolderBinding
import com.lanlania.app.databinding.TicketLayout2ViewHolderBinding
import com.lanlania.app.databinding.TicketLayout3ViewHolderBinding
import com.lanlania.app.databinding.TicketLayout4ViewHolderBinding
import com.lanlania.app.feature.callback.TicketLayoutAction
import com.lanlania.app.feature.ticket.layoutviewholder.TicketLayout1ViewHolder
import com.lanlania.app.feature.ticket.layoutviewholder.TicketLayout2ViewHolder
import com.lanlania.app.feature.ticket.layoutviewholder.TicketLayout3ViewHolder
import com.lanlania.app.feature.ticket.layoutviewholder.TicketLayout4ViewHolder

class TicketLayoutAdapter : ListAdapter<TicketLayout, RecyclerView.ViewHolder>(Callback()) {

    /**
     * Every use goes through a safe call, so with no action set, binding still fills views and
     * clicks do nothing.
     */
    var ticketLayoutAction: TicketLayoutAction? = null

    /**
     * The item's layout number is used directly as the view type. For example, layout 2 yields
     * TicketLayout2ViewHolder, and a value such as 7 reaches the else branch of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layout

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ticketLayout = getItem(position)
        // Fires on every bind, before the views are filled, so the action sees each item each time
        // it is shown.
        ticketLayoutAction?.onBindTicketLayout(ticketLayout)
        // The casts hold because onCreateViewHolder builds the matching holder for each value. A
        // value outside 1 to 4 is bound like layout 3, matching its layout-3 holder.
        when (getItemViewType(position)) {
            1 -> {
                holder as TicketLayout1ViewHolder

                holder.binding.apply {
                    title.text = ticketLayout.title
                    expiredDate.text = ticketLayout.expiredTime
                    Glide.with(background).load(ticketLayout.imageUrl).centerCrop().into(background)
                }
                // Replaces the nested holder's ticket list on each bind. Layout 4 below sets no
                // nested list.
                holder.ticketAdapter.submitList(ticketLayout.ticketList)
            }
            2 -> {
                holder as TicketLayout2ViewHolder

                holder.binding.apply {
                    title.text = ticketLayout.title
                }
                holder.ticketAdapter.submitList(ticketLayout.ticketList)
            }
            3, !in 1..4 -> {
                holder as TicketLayout3ViewHolder

                holder.binding.apply {
                    title.text = ticketLayout.title
                }
                holder.ticketAdapter.submitList(ticketLayout.ticketList)
            }
            4 -> {
                holder as TicketLayout4ViewHolder

                holder.binding.apply {
                    title.text = ticketLayout.title
                    // Layout 4 shows expiredTime in its subTitle view and is the only branch
                    // without a ticket list.
                    subTitle.text = ticketLayout.expiredTime
                    Glide.with(background).load(ticketLayout.imageUrl).centerCrop().into(background)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            val binding = TicketLayout1ViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TicketLayout1ViewHolder(binding, ticketLayoutAction).apply {
                binding.more.setOnClickListener {
                    // adapterPosition is NO_POSITION while the holder is detached from a valid
                    // item, and the click is then dropped instead of calling getItem(-1). The item
                    // is looked up at click time, so it comes from the current list.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { this@TicketLayoutAdapter.ticketLayoutAction?.onClickMore(getItem(it)) }
                }
            }
        }
        2 -> {
            val binding = TicketLayout2ViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TicketLayout2ViewHolder(binding, ticketLayoutAction).apply {
                binding.more.setOnClickListener {
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { this@TicketLayoutAdapter.ticketLayoutAction?.onClickMore(getItem(it)) }
                }
            }
        }
        3 -> {
            val binding = TicketLayout3ViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TicketLayout3ViewHolder(binding, ticketLayoutAction).apply {
                binding.more.setOnClickListener {
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { this@TicketLayoutAdapter.ticketLayoutAction?.onClickMore(getItem(it)) }
                }
                // Only layout-3 holders hand the action to their nested ticket adapter. This
                // assignment runs once per holder, so setting ticketLayoutAction later does not
                // reach holders that already exist.
                ticketAdapter.ticketLayoutAction = this@TicketLayoutAdapter.ticketLayoutAction
            }
        }
        4 -> {
            val binding = TicketLayout4ViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TicketLayout4ViewHolder(binding, ticketLayoutAction).apply {
                // Layout 4 has no more button, so the whole row triggers onClickMore.
                binding.root.setOnClickListener {
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { this@TicketLayoutAdapter.ticketLayoutAction?.onClickMore(getItem(it)) }
                }
            }
        }
        else -> {
            // Builds the same holder as case 3, which keeps the cast in the `3, !in 1..4` bind
            // branch valid for unknown layouts.
            val binding = TicketLayout3ViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TicketLayout3ViewHolder(binding, ticketLayoutAction).apply {
                binding.more.setOnClickListener {
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { this@TicketLayoutAdapter.ticketLayoutAction?.onClickMore(getItem(it)) }
                }
                ticketAdapter.ticketLayoutAction = this@TicketLayoutAdapter.ticketLayoutAction
            }
        }
    }

    class Callback : DiffUtil.ItemCallback<TicketLayout>() {

        override fun areItemsTheSame(oldItem: TicketLayout, newItem: TicketLayout): Boolean {
            // Items count as the same only by id. A changed title with the same id updates in
            // place, while a new id is treated as a remove plus an insert.
            return oldItem.id == newItem.id
        }

        // Contents are never treated as equal, so items are always rebound.
        override fun areContentsTheSame(oldItem: TicketLayout, newItem: TicketLayout): Boolean {
            return false
        }

    }

}
