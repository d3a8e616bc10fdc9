/*
 * Wraps an image-mode news row and binds its views once, when the holder is created.
 */
package com.lanlania.app.feature.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.NewsImageModeViewHolderBinding

class NewsImageModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = NewsImageModeViewHolderBinding.bind(itemView)
}
