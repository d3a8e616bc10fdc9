/*
 * Lists point history entries, with ListAdapter diffing each submitted list through Callback. Each
 * row shows the entry's text, date, transaction title, an optional new tag and a signed amount
 * colored by pointType.
 */
package com.lanlania.app.feature.member.rewardcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanlania.app.R
import com.lanlania.app.data.PointHistory

class RewardPointHistoryAdapter :
    ListAdapter<PointHistory, RewardPointHistoryViewHolder>(Callback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardPointHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.reward_point_history_item, parent, false)
        return RewardPointHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RewardPointHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.content.text = item.content
        holder.binding.date.text = item.date
        holder.binding.amountTitle.text = item.tranTypeTitle
        holder.binding.ivNewTag.isVisible = item.isShowNewTag
        // Only pointType 1 (plus, e.g. an amount of 50 shown as "+50") and 2 (minus, shown as
        // "-50") set the amount; any other value leaves the text and color a recycled holder kept
        // from its previous item.
        when (item.pointType) {
            1 -> {
                holder.binding.amount.text = "+%s".format(item.pointAmount)
                holder.binding.amount.setTextColor(holder.plusColor)
            }
            2 -> {
                holder.binding.amount.text = "-%s".format(item.pointAmount)
                holder.binding.amount.setTextColor(holder.minusColor)
            }
        }
    }

    class Callback : DiffUtil.ItemCallback<PointHistory>() {
        override fun areItemsTheSame(oldItem: PointHistory, newItem: PointHistory): Boolean {
            // Rows are matched across lists by id.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PointHistory, newItem: PointHistory): Boolean {
            // Always false, so every matched row counts as changed and is rebound on each
            // submitList.
            return false
        }
    }
}
