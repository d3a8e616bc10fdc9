/*
 * Shows menu categories as a single-selection list. selectedPosition marks the highlighted row,
 * and each row's title isSelected flag follows it. A tap moves the highlight and then reports the
 * tapped category through categoryOnClick. Only the old and new positions are notified, so only
 * those two rows rebind.
 */
package com.lanlania.app.feature.brand.menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanlania.app.data.MenuCategory
import com.lanlania.app.databinding.MenuCategoryViewHolderBinding

class CategoryAdapter : ListAdapter<MenuCategory, MenuCategoryViewHolder>(Callback()) {

    /**
     * This is an adapter position, not a category id. It starts at 0, so the first row is
     * highlighted, and submitList does not change it.
     */
    var selectedPosition: Int = 0
    var categoryOnClick: CategoryOnClick? = null

    /**
     * For example, moving from row 3 back to 0 notifies rows 3 and 0, so the old highlight is
     * cleared and the first row is marked.
     */
    fun resetSelectedPosition() {
        val old = selectedPosition
        selectedPosition = 0
        notifyItemChanged(old)
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: MenuCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            title.text = item.name
            title.isSelected = position == selectedPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuCategoryViewHolder {
        val binding = MenuCategoryViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuCategoryViewHolder(binding).also { holder ->
            holder.binding.root.setOnClickListener {
                // NO_POSITION occurs while the holder is being removed or relaid out, so the tap
                // is ignored rather than indexing the list with -1.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val old = selectedPosition
                selectedPosition = holder.adapterPosition
                notifyItemChanged(old)
                notifyItemChanged(holder.adapterPosition)
                categoryOnClick?.onClick(getItem(holder.adapterPosition))
            }
        }
    }

    interface CategoryOnClick {
        fun onClick(category: MenuCategory)
    }

    class Callback : DiffUtil.ItemCallback<MenuCategory>() {
        override fun areItemsTheSame(oldItem: MenuCategory, newItem: MenuCategory): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MenuCategory, newItem: MenuCategory): Boolean {
            // Because this always returns false, every row whose id still matches is rebound on
            // each submitList, which refreshes its title and selection state.
            return false
        }
    }
}
