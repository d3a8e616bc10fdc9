/*
 * Keeps one banner item's view binding so the adapter reaches its image.
 */
package com.lanlania.app.feature.home

import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.BannerItemViewBinding

class BannerViewHolder(val binding:BannerItemViewBinding):RecyclerView.ViewHolder(binding.root)
