package app.core

import android.view.Gravity
import android.widget.Toast
import com.lanlania.app.IEat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Initializer that builds either a "yyyy/MM/dd" date format (kind 0)
 * or a short toast stretched horizontally (any other kind).
 */
class LazyFactory private constructor(private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            else -> IEat.instance.let {
                Toast(IEat.applicationContext()).apply {
                    duration = Toast.LENGTH_SHORT
                    setGravity(gravity or Gravity.FILL_HORIZONTAL, xOffset, 0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val DATE_FORMAT = LazyFactory(0)

        @JvmField
        val TOAST = LazyFactory(1)
    }
}
