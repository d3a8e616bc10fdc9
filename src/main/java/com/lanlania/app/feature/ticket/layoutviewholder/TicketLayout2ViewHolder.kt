/*
 * Shows a horizontally scrolling row of large-image ticket cards inside one item of an outer list.
 * In init, the outer holder builds a Layout2TicketAdapter and attaches it with a horizontal
 * LinearLayoutManager and a margin decoration. The adapter comes from HtmlViewHolder, which
 * receives the DiffUtil callback and supplies getItem and showHtmlContent. Each card is inflated
 * and bound by hand, then filled with an image that is center-cropped and rounded, a title, and
 * HTML body text. Taps go to the shared TicketLayoutAction.
 */
package com.lanlania.app.feature.ticket.layoutviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.Ticket
import com.lanlania.app.databinding.Layout2ItemViewHolderBinding
import com.lanlania.app.databinding.TicketLayout2ViewHolderBinding
import com.lanlania.app.feature.callback.TicketLayoutAction
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import app.core.HtmlViewHolder
import com.bumptech.glide.load.MultiTransformation
import androidx.viewbinding.ViewBindings

/**
 * LV 2. 橫向排列票種，含大圖、店家名稱、優惠內文
 */
class TicketLayout2ViewHolder(val binding: TicketLayout2ViewHolderBinding, ticketLayoutAction: TicketLayoutAction?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each item holder builds its Glide transformation once from its own context, so binds reuse
     * it instead of creating it for every ticket.
     */
    class Layout2ItemViewHolder(val binding: Layout2ItemViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The corner radius is read in pixels from a dimension resource.
         */
        private val roundedCorners = RoundedCorners(itemView.context.resources.getDimensionPixelSize(R.dimen.main_discount_ticket_card_radius))
        /**
         * The image is cropped to fill the view before the corners are rounded, so the rounding
         * applies to the final visible shape.
         */
        val transform = MultiTransformation(CenterCrop(), roundedCorners)
    }

    /**
     * The action is captured through this property when a tap happens, so assigning a new action
     * later also affects existing cards.
     */
    class Layout2TicketAdapter(var ticketLayoutAction: TicketLayoutAction?) : HtmlViewHolder<Ticket, Layout2ItemViewHolder>(Callback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Layout2ItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout2_item_view_holder, parent, false)
            // Binds the item views; the ID last looked up is reported when one is missing.
            var missingId = R.id.image
            val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
            if (image != null) {
                // The ID is tracked like the others, so a missing view is still reported by
                // its resource name.
                missingId = R.id.more
                val extraText = ViewBindings.findChildViewById(view, R.id.more) as TextView?
                if (extraText != null) {
                    missingId = R.id.subTitle
                    val subTitle = ViewBindings.findChildViewById(view, R.id.subTitle) as TextView?
                    if (subTitle != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            // The root must be a ConstraintLayout or this cast throws.
                            val layout = view as ConstraintLayout
                            // The constructor takes the views in the order image, extra text,
                            // subtitle, title, root.
                            val binding = Layout2ItemViewHolderBinding(image, extraText, subTitle, title, layout)
                            val holder = Layout2ItemViewHolder(binding)
                            // Set once per holder; the ticket is looked up from the current
                            // adapter position when tapped, so recycled holders report the right
                            // item.
                            holder.binding.root.setOnClickListener {
                                // NO_POSITION means the row was removed or is waiting for layout;
                                // the check avoids getItem(-1).
                                if (holder.adapterPosition != RecyclerView.NO_POSITION) ticketLayoutAction?.onClick(getItem(holder.adapterPosition))
                            }
                            return holder
                        }
                    }
                }
            }
            // Names only the first view found missing, in lookup order: image, more, subTitle,
            // title.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: Layout2ItemViewHolder, position: Int) {
            val ticket = getItem(position)
            // The holder's shared transform is applied here; into() cancels any earlier load on
            // this recycled view.
            Glide.with(holder.binding.image).load(ticket.themeImageUrl).transform(holder.transform).into(holder.binding.image)
            holder.binding.title.text = ticket.title
            val subTitle = holder.binding.subTitle
            // The ticket's content goes to the subtitle through the base class helper rather than
            // by setting text directly.
            showHtmlContent(subTitle, ticket.content)
        }

        class Callback : DiffUtil.ItemCallback<Ticket>() {
            override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                // Tickets are matched by id across list updates.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                // Always false, so every matched ticket counts as changed and is rebound when a
                // new list arrives.
                return false
            }
        }
    }

    /**
     * One adapter per outer holder, kept for the life of that holder.
     */
    val ticketAdapter = Layout2TicketAdapter(ticketLayoutAction)
    private val itemDecoration: MarginItemDecoration = MarginItemDecoration(itemView.context.resources.getDimensionPixelSize(R.dimen.ticket_layout_item_margin), 0)

    /**
     * Runs once per outer holder, so the layout manager and decoration are set up only once.
     */
    init {
        binding.ticketList.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            adapter = ticketAdapter
            addItemDecoration(itemDecoration)
        }
    }
}
