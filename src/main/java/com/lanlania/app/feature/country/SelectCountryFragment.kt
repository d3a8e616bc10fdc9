/*
 * Shows a scrollable list of country codes parsed from a bundled JSON asset. Once the view exists,
 * the list gets a vertical layout and its adapter, then the asset is parsed and submitted to the
 * adapter.
 */
package com.lanlania.app.feature.country

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode
import com.lanlania.app.databinding.SelectCountryFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class SelectCountryFragment : BaseFragment(R.layout.select_country_fragment) {
    private val binding: SelectCountryFragmentBinding by viewBinding(SelectCountryFragmentBinding::bind)

    private val countryCodeAdapter: CountryCodeAdapter = CountryCodeAdapter()

    /**
     * Assigned only by initCountryCode; reading it before that call throws because it is lateinit.
     */
    private lateinit var countryList: ArrayList<CountryCode>

    companion object {

        fun newInstance(): SelectCountryFragment {
            return SelectCountryFragment()
        }
    }

    private fun initCountryCode() {
        // The safe calls give null text when no context is attached; use closes the reader after
        // reading.
        val text = context?.applicationContext?.assets?.open("countryCodes.json")
            ?.bufferedReader().use { it?.readText() }

        // The anonymous subclass keeps the generic type, so Gson builds CountryCode items rather
        // than maps.
        val itemType = object : TypeToken<ArrayList<CountryCode>>() {}.type
        countryList = Gson().fromJson(text, itemType) as ArrayList<CountryCode>
    }

    /**
     * Empty extras mean view models get no arguments or saved-state data from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists only once the view does, so the list is set up here.
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = countryCodeAdapter

        initCountryCode()

        countryCodeAdapter.submitList(countryList)
    }
}
