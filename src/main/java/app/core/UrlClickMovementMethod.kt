/*
 * Sends taps on URLSpan links to a callback instead of the default link handling; all other
 * touches go to LinkMovementMethod.
 */
package app.core

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 攔截 SpannableString 點擊事件，對非 URLSpan（純文字連結）跳過的版本。
 */
class UrlClickMovementMethod(
    @JvmField val onUrlClick: (String) -> Unit
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Removing padding and adding scroll turns view coordinates into layout coordinates; a
            // tap at x=50 with 16 px left padding and no scroll looks up x=34.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val spans = buffer.getSpans(off, off, URLSpan::class.java)
            // Only the first span at the offset is used, and returning true consumes the lift.
            if (spans.isNotEmpty()) {
                val url = spans[0].url
                onUrlClick.invoke(url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
