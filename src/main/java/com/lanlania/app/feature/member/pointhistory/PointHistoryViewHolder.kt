package com.lanlania.app.feature.member.pointhistory

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lanlania.app.databinding.PointHistoryViewHolderBinding

/**
 * Holds the looked-up child views and two colours, all resolved once when the holder is created.
 */
class PointHistoryViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    // Looks up every required child view and fails with the missing view's resource name.
    val binding: PointHistoryViewHolderBinding = run {
        // Set before each lookup, so the error names the first view that is absent, not a later
        // one.
        var missingId = 2131361874
        val firstText = itemView.findViewById<TextView>(2131361874)
        if (firstText != null) {
            missingId = 2131361875
            val secondText = itemView.findViewById<TextView>(2131361875)
            if (secondText != null) {
                missingId = 2131361975
                val thirdText = itemView.findViewById<TextView>(2131361975)
                if (thirdText != null) {
                    missingId = 2131361999
                    val fourthText = itemView.findViewById<TextView>(2131361999)
                    if (fourthText != null) {
                        missingId = 2131362175
                        val icon = itemView.findViewById<ImageView>(2131362175)
                        if (icon != null) {
                            missingId = 2131362199
                            val container = itemView.findViewById<LinearLayout>(2131362199)
                            if (container != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException instead of the missing-view error.
                                return@run PointHistoryViewHolderBinding(
                                    itemView as ConstraintLayout, firstText, secondText,
                                    thirdText, fourthText, icon, container
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Read once per holder, so binding an item needs no resource lookups.
     */
    val plusColor: Int = itemView.context.getColor(2131099685)
    val minusColor: Int = itemView.context.getColor(2131100470)

}
