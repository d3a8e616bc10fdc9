/*
 * Adds a fixed gap before every list item except the one at adapter position 0. The gap goes on
 * the left in horizontal lists and on the top in vertical ones.
 */
package com.lanlania.app.feature.custom.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(private val spaceSize: Int, private val orientation: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Any orientation value other than these two RecyclerView constants leaves all offsets at
        // zero.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.left = spaceSize
            }
            RecyclerView.VERTICAL -> {
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.top = spaceSize
            }
        }
    }
}
