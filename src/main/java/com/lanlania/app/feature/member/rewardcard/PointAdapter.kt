/*
 * Draws one stamp slot per point, up to maxPoint, for a reward card. Slots before point are shown
 * enabled without a number. Later slots are disabled and show their 1-based number. Any slot whose
 * number is in giftPoints switches to the gift icon with its text cleared.
 */
package com.lanlania.app.feature.member.rewardcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R

class PointAdapter(
    private val point: Int,
    private val maxPoint: Int,
    private val giftPoints: List<Int>?
) : RecyclerView.Adapter<RewardPointViewHolder>() {
    override fun getItemCount(): Int {
        return maxPoint
    }

    override fun onBindViewHolder(holder: RewardPointViewHolder, position: Int) {
        // Positions are 0-based and points are counted from 1: with point = 3, positions 0 to 2
        // are earned and position 3 shows "4".
        if (position < point) {
            holder.binding.image.isEnabled = true
            holder.binding.text.visibility = View.GONE
        } else {
            holder.binding.image.isEnabled = false
            holder.binding.text.visibility = View.VISIBLE
            holder.binding.text.text = "${position + 1}"
        }
        // Runs after the earned check so that a gift slot overrides the number text; an unearned
        // gift slot stays visible but shows empty text.
        if (giftPoints != null && giftPoints.contains(position + 1)) {
            holder.binding.image.setImageResource(R.drawable.ic_point_gift)
            holder.binding.text.text = ""
        } else {
            holder.binding.image.setImageResource(R.drawable.ic_levelbarpoint)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardPointViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_reward_point, parent, false)
        return RewardPointViewHolder(view)
    }
}
