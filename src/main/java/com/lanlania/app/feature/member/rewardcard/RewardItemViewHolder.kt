/*
 * Binds a reward item row and builds one Glide transformation per holder that crops the image to
 * fill its view and then rounds its corners.
 */
package com.lanlania.app.feature.member.rewardcard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanlania.app.R
import com.lanlania.app.databinding.RewardItemViewHolderBinding

class RewardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = RewardItemViewHolderBinding.bind(itemView)

    private val roundedCorners: RoundedCorners = RoundedCorners(
        itemView.context.resources.getDimensionPixelSize(R.dimen.line_and_list_item_corner_size)
    )
    /**
     * CenterCrop runs before the rounding, so the corners are cut on the already cropped image.
     */
    val transformation = MultiTransformation(CenterCrop(), roundedCorners)
}
