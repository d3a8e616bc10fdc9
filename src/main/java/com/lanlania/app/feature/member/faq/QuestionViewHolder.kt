/*
 * Holds a single question row's view binding.
 */
package com.lanlania.app.feature.member.faq

import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.QuestionViewHolderBinding

class QuestionViewHolder(val binding: QuestionViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root)
