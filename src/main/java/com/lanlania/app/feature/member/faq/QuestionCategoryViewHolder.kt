/*
 * Holds one category row and gives each holder its own QuestionAdapter, attached to the row's
 * nested list when the holder is created.
 */
package com.lanlania.app.feature.member.faq

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.QuestionCategoryViewHolderBinding

class QuestionCategoryViewHolder(val binding: QuestionCategoryViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = QuestionAdapter()

    init {
        // With no item animator, the nested list changes without animation when a row is rebound.
        binding.list.itemAnimator = null
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
    }

}
