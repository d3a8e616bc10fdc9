/*
 * Supplies drawables for images in HTML shown in a TextView. getDrawable returns an empty
 * placeholder at once and starts a Glide bitmap load. When the bitmap arrives, it is wrapped,
 * sized to the screen width less 150 pixels with its aspect ratio kept, and placed in the
 * placeholder. The text is then set again on the main thread so the view draws the image.
 */
package com.lanlania.app.feature.custom

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IEatImageGetter(private val res: Resources, private val htmlTextView: TextView) : Html.ImageGetter {

    override fun getDrawable(url: String): Drawable {
        val holder = BitmapDrawablePlaceHolder(res, null)

        Glide.with(htmlTextView.context).asBitmap().load(url)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val drawable = BitmapDrawable(res, resource)
                    val width = getScreenWidth() - 150
                    // Height follows the aspect ratio: a 1000x500 bitmap on a 1080-pixel screen
                    // gives width 930 and height 930 / 2.0 = 465.
                    val height = (width / (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)).toInt()
                    drawable.setBounds(10, 20, width, height)

                    holder.setDrawable(drawable)
                    holder.setBounds(10, 20, width, height)

                    GlobalScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            // Re-set the text so the view redraws with the loaded image
                            htmlTextView.text = htmlTextView.text
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        return holder
    }

    /**
     * Draws nothing until setDrawable supplies the loaded image, then passes each draw to it.
     */
    class BitmapDrawablePlaceHolder(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
        private var drawable: Drawable? = null
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }
    }

    /**
     * Screen width in pixels, independent of the TextView's own width.
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
