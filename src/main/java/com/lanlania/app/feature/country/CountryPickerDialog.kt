/*
 * Presents a full-height bottom sheet that lists the countries from the bundled countryCodes.json
 * that also appear in SystemRepository.countries, and passes the picked one to the caller's
 * listener before closing. The caller supplies that listener through the one-argument constructor.
 * onCreate closes an instance built without one. onCreateView wires the list, the top bar and the
 * adapter callback. onViewCreated then loads and filters the codes, stretches the sheet to full
 * height and expands it. The back button closes the sheet without a choice.
 */
package com.lanlania.app.feature.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode
import com.lanlania.app.databinding.SelectCountryFragmentBinding
import com.lanlania.app.repository.remote.SystemRepository

class CountryPickerDialog() : BottomSheetDialogFragment() {

    /**
     * Only the one-argument constructor sets this, and reading it before it is set throws.
     */
    lateinit var onCountrySelectListener: OnCountrySelectListener

    // The system rebuilds a shown dialog after a restart through the empty constructor, without
    // what the caller gave: that one closes in onCreate.
    constructor(onCountrySelectListener: OnCountrySelectListener) : this() {
        this.onCountrySelectListener = onCountrySelectListener
    }

    private lateinit var binding: SelectCountryFragmentBinding

    /**
     * The adapter is created with the fragment, not the view, so it outlives view recreation. Its
     * callback is assigned again in every onCreateView.
     */
    private val countryCodeAdapter = CountryCodeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
        if (!::onCountrySelectListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localInflater = LayoutInflater.from(context)
        // With a null parent, the root's layout_ attributes from XML are not applied to the
        // inflated view.
        val localView = localInflater.inflate(R.layout.select_country_fragment, null, false)
        binding = SelectCountryFragmentBinding.bind(localView)
        binding.list.run {
            layoutManager = LinearLayoutManager(context)
            adapter = countryCodeAdapter
        }
        with(binding.topBar) {
            title.text = "選擇地區"
            back.setOnClickListener {
                dismiss()
            }
        }
        // The wrapper forwards the pick first and dismisses after, so the caller's callback runs
        // while the dialog is still showing.
        countryCodeAdapter.onCountrySelectListener = object : OnCountrySelectListener {
            override fun onCountrySelect(code: CountryCode) {
                onCountrySelectListener.onCountrySelect(code)
                dismiss()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only countries whose code appears among the countries' alpha2Code values are shown: a file with
        // codes A, B, C and a list with B gives just B. A null list shows nothing.
        val countryCodes = initCountryCode()
        val supportedCodes = SystemRepository.countries?.map { it.alpha2Code } ?: emptyList()
        val activeCodes = countryCodes.filter { code ->
            supportedCodes.contains(code.code)
        }
        countryCodeAdapter.submitList(activeCodes)
        // design_bottom_sheet is the container the Material bottom sheet dialog wraps content in.
        // A null window or a missing view makes the cast throw.
        val bottomSheet: FrameLayout = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val layoutParam = bottomSheet.layoutParams
        // MATCH_PARENT height together with STATE_EXPANDED below opens the sheet covering the full
        // height rather than at its peek height.
        layoutParam?.run { height = ViewGroup.LayoutParams.MATCH_PARENT }
        bottomSheet.layoutParams = layoutParam
        bottomSheet.setBackgroundColor(resources.getColor(R.color.white))
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    private fun initCountryCode(): ArrayList<CountryCode> {
        val jsonObjectString =
            context?.applicationContext?.assets?.open("countryCodes.json")
                ?.bufferedReader().use {
                    it?.readText()
                }

        // The TypeToken keeps the generic element type, so Gson builds CountryCode objects instead
        // of generic maps.
        val type = object : TypeToken<ArrayList<CountryCode>>() {}.type
        return Gson().fromJson<Any>(jsonObjectString, type) as ArrayList<CountryCode>
    }

    companion object {
        const val TAG: String = "CountryPickerDialog"
    }

}
