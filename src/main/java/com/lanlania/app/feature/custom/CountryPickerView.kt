/*
 * Compound view that shows a country flag from bundled assets. Construction inflates its layout
 * into itself, indexes the country JSON asset by code into countryMap, and shows the
 * DEFAULT_COUNTRY flag; setCountry later swaps the flag. Flags are read from Images/<code>.png, so
 * every code shown needs such an asset.
 */
package com.lanlania.app.feature.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlania.app.IEat
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode
import com.lanlania.app.databinding.CountryPickerBinding
import java.io.InputStream

class CountryPickerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: CountryPickerBinding

    private val countryMap: HashMap<String, CountryCode> = hashMapOf()

    companion object {
        const val DEFAULT_COUNTRY = "TW"
    }

    init {
        // Inflated without attaching, then added by addView, so the layout becomes a child of this
        // view.
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.country_picker, this, false)

        addView(view)

        // binding must be set before loadImage runs below, since loadImage writes into
        // binding.image.
        binding = CountryPickerBinding.bind(view)

        initCountryCode()
        loadImage(DEFAULT_COUNTRY)
    }

    private fun initCountryCode() {
        val text =
            IEat.applicationContext().assets.open("countryCodes.json")
                .bufferedReader().use { it.readText() }

        val itemType = object : TypeToken<ArrayList<CountryCode>>() {}.type
        val list = Gson().fromJson(text, itemType) as ArrayList<CountryCode>

        list.forEach {
            // A duplicate code keeps the last entry from the list.
            countryMap[it.code] = it
        }
    }

    private fun loadImage(code: String) {
        val inputStream: InputStream = context.assets.open("Images/$code.png")
        val drawable: Drawable? = Drawable.createFromStream(inputStream, null)

        binding.image.setImageDrawable(drawable)

        inputStream.close()
    }

    fun setCountry(country: CountryCode) {
        loadImage(country.code)
    }
}
