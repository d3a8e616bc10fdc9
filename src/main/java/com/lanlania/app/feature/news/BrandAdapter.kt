/*
 * Shows brands as a single-choice list: a row tap moves the isSelect flag from the previous brand
 * to the tapped one, reports it through OnBrandSelectListener, and redraws every row so only the
 * flagged brand shows its check mark.
 */
package com.lanlania.app.feature.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.data.Brand

class BrandAdapter : ListAdapter<Brand, BrandViewHolder>(DiffCallback()) {
  class DiffCallback : DiffUtil.ItemCallback<Brand>() {
    override fun areItemsTheSame(oldItem: Brand, newItem: Brand): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Brand, newItem: Brand): Boolean {
      // Always reports a change, so each row whose id survives a submitList is rebound rather than
      // left as drawn.
      return false
    }
  }

  private var brandSelector: OnBrandSelectListener? = null

  fun setBrandSelector(brandSelectListener: OnBrandSelectListener) {
    this.brandSelector = brandSelectListener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.brand_view_holder, parent, false)
    val vh = BrandViewHolder(view)
    vh.binding.root.setOnClickListener {
      // Skips taps on a row that is being removed or not yet laid out, where getItem would have no
      // valid position.
      if (vh.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
      selectedBrand?.isSelect = false
      val brand = getItem(vh.adapterPosition)
      brand.isSelect = true
      brandSelector?.onBrandSelect(brand)
      selectedBrand = brand
      // Rebinds all rows because both the old and the new selected rows change.
      notifyDataSetChanged()
    }

    return vh
  }

  private var selectedBrand: Brand? = null

  override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
    val brand = getItem(position)
    holder.binding.title.text = brand.name
    if (brand.isSelect) {
      // Picks up a brand that arrives already flagged, so the next tap clears it.
      selectedBrand = brand
      holder.binding.check.isVisible = true
    } else if (!brand.isSelect) {
      holder.binding.check.isGone = true
    }
  }
}
