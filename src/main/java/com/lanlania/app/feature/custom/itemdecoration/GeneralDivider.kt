/*
 * Draws a divider drawable over a RecyclerView, beneath each attached child except the last. Each
 * divider is inset horizontally by the list's own padding plus an optional extra padding, which is
 * read once from a dimension resource when the decoration is built.
 */
package com.lanlania.app.feature.custom.itemdecoration

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R

class GeneralDivider(val context: Context, @DimenRes val horizontalPaddingDimenRes: Int? = null) :
    RecyclerView.ItemDecoration() {

    private var divider = ContextCompat.getDrawable(context, R.drawable.divider)
    private var horizontalPadding = 0

    init {
        horizontalPaddingDimenRes?.let {
            horizontalPadding = context.resources.getDimensionPixelOffset(it)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Both sides are inset the same way. For example, width 1080, zero list padding and
        // horizontalPadding 32 give left 32 and right 1048.
        val left = parent.paddingLeft + horizontalPadding
        val right = parent.width - parent.paddingRight - horizontalPadding

        // Draw a divider below every child except the last one
        0.until(parent.childCount - 1).forEach {
            // The loop covers only attached children, so the last visible child gets no divider
            // even if more items follow. With zero children, the range 0 until -1 is empty.
            val bottomMargin = (parent.getChildAt(it).layoutParams as RecyclerView.LayoutParams).bottomMargin
            val top = parent.getChildAt(it).bottom + bottomMargin
            // The height is the drawable's intrinsic height. If the drawable failed to load, every
            // divider call is skipped.
            val bottom = top + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }

}
