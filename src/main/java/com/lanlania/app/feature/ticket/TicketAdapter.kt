/*
 * Shows Ticket items in a RecyclerView. onCreateViewHolder inflates each row and attaches a
 * ClickListener once. onBindViewHolder fills the row's text and loads the thumbnail with Glide
 * using the holder's transformation. Clicks are mapped back to the current Ticket by adapter
 * position and sent to ticketAction.
 */
package com.lanlania.app.feature.ticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.data.Ticket
import com.lanlania.app.databinding.TicketViewHolderBinding

class TicketAdapter :
    ListAdapter<Ticket, TicketViewHolder>(Callback()) {
    /**
     * Optional, so a row can be clicked before a handler is set; the click is then dropped.
     */
    var ticketAction: TicketAction? = null

    interface TicketAction {
        fun onClick(ticket: Ticket)
    }

    class Callback : DiffUtil.ItemCallback<Ticket>() {
        override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
            return false
        }
    }

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        getItem(position).let { ticket ->
            holder.binding.title.text = ticket.title
            holder.binding.availableBrand.text = ticket.availableBrand
            // %d needs an integer value, or String.format throws during binding.
            holder.binding.exchangePoint.text =
                String.format("兌換點數: %d", ticket.exchangePoint)
            Glide.with(holder.binding.image)
                .load(ticket.thumbnailUrl)
                .transform(holder.transformation)
                .into(holder.binding.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val holder = TicketViewHolder(
            TicketViewHolderBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
        // The listener is created once per holder, not on each bind, so it looks up the position
        // when the click happens.
        holder.binding.root.setOnClickListener(
            ClickListener(this, holder)
        )
        return holder
    }

    private class ClickListener(
        private val adapter: TicketAdapter,
        private val holder: TicketViewHolder
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val position = holder.adapterPosition
            // NO_POSITION means the row has no valid adapter position, for example while it is
            // being removed, and getItem would fail.
            if (position == RecyclerView.NO_POSITION) return
            adapter.ticketAction?.onClick(adapter.getItem(position))
        }
    }
}
