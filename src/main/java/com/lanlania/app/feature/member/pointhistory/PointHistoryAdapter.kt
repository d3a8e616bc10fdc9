/*
 * Binds point-history rows into cell_point_history views, and DiffUtil matches rows by id. For
 * each row, tranType decides what the content line shows, and pointType decides how the amount is
 * signed and coloured. Date, tranTypeTitle and the new-tag visibility are set on every bind.
 */
package com.lanlania.app.feature.member.pointhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanlania.app.R
import com.lanlania.app.data.PointHistory

class PointHistoryAdapter :
    ListAdapter<PointHistory, PointHistoryViewHolder>(Callback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointHistoryViewHolder {
        return PointHistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.cell_point_history,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(
        holder: PointHistoryViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        when (item.tranType) {
            1 -> {
                holder.binding.content.text = item.content.toString()
                holder.binding.content.isVisible = true
            }

            2 -> {
                holder.binding.content.text =
                    "${item.title}，${item.content}"
                // For tranType 2 the text is set even when the line is hidden; the line is visible
                // only if title is non-empty, whatever content holds.
                if (!item.title.isNullOrEmpty()) {
                    holder.binding.content.isVisible = true
                } else {
                    holder.binding.content.isVisible = false
                }

            }

            else -> {
                // Hiding here matters because recycled holders may still show content from an
                // earlier row.
                holder.binding.content.isVisible = false
            }
        }
        holder.binding.date.text = item.date
        holder.binding.amountTitle.text = item.tranTypeTitle

        holder.binding.ivNewTag.isVisible = item.isShowNewTag

        when (item.pointType) {
            1 -> {
                // pointType 1 adds a plus sign, so a pointAmount of 50 shows as +50 in plusColor;
                // pointType 2 prints the amount as given in minusColor.
                holder.binding.amount.text = "+%s".format(item.pointAmount)
                holder.binding.amount.setTextColor(holder.plusColor)

            }

            2 -> {
                holder.binding.amount.text = "%s".format(item.pointAmount)
                holder.binding.amount.setTextColor(holder.minusColor)
            }
        }
    }

    class Callback : DiffUtil.ItemCallback<PointHistory>() {
        override fun areItemsTheSame(
            oldItem: PointHistory,
            newItem: PointHistory
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PointHistory,
            newItem: PointHistory
        ): Boolean {
            // Always false, so DiffUtil treats every item with a matching id as changed and
            // rebinds it on each list submission.
            return false
        }
    }
}
