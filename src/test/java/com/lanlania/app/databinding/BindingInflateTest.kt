package com.lanlania.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.lanlania.app.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Inflates every binding's layout through the binding's own static inflate or bind, under the
 * app's theme, so a layout missing a view (or holding one of the wrong type) fails here. Bindings
 * that feature code builds by hand (no static members) are checked field by field.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    // Layouts whose names don't follow the binding class's name.
    private val layoutNames = mapOf(
        "RewardItemViewHolder" to "brand_item_card",
        "PointHistoryViewHolder" to "cell_point_history",
        "ChangeMobileMobileVerifyFragment" to "change_mobile__mobile_verify_fragment",
        "ExchangeViewHolder" to "exchange_list_item",
        "Guideline3Fragment" to "guideline_3_fragment",
        "RewardPointViewHolder" to "layout_reward_point",
        "NewsListModeViewHolder" to "new_list_view_holder",
        "NewsImageModeViewHolder" to "news_view_holder",
        "RewardPointHistoryViewHolder" to "reward_point_history_item",
        "TransactionViewHolder" to "transaction_item"
    )

    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val res = context.resources
        fun layout(name: String) = res.getIdentifier(name, "layout", context.packageName)
        fun snake(name: String) = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

        val dir = File(javaClass.getResource("BrandViewHolderBinding.class")!!.toURI()).parentFile
        val classes = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.lanlania.app.databinding." + it.removeSuffix(".class")) }
        assertEquals(129, classes.size)

        val failures = classes.mapNotNull { cls ->
            val base = cls.simpleName.removeSuffix("Binding")
            val name = layoutNames[base] ?: snake(base)
            runCatching {
                val inflate3 = cls.methods.find { it.name == "inflate" && it.parameterCount == 3 }
                val inflate1 = cls.methods.find { it.name == "inflate" && it.parameterCount == 1 }
                val bind = cls.methods.find { it.name == "bind" }
                val binding = when {
                    inflate3 != null -> inflate3.invoke(null, inflater, parent, false)
                    inflate1 != null -> inflate1.invoke(null, inflater)
                    bind != null -> bind.invoke(null, inflater.inflate(layout(name), parent, false))
                    else -> {
                        // Built by hand in feature code: every field's view must be in the layout.
                        val root = inflater.inflate(layout(name), parent, false)
                        cls.fields.filter { View::class.java.isAssignableFrom(it.type) }.forEach { f ->
                            val view = listOf(snake(f.name), f.name).map { res.getIdentifier(it, "id", context.packageName) }
                                .firstNotNullOfOrNull { id -> root.findViewById<View>(id) }
                            check(f.type.isInstance(view)) { "no ${f.type.simpleName} for ${f.name}" }
                        }
                        null
                    }
                }
                if (binding != null) (binding as ViewBinding).root
            }.exceptionOrNull()?.let { "${cls.simpleName} ($name): ${(it.cause ?: it)}" }
        }
        assertEquals("", failures.joinToString("\n"))

        // The second layout BrandViewHolderBinding binds, and the splash layout (no binding).
        BrandViewHolderBinding.bind(inflater.inflate(R.layout.brand_list_item_view, parent, false))
        inflater.inflate(R.layout.activity_splash, parent as ViewGroup, false)
    }
}
