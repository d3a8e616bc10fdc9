/*
 * Binds UserTicket items into recycled rows that show the title, brand, expiry text, thumbnail, a
 * send-as-gift button and a transfer label. Each row first takes the gift button's visibility and
 * enabled state from the ticket's own status. The adapter's constructor status then overrides
 * visibility for the whole list. Row and button clicks go to the optional UserTicketAction and are
 * resolved to the current item when the click happens.
 */
package com.lanlania.app.feature.ticket.userticket

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.data.UserTicket
import com.lanlania.app.databinding.UserTicketViewHolderBinding
import kotlinx.parcelize.Parcelize

/**
 * status is fixed at construction and sets the layout rules for every row this adapter binds.
 */
class UserTicketAdapter(private val status: Status) : ListAdapter<UserTicket, UserTicketViewHolder>(Callback()) {

    /**
     * While this is null, clicks on rows and gift buttons do nothing.
     */
    var userTicketAction: UserTicketAction? = null

    @Parcelize
    sealed class Status : Parcelable {
        object Available : Status()
        object Used : Status()
        object Transfered : Status()
        object Expired : Status()
    }

    class Callback : DiffUtil.ItemCallback<UserTicket>() {

        /**
         * Returning false for every pair makes DiffUtil treat each submitted list as all-new
         * items, so every row is removed, reinserted and rebound.
         */
        override fun areItemsTheSame(oldItem: UserTicket, newItem: UserTicket): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: UserTicket, newItem: UserTicket): Boolean {
            return false
        }
    }

    override fun onBindViewHolder(holder: UserTicketViewHolder, position: Int) {
        getItem(position).run {
            holder.binding.title.text = this.title
            holder.binding.expiredDate.text = String.format("使用期限:%s", this.expiredDate)
            holder.binding.brand.text = this.brand
            // This per-ticket setting runs first, and the when block below can replace the
            // button's visibility, but not its text or enabled state.
            if (this.status == Status.Available) {
                holder.binding.sendAsGift.visibility = View.VISIBLE
                if (this.isEnable) {
                    holder.binding.sendAsGift.isEnabled = true
                    holder.binding.sendAsGift.text = "我要轉贈"
                } else {
                    if (!this.isEnable) {
                        holder.binding.sendAsGift.isEnabled = false
                        holder.binding.sendAsGift.text = "不可轉贈"
                    }
                }
            } else {
                holder.binding.sendAsGift.visibility = View.GONE
            }

            Glide.with(holder.binding.image).load(this.thumbnailUrl).transform(holder.transformation).into(holder.binding.image)
            // The adapter's own status decides the layout, not the ticket's.
            when (this@UserTicketAdapter.status) {
                is Status.Available -> {
                    holder.binding.sendAsGift.visibility = View.VISIBLE
                    holder.binding.isSent.text = "轉贈券"
                    // The label appears only for tickets with a non-null transferorPhone; a null
                    // value hides it with GONE.
                    holder.binding.isSent.visibility = if (transferorPhone != null) View.VISIBLE else View.GONE
                }
                is Status.Used -> {
                    holder.binding.sendAsGift.visibility = View.GONE
                    holder.binding.isSent.visibility = View.GONE
                }
                is Status.Expired -> {
                    // Expired rows hide the button but keep the same label rule; Transfered
                    // matches no branch, so the settings made earlier in this method stand.
                    holder.binding.sendAsGift.visibility = View.GONE
                    holder.binding.isSent.text = "轉贈券"
                    holder.binding.isSent.visibility = if (transferorPhone != null) View.VISIBLE else View.GONE
                }
                else -> Unit
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserTicketViewHolder {
        val binding = UserTicketViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewholder = UserTicketViewHolder(binding)
        // Listeners are attached once per holder here rather than on each bind, so they must look
        // up the item at click time.
        binding.root.setOnClickListener {
            // The position is read at click time because the row may have moved since binding;
            // NO_POSITION, which occurs while the row is being removed or laid out, skips the
            // callback.
            val position = viewholder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                userTicketAction?.onClick(getItem(position))
            }
        }
        binding.sendAsGift.setOnClickListener {
            val position = viewholder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                userTicketAction?.onSendAsGift(getItem(position))
            }
        }
        return viewholder
    }


    interface UserTicketAction {
        fun onClick(ticket: UserTicket)
        fun onSendAsGift(ticket: UserTicket)
    }
}
