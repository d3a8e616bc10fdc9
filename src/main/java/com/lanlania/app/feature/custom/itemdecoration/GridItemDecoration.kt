/*
 * Spaces grid cells so the gaps between columns are equal, and adds a top gap to every row but the
 * first. The column is the adapter position modulo spanCount.
 */
package com.lanlania.app.feature.custom.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(val spanCount: Int, val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val column = parent.getChildAdapterPosition(view) % spanCount

        // With spanCount 3 and spacing 30, the columns get left/right of 0/20, 10/10 and 20/0, so
        // each inner gap is 30.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount

        if (parent.getChildAdapterPosition(view) >= spanCount)
            outRect.top = spacing
    }
}
