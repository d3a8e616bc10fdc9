/*
 * Shows Transaction items as rows inflated from transaction_item and fills each row's text views
 * from one item. Callback identifies rows by id so that lists passed to submitList can be diffed
 * against the current one.
 */
package com.lanlania.app.feature.member.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanlania.app.R
import com.lanlania.app.data.Transaction
import java.text.DecimalFormat
import java.text.NumberFormat

class TransactionAdapter :
    ListAdapter<Transaction, TransactionViewHolder>(Callback()) {

    /**
     * Groups digits and shows no decimals, so 1234567 becomes "1,234,567". The separator follows
     * the default locale.
     */
    private val formatter: NumberFormat = DecimalFormat("###,###,###")

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = getItem(position)
        item?.apply {
            with(holder.binding) {
                transactionId.text = String.format("交易序號 %s", id)
                title.text = name
                // this@apply is needed because, inside with, the binding's views named content,
                // amount and date shadow the item's properties.
                content.text = this@apply.content
                amount.text = formatter.format(this@apply.amount)
                date.text = this@apply.date
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionViewHolder {
        return TransactionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.transaction_item,
                parent,
                false
            )
        )
    }

    class Callback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return false
        }

    }
}
