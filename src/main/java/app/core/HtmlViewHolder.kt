/*
 * Base list adapter for subclasses that render HTML strings into a TextView, passing an
 * IEatImageGetter bound to that view as the image getter.
 */
package app.core

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.feature.custom.IEatImageGetter

abstract class HtmlViewHolder<T, VH : RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diffUtil) {
    fun showHtmlContent(tv: TextView, content: String) {
        // API 24 and later need a flags argument; legacy mode keeps the older overload's blank
        // lines between block elements, and the null tag handler skips unknown tags.
        tv.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, IEatImageGetter(tv.resources, tv), null)
        } else {
            Html.fromHtml(content, IEatImageGetter(tv.resources, tv), null)
        }
    }
}
