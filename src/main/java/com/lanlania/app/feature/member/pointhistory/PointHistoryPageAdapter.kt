/*
 * Drives the point-history pager: each outer item is one page's list, but the page draws its rows
 * from its own PointHistoryAdapter kept in adapterMap under the page index. submitList sets how
 * many pages exist, and submitMore fills one page's adapter, then rebinds that page so its empty
 * state follows. Each page reports reaching its bottom through moreListener.
 */
package com.lanlania.app.feature.member.pointhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.data.PointHistory
import com.lanlania.app.feature.callback.BackToHomeListener

class PointHistoryPageAdapter : ListAdapter<List<PointHistory>, PointHistoryPage>(Callback()) {
    interface MoreListener {
        fun fetchMore(reset: Boolean, index: Int)
    }
    /**
     * Only key 0 is filled, in init, so submitMore for any other index does nothing.
     */
    val adapterMap = hashMapOf<Int, PointHistoryAdapter>()
    var backToHomeListener: BackToHomeListener? = null
    var moreListener: MoreListener? = null

    init {
        adapterMap[0] = PointHistoryAdapter()
    }

    fun submitMore(list: List<PointHistory>, index: Int) {
        adapterMap[index]?.apply {
            // Refresh the page once the inner list has been committed
            val callback = Runnable { this@PointHistoryPageAdapter.notifyItemChanged(index) }
            submitList(list, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointHistoryPage {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.point_history_page, parent, false)
        val holder = PointHistoryPage(view)

        holder.binding.backToHome.setOnClickListener {
            backToHomeListener?.onClick()
        }

        holder.binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom edge and dy > 0 limits this to
                // downward scrolls, so upward movement never asks for more.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    moreListener?.fetchMore(false, holder.adapterPosition)
                }
            }
        })

        // With the view type equal to position, page 1 of a two-page list looks up key 1, finds
        // nothing and gets no adapter.
        adapterMap[viewType]?.let {
            holder.bindAdapter(it)
        }
        return holder
    }

    override fun onBindViewHolder(holder: PointHistoryPage, position: Int) {
        adapterMap[position]?.let {
            // Reads the inner adapter's list, not the outer item, so the empty layout follows rows
            // given through submitMore.
            holder.emptyControl(isEmpty = it.currentList.isEmpty())
        }
    }

    // Each page uses its position as view type so it gets its own inner adapter
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class Callback : DiffUtil.ItemCallback<List<PointHistory>>() {
        override fun areItemsTheSame(oldItem: List<PointHistory>, newItem: List<PointHistory>): Boolean {
            // Both checks return false, so DiffUtil treats every page as new and each submitList
            // replaces and rebinds all of them.
            return false
        }

        override fun areContentsTheSame(oldItem: List<PointHistory>, newItem: List<PointHistory>): Boolean {
            return false
        }
    }
}
