package com.lanlania.app.feature.member.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.databinding.MessageViewHolderBinding
import t0.f
import C0.A_2
import C0.h_2

class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = MessageViewHolderBinding.bind(view)
    /**
     * Built once per holder from the message_image_radius dimension, resolved to pixels.
     */
    val transformation = f(
        A_2(itemView.context.resources.getDimensionPixelSize(R.dimen.message_image_radius)), h_2()
    )
}
