/*
 * Wraps a menu category row's view binding for a RecyclerView and adds no behaviour.
 */
package com.lanlania.app.feature.brand.menu

import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.MenuCategoryViewHolderBinding

class MenuCategoryViewHolder(val binding: MenuCategoryViewHolderBinding)
    : RecyclerView.ViewHolder(binding.root)
