/*
 * Lists branches in a RecyclerView, diffing them by id. The row and pin listeners are attached
 * once per holder. When clicked, each one looks up its item from the holder's current adapter
 * position, so a recycled holder reports the branch it is showing now. A pin tap reports the
 * toggled state through BranchOnClick, flips the flag on the item itself, then submits a copy of
 * the list with that branch moved to the front. If branchOnClick is unset, row taps do nothing and
 * pin taps only reorder the list.
 */
package com.lanlania.app.feature.brand.branch

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.Branch
import com.lanlania.app.databinding.BranchViewHolderBinding

class BranchListAdapter : ListAdapter<Branch, BranchViewHolder>(Callback()) {
    var branchOnClick: BranchOnClick? = null
    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
        val branch = getItem(position)
        holder.binding.title.text = branch.name
        holder.binding.address.text = branch.address
        holder.binding.contact.text = branch.contact
        // Contact numbers that match the holder's pattern become tel: links. The movement method
        // set next is what makes those links respond to taps.
        Linkify.addLinks(holder.binding.contact, holder.taiwanPhonePattern, "tel:")
        holder.binding.contact.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.openTime.text =
            String.format("營業時間:%s", branch.openTime)
        // This mirrors isCollection, which handlePinClick changes directly on the list item.
        holder.binding.pin.isSelected = branch.isCollection
        // Glide.with(view) ties the load to that view. Loading into a recycled ImageView cancels
        // its earlier request, so an old image does not arrive late.
        Glide.with(holder.binding.image)
            .load(branch.thumbnailImageUrl)
            .transform(holder.transform)
            .into(holder.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.branch_view_holder, parent, false)
        val branchViewHolder = BranchViewHolder(BranchViewHolderBinding.bind(view))
        branchViewHolder.binding.root.setOnClickListener {
            handleItemClick(
                this,
                branchViewHolder,
                view
            )
        }
        branchViewHolder.binding.pin.setOnClickListener {
            handlePinClick(
                this,
                branchViewHolder,
                view
            )
        }
        return branchViewHolder
    }

    interface BranchOnClick {
        fun onClick(branch: Branch)
        fun onPin(isCollection: Boolean, id: String, name: String)
    }

    class Callback : DiffUtil.ItemCallback<Branch>() {
        override fun areItemsTheSame(oldItem: Branch, newItem: Branch): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Branch, newItem: Branch): Boolean {
            // This always returns false, so every item that keeps its id counts as changed and is
            // rebound after each diff. That rebind is what shows an isCollection flag flipped in
            // place.
            return false
        }
    }

    companion object {
        private fun handleItemClick(
            branchListAdapter: BranchListAdapter,
            branchViewHolder: BranchViewHolder,
            view: View?
        ) {
            // NO_POSITION occurs while a holder is being removed or not yet laid out, and the tap
            // is then dropped.
            if (branchViewHolder.adapterPosition == RecyclerView.NO_POSITION) return
            branchListAdapter.run {
                branchOnClick?.onClick(getItem(branchViewHolder.adapterPosition))
            }
        }

        // Toggles the pin state and moves the pinned branch to the top of the list
        private fun handlePinClick(
            branchListAdapter: BranchListAdapter,
            branchViewHolder: BranchViewHolder,
            view: View?
        ) {
            if (branchViewHolder.adapterPosition == RecyclerView.NO_POSITION) return
            branchListAdapter.run {
                branchOnClick?.let { onClick ->
                    val item = getItem(branchViewHolder.adapterPosition)
                    // onPin receives the new state before the item flips. For an unpinned branch
                    // it gets onPin(true, id, name), and isCollection then becomes true.
                    onClick.onPin(
                        !item.isCollection,
                        item.id,
                        item.name,
                    )
                    item.isCollection = !item.isCollection
                }
                // The reorder runs even when branchOnClick is unset.
                val branch = getItem(branchViewHolder.adapterPosition)
                // A new list instance is needed because ListAdapter ignores submitList with the
                // list it already holds. For example, pinning C in [A, B, C] submits [C, A, B].
                val branchListCopy = currentList.toMutableList()
                branchListCopy.remove(branch)
                branchListCopy.add(0, branch)
                submitList(branchListCopy)
                notifyItemChanged(branchViewHolder.adapterPosition)
            }
        }
    }
}
