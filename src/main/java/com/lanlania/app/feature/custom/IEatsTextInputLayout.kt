/*
 * Text input layout that switches its box outline between error and normal styles each time the
 * error is set.
 */
package com.lanlania.app.feature.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.lanlania.app.R

class IEatsTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    override fun setError(error: CharSequence?) {
        super.setError(error)

        // Null clears the error and restores the default stroke width and black outline; any other
        // value, even empty text, gives the error width and red outline.
        if (error == null) {
            setBoxStrokeWidthResource(R.dimen.mtrl_textinput_default_box_stroke_width)
            setBoxStrokeColorStateList(ContextCompat.getColorStateList(context, R.color.black)!!)
        } else {
            setBoxStrokeWidthResource(R.dimen.mtrl_textinput_error_box_stroke_width)
            setBoxStrokeColorStateList(ContextCompat.getColorStateList(context, R.color.red)!!)
        }
    }
}
