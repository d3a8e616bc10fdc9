/*
 * Shows questions as rows with their titles and passes a tapped row's Question to questionOnClick.
 * ListAdapter diffs each submitted list with Callback, matching rows by id.
 */
package com.lanlania.app.feature.member.faq

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanlania.app.data.Question
import com.lanlania.app.databinding.QuestionViewHolderBinding

class QuestionAdapter :
    ListAdapter<Question, QuestionViewHolder>(Callback()) {

    /**
     * Optional; while it is null, taps do nothing.
     */
    var questionOnClick: QuestionCategoryAdapter.QuestionOnClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val binding =
            QuestionViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is attached once per holder at creation and reads adapterPosition at tap
        // time, so it follows whatever item the holder is bound to.
        return QuestionViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while the item is being removed or before layout, so
                // such a tap is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                questionOnClick?.onClick(getItem(adapterPosition))
            }
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
    }


    class Callback : DiffUtil.ItemCallback<Question>() {
        override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
            // Two questions count as the same row when their ids match, so an edited question
            // keeps its row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
            return false
        }
    }
}
