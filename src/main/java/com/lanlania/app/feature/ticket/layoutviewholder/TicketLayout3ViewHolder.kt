/*
 * Shows a horizontal row of square-image ticket cards inside one item of an outer list. In init,
 * the outer holder creates a Layout3TicketAdapter and attaches it with a horizontal
 * LinearLayoutManager and a margin decoration. The adapter inflates a CardView item and binds it
 * by hand, fills in the image, title and point label for each ticket, and passes card taps to the
 * shared TicketLayoutAction.
 */
package com.lanlania.app.feature.ticket.layoutviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.Ticket
import com.lanlania.app.databinding.Layout3ItemViewHolderBinding
import com.lanlania.app.databinding.TicketLayout3ViewHolderBinding
import com.lanlania.app.feature.callback.TicketLayoutAction
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import androidx.viewbinding.ViewBindings

/**
 * LV 3. 橫向方形圖排列票種
 */
class TicketLayout3ViewHolder(val binding: TicketLayout3ViewHolderBinding, ticketLayoutAction: TicketLayoutAction?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps the binding so that binds reach the card's views directly.
     */
    class Layout3ItemViewHolder(val binding: Layout3ItemViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The click listeners read this property at tap time, so replacing it also affects existing
     * cards.
     */
    class Layout3TicketAdapter(var ticketLayoutAction: TicketLayoutAction?) : ListAdapter<Ticket, Layout3ItemViewHolder>(Callback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Layout3ItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout3_item_view_holder, parent, false)
            // Binds the item views; the ID last looked up is reported when one is missing.
            var missingId = R.id.image
            val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
            if (image != null) {
                missingId = R.id.point
                val point = ViewBindings.findChildViewById(view, R.id.point) as TextView?
                if (point != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                    if (title != null) {
                        // The layout's root must be a CardView or this cast throws.
                        val card = view as CardView
                        // The card root comes first in this binding's constructor, unlike the
                        // other layouts.
                        val binding = Layout3ItemViewHolderBinding(card, image, point, title)
                        val holder = Layout3ItemViewHolder(binding)
                        // The listener is set once per holder and resolves the ticket from its
                        // position at tap time, which keeps it correct after recycling.
                        holder.binding.root.setOnClickListener {
                            // Skips taps while the position is NO_POSITION, for example just after
                            // removal, so getItem is never called with -1.
                            if (holder.adapterPosition != RecyclerView.NO_POSITION) ticketLayoutAction?.onClick(getItem(holder.adapterPosition))
                        }
                        return holder
                    }
                }
            }
            // Reports the last ID looked up; for example, a missing title gives the name of
            // R.id.title.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: Layout3ItemViewHolder, position: Int) {
            val ticket = getItem(position)
            // The request is bound to the image view, and a new load replaces any unfinished one
            // on a recycled card.
            Glide.with(holder.binding.image).load(ticket.themeImageUrl).clone().into(holder.binding.image)
            holder.binding.title.text = ticket.title
            // Zero points shows the fixed label in place of a count.
            if (ticket.exchangePoint == 0) {
                holder.binding.point.text = "點擊領取"
            } else {
                // For example, 5 becomes "5點", formatted with the default locale.
                holder.binding.point.text = String.format("%d點", ticket.exchangePoint)
            }
        }

        class Callback : DiffUtil.ItemCallback<Ticket>() {
            override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                // Tickets are matched by id across list updates.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                // Always false, so each new list rebinds every matched card even when its data is
                // unchanged.
                return false
            }
        }
    }

    val ticketAdapter = Layout3TicketAdapter(ticketLayoutAction)
    /**
     * The margin is read in pixels once per outer holder.
     */
    private val itemDecoration: MarginItemDecoration = MarginItemDecoration(itemView.context.resources.getDimensionPixelSize(R.dimen.ticket_layout_item_margin), 0)

    /**
     * Runs once per holder, so the decoration is never added twice.
     */
    init {
        binding.ticketList.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            adapter = ticketAdapter
            addItemDecoration(itemDecoration)
        }
    }

}
