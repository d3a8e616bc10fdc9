/*
 * Wraps one point row view in its generated binding, created once when the holder is built.
 */
package com.lanlania.app.feature.member.rewardcard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanlania.app.databinding.RewardPointViewHolderBinding

class RewardPointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = RewardPointViewHolderBinding.bind(view)
}
