/*
 * Wraps one branch row's binding, plus helpers the adapter reuses on every bind: a Glide transform
 * that center-crops and rounds the corners of images, and a phone pattern used to link contact
 * numbers.
 */
package com.lanlania.app.feature.brand.branch

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanlania.app.R
import com.lanlania.app.databinding.BranchViewHolderBinding
import java.util.regex.Pattern

class BranchViewHolder(val binding: BranchViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val roundedCorners = RoundedCorners(
        itemView.context
            .resources.getDimensionPixelSize(R.dimen.space_15)
    )
    val transform = MultiTransformation(CenterCrop(), roundedCorners)
    /**
     * Matches two digits, a dash, four or three digits, a dash and four digits, as in
     * "02-1234-5678" or "02-123-4567".
     */
    val taiwanPhonePattern = Pattern.compile(
        "\\d{2}-\\d{4}-\\d{4}|" +
                "\\d{2}-\\d{3}-\\d{4}"
    )

}
