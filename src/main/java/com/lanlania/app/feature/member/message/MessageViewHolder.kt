/*
 * Keeps the view binding for one message row and a Glide transformation that combines rounded
 * corners, sized in pixels from message_image_radius, with a center crop; both are built once for
 * each holder.
 */
package com.lanlania.app.feature.member.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.databinding.MessageViewHolderBinding
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = MessageViewHolderBinding.bind(view)
    val transformation = MultiTransformation(
        RoundedCorners(itemView.context.resources.getDimensionPixelSize(R.dimen.message_image_radius)), CenterCrop()
    )
}
