/*
 * Holds the bound views for one transaction row and a formatter for its timestamp.
 */
package com.lanlania.app.feature.member.transaction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.databinding.TransactionViewHolderBinding
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = TransactionViewHolderBinding.bind(view)
    /**
     * Formats as year/month/day followed by 24-hour hours:minutes.
     */
    val dateFormatter = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
}
