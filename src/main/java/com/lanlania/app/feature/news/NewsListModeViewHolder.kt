/*
 * Holds a list-mode news row's view binding and a Glide RoundedCorners transformation whose radius
 * comes from a dimension resource.
 */
package com.lanlania.app.feature.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.databinding.NewsListModeViewHolderBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class NewsListModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = NewsListModeViewHolderBinding.bind(itemView)

    /**
     * The radius is read once per holder from the item view's context, so every bind can reuse it.
     */
    val roundedCorners = RoundedCorners(itemView.context.resources.getDimensionPixelSize(R.dimen.space_quad_half))
}
