/*
 * Wraps the layout-four binding root as a RecyclerView row holder; its body keeps the binding and
 * sets up nothing else.
 */
package com.lanlania.app.feature.ticket.layoutviewholder

import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.TicketLayout4ViewHolderBinding
import com.lanlania.app.feature.callback.TicketLayoutAction

class TicketLayout4ViewHolder(val binding: TicketLayout4ViewHolderBinding, ticketLayoutAction: TicketLayoutAction?) : RecyclerView.ViewHolder(binding.root) {
}
