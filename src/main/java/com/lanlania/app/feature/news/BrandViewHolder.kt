/*
 * Holds one brand row, binding its view once so the adapter reuses the title and check views.
 */
package com.lanlania.app.feature.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.BrandViewHolderBinding

class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val binding = BrandViewHolderBinding.bind(itemView)
}
