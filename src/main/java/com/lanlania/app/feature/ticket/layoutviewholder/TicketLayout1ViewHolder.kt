/*
 * Shows a horizontally scrolling row of ticket cards inside one item of an outer list. In init,
 * the outer holder creates its own Layout1TicketAdapter and attaches it with a horizontal
 * LinearLayoutManager and a margin decoration. Callers then give this row's tickets to
 * ticketAdapter. The adapter inflates and binds each card by hand, fills in the image, title and
 * point label for each ticket, and passes card taps to the TicketLayoutAction it was given.
 */
package com.lanlania.app.feature.ticket.layoutviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.Ticket
import com.lanlania.app.databinding.Layout1ItemViewHolderBinding
import com.lanlania.app.databinding.TicketLayout1ViewHolderBinding
import com.lanlania.app.feature.callback.TicketLayoutAction
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import androidx.viewbinding.ViewBindings

/**
 * LV 1. 橫向排列票種，含小圖、店家名稱、給予點數
 */
class TicketLayout1ViewHolder(val binding: TicketLayout1ViewHolderBinding, ticketLayoutAction: TicketLayoutAction?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps the binding so that each bind can reach the image, point and title views without
     * looking them up again.
     */
    class Layout1ItemViewHolder(val binding: Layout1ItemViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each click listener reads this property when the tap happens, so assigning a new action
     * later also affects rows that already exist.
     */
    class Layout1TicketAdapter(var ticketLayoutAction: TicketLayoutAction?) : ListAdapter<Ticket, Layout1ItemViewHolder>(Callback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Layout1ItemViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself; parent only
            // supplies the layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout1_item_view_holder, parent, false)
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
                        // The inflated root is cast directly, so the layout's root must be a
                        // ConstraintLayout or this throws ClassCastException.
                        val layout = view as ConstraintLayout
                        val binding = Layout1ItemViewHolderBinding(image, point, title, layout)
                        val holder = Layout1ItemViewHolder(binding)
                        // The listener is set once per holder rather than on every bind, and it
                        // finds the ticket from the current position at tap time, so it stays
                        // correct after recycling or moves.
                        holder.binding.root.setOnClickListener {
                            val position = holder.adapterPosition
                            // NO_POSITION occurs when the row was removed or the data changed
                            // before layout ran; skipping it avoids calling getItem(-1).
                            if (position != RecyclerView.NO_POSITION) ticketLayoutAction?.onClick(getItem(position))
                        }
                        return holder
                    }
                }
            }
            // Reached only when a lookup returned null. For example, if image is found but point
            // is absent, missingId is still R.id.point, so that name appears in the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: Layout1ItemViewHolder, position: Int) {
            val ticket = getItem(position)
            // Glide.with(view) ties the request to the view's lifecycle, and into() replaces any
            // load still pending on this recycled image view.
            Glide.with(holder.binding.image).load(ticket.themeImageUrl).clone().into(holder.binding.image)
            holder.binding.title.text = ticket.title
            // A value of zero shows the fixed label instead of a count.
            if (ticket.exchangePoint == 0) {
                holder.binding.point.text = "點擊領取"
            } else {
                // For example, 30 becomes "30點"; the number is formatted with the device's default
                // locale.
                holder.binding.point.text = String.format("%d點", ticket.exchangePoint)
            }
        }

        class Callback : DiffUtil.ItemCallback<Ticket>() {
            override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                // Tickets are matched by id, so holders are kept for tickets that appear in both
                // lists.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                // Returning false marks every matched ticket as changed, so each new list rebinds
                // all kept rows even when their data is equal.
                return false
            }
        }
    }

    /**
     * Created once per outer holder, and it stays attached to ticketList for that holder's whole
     * life.
     */
    val ticketAdapter = Layout1TicketAdapter(ticketLayoutAction)
    private val itemDecoration: MarginItemDecoration = MarginItemDecoration(itemView.context.resources.getDimensionPixelSize(R.dimen.ticket_layout_item_margin), 0)

    /**
     * init runs once per outer holder, so the decoration is added only once, even when the holder
     * is bound to other rows.
     */
    init {
        binding.ticketList.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            adapter = ticketAdapter
            addItemDecoration(itemDecoration)
        }
    }

}
