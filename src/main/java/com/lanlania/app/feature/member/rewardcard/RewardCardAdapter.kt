/*
 * Lists the user's reward cards and reports taps to a listener. Each row shows the card and store
 * name, the expiry, and the points out of the maximum, and it loads the store image with the
 * holder's transformation. The click listener is attached once per holder at creation. When
 * tapped, it looks up the current item by adapter position.
 */
package com.lanlania.app.feature.member.rewardcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.RewardCard

class RewardCardAdapter : ListAdapter<RewardCard, RewardItemViewHolder>(Callback()) {

    var rewardCardOnClick: RewardCardOnClick? = null

    override fun onBindViewHolder(holder: RewardItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = String.format("%s(%s)", item.name, item.storeName)
        holder.binding.expireDate.text = item.expireDateTime
        holder.binding.reward.text = String.format("%d/%d枚徽章", item.point, item.maxPoint)
        Glide.with(holder.binding.image)
            .load(item.storeImage)
            .transform(holder.transformation)
            .into(holder.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.brand_item_card, parent, false)
        return RewardItemViewHolder(view).apply {
            binding.root.setOnClickListener {
                // A tap does nothing while no listener is set, or while the row has no adapter
                // position, such as during removal.
                rewardCardOnClick?.let { listener ->
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@let
                    val rewardCard = getItem(position)
                    listener.onClick(rewardCard)
                }
            }
        }
    }

    interface RewardCardOnClick {

        fun onClick(rewardCard: RewardCard)

    }

    class Callback : DiffUtil.ItemCallback<RewardCard>() {

        override fun areItemsTheSame(oldItem: RewardCard, newItem: RewardCard) =
            oldItem.id == newItem.id

        /**
         * Always false, so every submitted list rebinds each row whose id matches.
         */
        override fun areContentsTheSame(oldItem: RewardCard, newItem: RewardCard) = false

    }

}
