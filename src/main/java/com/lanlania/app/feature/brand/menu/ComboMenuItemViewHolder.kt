/*
 * Holds one combo section's nested vertical dish list, which is wired once at creation with its
 * own DishAdapter in Combo mode.
 */
package com.lanlania.app.feature.brand.menu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanlania.app.databinding.ComboMenuItemViewHolderBinding

class ComboMenuItemViewHolder(val binding: ComboMenuItemViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = DishAdapter(DishAdapter.Mode.Combo)

    init {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        // With no item animator, nested updates made during the parent's rebinds appear
        // immediately without change animations.
        binding.list.itemAnimator = null
        binding.list.addItemDecoration(DishAdapter.DishItemDecoration(binding.root.context))
    }
}
