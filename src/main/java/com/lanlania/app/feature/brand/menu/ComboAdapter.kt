/*
 * Binds combos into cards that show the title, description, per-person price, total price and a
 * thumbnail. Glide loads the thumbnail using the holder's transformation. Each holder sets its
 * click listeners once and reads its adapter position at tap time, so recycled holders report the
 * right combo. Taps on the card and on the image go to separate ComboOnClick callbacks.
 */
package com.lanlania.app.feature.brand.menu

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lanlania.app.data.Combo
import com.lanlania.app.databinding.ComboViewHolderBinding

class ComboAdapter : ListAdapter<Combo, ComboViewHolder>(Callback()) {

    var comboOnClick: ComboOnClick? = null

    override fun onBindViewHolder(holder: ComboViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            title.text = item.title
            description.text = item.description
            // %d needs an integral value such as Int or Long, otherwise String.format throws at
            // runtime. It also formats with the default locale.
            pricePerPerson.text = String.format("%d元/人", item.pricePerPerson)

            // A Kotlin "$" followed by "%" does not start a template, so the dollar sign is
            // printed literally before the number.
            amount.text = String.format("$%d", item.price)

            item.apply {
                // Glide.with(image) ties the request to the view's lifecycle. into(image) replaces
                // any earlier request on a recycled view, so an older thumbnail does not land in a
                // reused card.
                val requestBuilder: RequestBuilder<Drawable> = Glide.with(image)
                    .load(thumbnailImageUrl)
                    .transform(holder.transformation)
                requestBuilder.into(image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
        val binding = ComboViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ComboViewHolder(binding).apply {
            binding.root.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                comboOnClick?.onClick((getItem(adapterPosition)))
            }
            // Because the image has its own click listener, taps on it are consumed there and do
            // not also fire the card's onClick.
            binding.image.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                comboOnClick?.onImageClick(getItem(adapterPosition))
            }
        }
    }

    interface ComboOnClick {
        fun onClick(item: Combo)
        fun onImageClick(item: Combo)
    }

    class Callback : DiffUtil.ItemCallback<Combo>() {
        override fun areItemsTheSame(oldItem: Combo, newItem: Combo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Combo, newItem: Combo): Boolean {
            // This always returns false, so matching combos are rebound and their images are
            // reloaded on every submitList.
            return false
        }
    }
}
