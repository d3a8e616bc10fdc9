/*
 * Renders combo menu sections. Each MenuCategory row shows a "name description" header over a
 * nested DishAdapter that holds that category's dishes. The outer dishOnClick is copied into each
 * inner adapter on bind, so all dish taps reach one listener.
 */
package com.lanlania.app.feature.brand.menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.lanlania.app.data.MenuCategory
import com.lanlania.app.databinding.ComboMenuItemViewHolderBinding

class ComboMenuAdapter : ListAdapter<MenuCategory, ComboMenuItemViewHolder>(Callback()) {

    var dishOnClick: DishAdapter.DishOnClick? = null

    override fun onBindViewHolder(holder: ComboMenuItemViewHolder, position: Int) {
        getItem(position).apply {
            // A null name or description is printed as the text "null".
            holder.binding.title.text = String.format("%s %s", name, description)
            // If dishList is null, submitList clears the nested list instead of keeping the
            // previous section's dishes.
            holder.adapter.submitList(dishList)
            // The listener is copied on every bind, so changing dishOnClick later only reaches
            // rows once they are rebound.
            holder.adapter.dishOnClick = dishOnClick
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboMenuItemViewHolder {
        val binding = ComboMenuItemViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ComboMenuItemViewHolder(binding)
    }

    class Callback : DiffUtil.ItemCallback<MenuCategory>() {
        override fun areItemsTheSame(oldItem: MenuCategory, newItem: MenuCategory): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MenuCategory, newItem: MenuCategory): Boolean {
            return false
        }
    }
}
