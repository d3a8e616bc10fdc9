/*
 * Holds one pager page: a vertically scrolling list whose adapter is supplied later through
 * bindAdapter, plus an empty-state layout switched by emptyControl.
 */
package com.lanlania.app.feature.member.pointhistory

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.databinding.PointHistoryPageBinding
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration

class PointHistoryPage(view: View) : RecyclerView.ViewHolder(view) {
    val binding: PointHistoryPageBinding = PointHistoryPageBinding.bind(view)
    private val layoutManager: LinearLayoutManager
    private val itemDecoration: MarginItemDecoration

    init {
        layoutManager = LinearLayoutManager(view.context)
        val margin = view.context.resources.getDimensionPixelSize(R.dimen.default_margin)
        // Spaces the rows by the default_margin dimension along the vertical axis.
        itemDecoration = MarginItemDecoration(margin, RecyclerView.VERTICAL)

        binding.list.apply {
            layoutManager = this@PointHistoryPage.layoutManager
            addItemDecoration(itemDecoration)
        }
    }

    fun bindAdapter(adapter: PointHistoryAdapter) {
        // Called only from onCreateViewHolder; a page given no adapter keeps an empty list.
        binding.list.adapter = adapter
    }

    fun emptyControl(isEmpty: Boolean) {
        if (isEmpty) {
            // Visible only while the inner list is empty; otherwise removed from the layout
            // entirely.
            binding.emptyLayout.visibility = View.VISIBLE
        } else if (!isEmpty) {
            binding.emptyLayout.visibility = View.GONE
        }
    }
}
