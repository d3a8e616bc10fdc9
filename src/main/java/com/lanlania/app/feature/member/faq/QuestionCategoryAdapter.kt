/*
 * Shows FAQ categories as collapsible rows, each with its own nested question list. Tapping a
 * header flips isExpand on the category object itself, rebinds that row, and reports the new state
 * through questionOnClick. Binding shows or hides the nested list and sets the indicator's
 * selected state from isExpand. Set questionOnClick before rows are bound, because it reaches the
 * nested adapters only in onBindViewHolder.
 */
package com.lanlania.app.feature.member.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.data.Question
import com.lanlania.app.data.QuestionCategory
import com.lanlania.app.databinding.QuestionCategoryViewHolderBinding

class QuestionCategoryAdapter : ListAdapter<QuestionCategory, QuestionCategoryViewHolder>(Callback()) {

    var questionOnClick: QuestionOnClick? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): QuestionCategoryViewHolder {
        val viewHolder = QuestionCategoryViewHolder(
            QuestionCategoryViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // The listener is attached once per holder, so it reads adapterPosition at click time;
        // recycled holders may show a different category by then.
        viewHolder.binding.layout.setOnClickListener { v ->
            val position = viewHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val category = getItem(position)
            category.isExpand = !category.isExpand
            this@QuestionCategoryAdapter.notifyItemChanged(viewHolder.adapterPosition)
            questionOnClick?.onExpand(category.isExpand,category)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: QuestionCategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.binding.title.text = category.title
        holder.adapter.submitList(category.questionList)
        // Re-assigned on every bind so that question taps inside the nested list reach the same
        // listener as category expansions.
        holder.adapter.questionOnClick = questionOnClick
        if (category.isExpand) {
            holder.binding.list.visibility = View.VISIBLE
        } else {
            holder.binding.list.visibility = View.GONE
        }
        holder.binding.indicator.isSelected = category.isExpand
    }

    /**
     * Categories are matched by id.
     */
    class Callback : DiffUtil.ItemCallback<QuestionCategory>() {

        override fun areItemsTheSame(
            oldItem: QuestionCategory,
            newItem: QuestionCategory
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: QuestionCategory,
            newItem: QuestionCategory
        ): Boolean {
            // Returning false makes every matched category count as changed, so each submitted
            // list rebinds all rows, including any isExpand values flipped in place.
            return false
        }
    }

    interface QuestionOnClick {
        fun onClick(question: Question)
        fun onExpand(isExpanded:Boolean,category: QuestionCategory)
    }
}
