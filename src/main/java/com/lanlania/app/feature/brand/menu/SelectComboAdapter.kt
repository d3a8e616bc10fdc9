/*
 * Shows Combo items as a single-choice list, with a check mark on the selected row. A click clears
 * isSelect on the item at selectedPosition, sets it on the clicked item, redraws both rows and
 * passes the clicked item to comboOnClick. Binding reads isSelect to show or hide the check, and
 * it also writes selectedPosition, so the index follows whichever row was last bound as marked.
 */
package com.lanlania.app.feature.brand.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.data.Combo
import com.lanlania.app.databinding.SelectComboViewHolderBinding

class SelectComboAdapter() : ListAdapter<Combo, SelectComboViewHolder>(Callback()) {

    var comboOnClick: ComboOnClick? = null
    /**
     * Starts at 0 before any item is marked; the itemCount check in the click handler skips
     * clearing when that index is past the end of the current list.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectComboViewHolder {
        val binding =
            SelectComboViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectComboViewHolder(binding).apply {
            binding.root.setOnClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Move the selection mark from the previously selected item to the clicked one
                if (selectedPosition < itemCount) {
                    // The flag is changed on the Combo object itself, so the change persists in
                    // the submitted list as well as on screen.
                    getItem(selectedPosition).isSelect = false
                    notifyItemChanged(selectedPosition)
                }
                getItem(adapterPosition).apply {
                    isSelect = true
                    selectedPosition = adapterPosition
                    notifyItemChanged(adapterPosition)
                    comboOnClick?.onClick(this)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: SelectComboViewHolder, position: Int) {
        getItem(position).apply {
            holder.binding.title.text = title
            if (isSelect) {
                holder.binding.check.visibility = View.VISIBLE
                // A list submitted with an item already marked moves the index here once that row
                // is bound, so the next click clears the right item.
                selectedPosition = position
            } else if (!isSelect) {
                holder.binding.check.visibility = View.GONE
            }
        }
    }

    class Callback : DiffUtil.ItemCallback<Combo>() {
        override fun areItemsTheSame(oldItem: Combo, newItem: Combo) =
            oldItem.id == newItem.id

        /**
         * Returning false means every item whose id survives a submitList is rebound, so flags
         * changed in place are redrawn.
         */
        override fun areContentsTheSame(oldItem: Combo, newItem: Combo) =
            false
    }

    interface ComboOnClick {
        fun onClick(combo: Combo)
    }
}
