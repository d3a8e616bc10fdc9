/*
 * Drives a set of transaction pages, each position owning its inner TransactionAdapter from
 * adapterMap. New data enters through submitMore, and the outer item is then rebound so its empty
 * state refreshes. Scrolling a page to its bottom asks moreListener for more data for that page.
 */
package com.lanlania.app.feature.member.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.data.Transaction
import com.lanlania.app.feature.callback.BackToHomeListener

class TransactionPageAdapter :
    ListAdapter<List<Transaction>, TransactionPage>(CallBack()) {
    var backToHomeListener: BackToHomeListener? = null
    var moreListener: MoreListener? = null
    /**
     * Only keys 0 to 3 exist; other positions get no inner adapter and are skipped.
     */
    val adapterMap = hashMapOf<Int, TransactionAdapter>()

    init {
        adapterMap[0] = TransactionAdapter()
        adapterMap[1] = TransactionAdapter()
        adapterMap[2] = TransactionAdapter()
        adapterMap[3] = TransactionAdapter()
    }

    /**
     * notifyItemChanged runs after the inner diff is applied, so onBindViewHolder reads the new
     * currentList.
     */
    fun submitMore(transactions: List<Transaction>, position: Int) {
        val adapter = adapterMap[position] ?: return
        adapter.submitList(transactions) {
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: TransactionPage, position: Int) {
        val adapter = adapterMap[position] ?: return
        holder.emptyControl(adapter.currentList.isEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionPage {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.transaction_page, parent, false)
        return TransactionPage(view).apply {
            binding.backToHome.setOnClickListener {
                backToHomeListener?.onClick()
            }

            // Request the next page once the list is scrolled to its bottom
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) being false means the list is at its end, and dy > 0
                    // limits this to downward scrolls, which leaves out layout passes where dy is
                    // 0.
                    if (!rv.canScrollVertically(1) && dy > 0) {
                        moreListener?.fetchMore(false, adapterPosition)
                    }
                }
            })
            val adapter = adapterMap[viewType] ?: return@apply
            bindAdapter(adapter)
        }
    }

    /**
     * One view type per position stops holders from being reused across positions, which keeps the
     * inner adapter bound in onCreateViewHolder matched to its page.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class CallBack : DiffUtil.ItemCallback<List<Transaction>>() {
        override fun areItemsTheSame(old: List<Transaction>, new: List<Transaction>): Boolean {
            return false
        }

        override fun areContentsTheSame(old: List<Transaction>, new: List<Transaction>): Boolean {
            return true
        }
    }

    interface MoreListener {
        fun fetchMore(isSameOrder: Boolean, position: Int)
    }
}
