/*
 * Binds Ticket items to rows that show a title, a redemption date range, a rounded banner image
 * and a circular brand logo, with both images loaded through Glide. DiffUtil matches rows by id.
 * Each view holder gets one click listener that passes the tapped ticket to ticketLayoutAction.
 */
package com.lanlania.app.feature.brand.promotion

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.Ticket
import com.lanlania.app.databinding.TicketPromotionViewHolderBinding
import com.lanlania.app.feature.callback.TicketLayoutAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PromotionAdapter : ListAdapter<Ticket, PromotionAdapter.TicketPromotionViewHolder>(Callback()) {

    /**
     * One formatter is created per adapter and shared by all rows, using the device's default
     * locale.
     */
    private val dateFormatter = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    var ticketLayoutAction: TicketLayoutAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketPromotionViewHolder {
        val viewHolder = TicketPromotionViewHolder(
            TicketPromotionViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        // The position is read at click time rather than captured, because the holder is reused
        // for other items. NO_POSITION appears while an item is being removed or the data is
        // mid-update, and such taps are dropped.
        viewHolder.itemView.setOnClickListener { _ ->
            val position = viewHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            ticketLayoutAction?.onClick(
                getItem(position)
            )
        }

        return viewHolder
    }


    override fun onBindViewHolder(holder: TicketPromotionViewHolder, position: Int) {
        with(holder.binding) {
            val item = getItem(position)
            title.text = item.title
            // A missing online or offline date is formatted as the epoch date, so the label always
            // shows two dates.
            date.text = String.format(
                "兌換期間：%s-%s",
                dateFormatter.format(item.onlineDtm ?: Date(0)),
                dateFormatter.format(item.offlineDtm ?: Date(0))
            )
            Glide.with(image)
                .load(item.imageUrl)
                .transform(holder.transform)
                .into(image)

            Glide.with(brandImage)
                .load(item.brandImageUrl)
                .centerCrop()
                .circleCrop()
                .into(brandImage)
        }
    }

    class TicketPromotionViewHolder(val binding: TicketPromotionViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The corner radius is read from resources once per view holder, so the transformation is
         * built when the holder is created rather than on every bind.
         */
        private val roundedCorners = RoundedCorners(
            binding.root.context.resources.getDimensionPixelSize(R.dimen.image_corner_radius))
        val transform = MultiTransformation(CenterCrop(), roundedCorners)
    }

    class Callback : DiffUtil.ItemCallback<Ticket>() {
        override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem.id == newItem.id
        /**
         * Contents are never reported equal, so every row whose id is still present in a new list
         * is rebound on each submitList.
         */
        override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket) = false
    }
}
