/*
 * Represents one row of a point history list. At construction the holder looks up its child views
 * into a binding and throws if any view is absent. It also stores two colors, taken from the
 * item's context, as public fields for whatever code fills the row.
 */
package com.lanlania.app.feature.member.pointhistory

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lanlania.app.R
import com.lanlania.app.databinding.PointHistoryViewHolderBinding

class PointHistoryViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    // Looks up every required child view and fails with the missing view's resource name.
    val binding: PointHistoryViewHolderBinding = run {
        // missingId is updated just before each lookup, so when a lookup returns null it still
        // names that view. For example, if date is absent, missingId is R.id.date when the
        // exception is thrown.
        var missingId = R.id.amount
        val amount = itemView.findViewById<TextView>(R.id.amount)
        if (amount != null) {
            missingId = R.id.amount_title
            val amountTitle = itemView.findViewById<TextView>(R.id.amount_title)
            if (amountTitle != null) {
                missingId = R.id.content
                val content = itemView.findViewById<TextView>(R.id.content)
                if (content != null) {
                    missingId = R.id.date
                    val date = itemView.findViewById<TextView>(R.id.date)
                    if (date != null) {
                        missingId = R.id.iv_new_tag
                        val ivNewTag = itemView.findViewById<ImageView>(R.id.iv_new_tag)
                        if (ivNewTag != null) {
                            missingId = R.id.ll_point_history_content
                            val llPointHistoryContent = itemView.findViewById<LinearLayout>(R.id.ll_point_history_content)
                            if (llPointHistoryContent != null) {
                                // The root view is cast to ConstraintLayout, so a layout with a
                                // different root type throws ClassCastException here rather than
                                // the missing-view exception.
                                return@run PointHistoryViewHolderBinding(
                                    itemView as ConstraintLayout, amount, amountTitle,
                                    content, date, ivNewTag, llPointHistoryContent
                                )
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after some lookup returned null. The resource name makes the
        // message readable.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both colors are looked up once per holder, at construction.
     */
    val plusColor: Int = itemView.context.getColor(R.color.favorousOnSurface)
    val minusColor: Int = itemView.context.getColor(R.color.gray500)

}
