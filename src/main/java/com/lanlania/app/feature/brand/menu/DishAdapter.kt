/*
 * Binds dishes into rows showing title, description, an optional price, link and shopping
 * indicators, a thumbnail and spicy icons. It sends row and image taps to a DishOnClick listener.
 * The Mode chosen at construction decides whether prices appear, and Combo mode always hides them.
 * A nested ItemDecoration draws a divider between visible rows.
 */
package com.lanlania.app.feature.brand.menu

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.Dish
import com.lanlania.app.databinding.DishViewHolderBinding

class DishAdapter(val mode: Mode = Mode.Dish) :
    ListAdapter<Dish, DishViewHolder>(Callback()) {

    sealed class Mode {
        object Dish : Mode()
        object Combo : Mode()
    }

    var dishOnClick: DishOnClick? = null

    override fun onBindViewHolder(holder: DishViewHolder, position: Int) {

        val dish = getItem(position)

        holder.binding.title.text = dish.title

        holder.binding.description.setText(dish.description)

        // In Dish mode a price of 120 shows "$120", while 0 hides the amount view. Visibility is
        // set in every branch because recycled holders may carry an earlier state.
        when (mode) {
            Mode.Dish -> {
                holder.binding.amount.visibility = View.VISIBLE

                if (dish.price == 0) {
                    holder.binding.amount.visibility = View.GONE
                } else {
                    holder.binding.amount.visibility = View.VISIBLE
                    holder.binding.amount.text = "$${dish.price}"
                }
            }
            Mode.Combo -> {
                holder.binding.amount.visibility = View.GONE
            }
        }

        if (dish.hasLink) {
            holder.binding.linkIndicator.visibility = View.VISIBLE
        } else if (dish.hasLink.not()) {
            holder.binding.linkIndicator.visibility = View.GONE
        }

        if (dish.canBuy) {
            holder.binding.shoppingIndicator.visibility = View.VISIBLE
        } else if (dish.canBuy.not()) {
            holder.binding.shoppingIndicator.visibility = View.GONE
        }

        Glide.with(holder.binding.image)
            .load(dish.thumbnailImageUrl)
            .transform(holder.transformation)
            .into(holder.binding.image)

        holder.setSpicy(dish.spicy)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishViewHolder {
        val holder =
            DishViewHolder(
                DishViewHolderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.dish_view_holder, parent, false)
                )
            )

        // Listeners are attached once per holder, so the dish is looked up from the holder's
        // current position at tap time rather than captured at bind. NO_POSITION, for example
        // while the row is being removed, makes the tap do nothing.
        holder.binding.root.setOnClickListener {
            dishOnClick?.let {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val dish = getItem(position)
                dishOnClick?.onClick(dish)
            }
        }

        holder.binding.image.setOnClickListener {
            dishOnClick?.let {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val dish = getItem(position)
                dishOnClick?.onImageClick(dish)
            }
        }

        return holder
    }

    interface DishOnClick {
        fun onClick(dish: Dish)
        fun onImageClick(dish: Dish)
    }

    class Callback : DiffUtil.ItemCallback<Dish>() {
        override fun areItemsTheSame(oldItem: Dish, newItem: Dish): Boolean =
            oldItem.id == newItem.id

        /**
         * This always returns false, so every item whose id matches is treated as changed and
         * rebound on each submitList.
         */
        override fun areContentsTheSame(oldItem: Dish, newItem: Dish): Boolean = false

    }

    class DishItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

        private var divider = ContextCompat.getDrawable(context, R.drawable.divider)

        /**
         * Draws a divider just below each visible child's bottom margin, spanning the parent's
         * width inside its padding. The last visible child gets no divider, and with zero or one
         * child nothing is drawn.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                val top = child.bottom + params.bottomMargin
                // A missing drawable gives zero height, and the null-safe calls then draw nothing.
                val bottom = top + (divider?.intrinsicHeight ?: 0)

                divider?.setBounds(left, top, right, bottom)

                divider?.draw(c)
            }
        }
    }
}
