/*
 * Wraps one history row view in its generated binding and resolves two colors from the row's
 * context once, when the holder is created.
 */
package com.lanlania.app.feature.member.rewardcard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanlania.app.R
import com.lanlania.app.databinding.RewardPointHistoryViewHolderBinding

class RewardPointHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding = RewardPointHistoryViewHolderBinding.bind(view)

    val plusColor = view.context.getColor(R.color.favorousOnSurface)
    val minusColor = view.context.getColor(R.color.gray500)

}
