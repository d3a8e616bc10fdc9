/*
 * Auto-complete text field with black text whose suggestions never open from typing, because
 * enoughToFilter always reports false.
 */
package com.lanlania.app.feature.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class IEatAutoCompleteTextView(context: Context, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(context, attrs, 0) {

    init {
        setTextColor(Color.BLACK)
    }

    override fun enoughToFilter(): Boolean {
        return false
    }
}
