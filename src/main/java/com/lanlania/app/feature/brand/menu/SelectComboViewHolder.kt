/*
 * Holds the generated binding for one combo row so the adapter can set its title and check mark.
 */
package com.lanlania.app.feature.brand.menu

import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.SelectComboViewHolderBinding

class SelectComboViewHolder(val binding: SelectComboViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
