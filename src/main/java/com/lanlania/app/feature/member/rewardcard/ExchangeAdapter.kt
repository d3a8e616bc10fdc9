/*
 * Lists exchange items with title, duration, point cost and a rounded thumbnail, and forwards taps
 * to a single listener. Click handlers are attached once per holder and look up the item by the
 * holder's position at tap time, so recycled rows report what they now show. The listener is also
 * read at tap time, so it can be set after attaching.
 */
package com.lanlania.app.feature.member.rewardcard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.ExchangeItem

class ExchangeAdapter: ListAdapter<ExchangeItem, ExchangeViewHolder>(Callback()) {

    var exchangeOnClick: ExchangeItemOnClick? = null

    override fun onBindViewHolder(holder: ExchangeViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
        holder.binding.duration.text = item.duration
        // Example: a cost of 5 is shown as "5枚".
        holder.binding.needPointValue.text = "%d枚".format(item.cost)
        Glide.with(holder.binding.image)
            .load(item.thumbnail)
            .transform(holder.roundedCorners)
            .into(holder.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.exchange_list_item, parent, false)
        val holder = ExchangeViewHolder(view)
        holder.binding.root.setOnClickListener {
            exchangeOnClick?.let {
                val pos = holder.adapterPosition
                // NO_POSITION occurs while a row is being removed or not yet laid out; such taps
                // are dropped.
                if (pos != RecyclerView.NO_POSITION) it.onClick(getItem(pos))
            }
        }
        // The button has its own listener, so a tap on it calls onExchange, not onClick.
        holder.binding.exchange.setOnClickListener {
            exchangeOnClick?.let {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) it.onExchange(getItem(pos))
            }
        }
        return holder
    }

    /**
     * Both checks return false, so each submitted list is diffed as every old row removed and
     * every new row inserted.
     */
    class Callback: DiffUtil.ItemCallback<ExchangeItem>(){
        override fun areItemsTheSame(oldItem: ExchangeItem, newItem: ExchangeItem): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: ExchangeItem, newItem: ExchangeItem): Boolean {
            return false
        }
    }


    interface ExchangeItemOnClick{
        fun onClick(item: ExchangeItem)
        fun onExchange(item: ExchangeItem)
    }

}
