/*
 * Holds one page of a paged transaction view: a vertical list set up once when the page is
 * created, and an empty-state layout that the caller shows or hides.
 */
package com.lanlania.app.feature.member.transaction

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.databinding.TransactionPageBinding
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration

class TransactionPage(view: View) : RecyclerView.ViewHolder(view) {
    val binding = TransactionPageBinding.bind(view)
    private val layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
    private val itemDecoration = MarginItemDecoration(
        view.context.resources.getDimensionPixelSize(R.dimen.viewHolde_padding),
        RecyclerView.VERTICAL
    )

    init {
        binding.list.layoutManager = layoutManager
        // Clearing the item animator makes list updates appear without change animations.
        binding.list.itemAnimator = null
        binding.list.addItemDecoration(itemDecoration)
    }

    fun bindAdapter(adapter: TransactionAdapter) {
        binding.list.adapter = adapter
    }

    /**
     * True shows the empty layout and false sets it to GONE, so it takes no space; the list's own
     * visibility is left as it is.
     */
    fun emptyControl(isEmpty: Boolean) {
        if (isEmpty)
            binding.emptyLayout.visibility = View.VISIBLE
        else if (!isEmpty)
            binding.emptyLayout.visibility = View.GONE
    }
}
