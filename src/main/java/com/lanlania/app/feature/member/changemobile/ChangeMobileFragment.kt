/*
 * Lets the member enter a new mobile number and a country dial code, then asks
 * ChangeMobileViewModel to submit them. Typing triggers a live empty check, and the next button
 * runs the full validation and submission. The fragment observes the view model's LiveData to show
 * the field error, show or hide a progress dialog, show error toasts, and open
 * ChangeMobileVerifyFragment with the submitted number once the change succeeds. Picking a country
 * updates both the picker view and the dial code held in selectedMobileCountryCode.
 */
package com.lanlania.app.feature.member.changemobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.ToastHelper
import extensions.text
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode
import com.lanlania.app.databinding.ChangeMobileFragmentBinding
import com.lanlania.app.feature.country.CountryPickerDialog
import com.lanlania.app.feature.country.OnCountrySelectListener
import com.lanlania.app.feature.member.changemobileverify.ChangeMobileVerifyFragment
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class ChangeMobileFragment : BaseFragment(R.layout.change_mobile_fragment) {

    private val binding by viewBinding(ChangeMobileFragmentBinding::bind)
    private val viewModel: ChangeMobileViewModel by viewModels()

    /**
     * Dial code sent when the picker is never used. It is stored as digits only, because the
     * picker strips the plus sign.
     */
    private var selectedMobileCountryCode: String = "886"

    /**
     * Returns empty creation extras, so the view model is built without the fragment's arguments
     * or default saved-state entries.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)

        binding.topBar.run {
            title.text = "變更電話"
            back.setOnClickListener { onBackClick(this@ChangeMobileFragment, it) }
        }

        binding.nextStep.setOnClickListener { onNextClick(this, it) }

        binding.picker.setOnClickListener { onPickerClick(this, it) }

        // Each edit re-checks the trimmed text, so the field error appears when the field is
        // emptied and clears as soon as text is entered.
        binding.mobileInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.checkMobileIsEmpty(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewModel.mobileInputErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.mobile.error = error
        }

        // takeOnce stops navigation from repeating when LiveData redelivers the same event to a
        // recreated view. The payload is the mobile string that editMobile wrapped, hence the
        // cast.
        viewModel.finishLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { mobile ->
                pushFragment(ChangeMobileVerifyFragment.newInstance(mobile as String))
            }
        }

        viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let(ToastHelper::showPlain)
        }

        // Only true or false act. A null value leaves the progress dialog as it is.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            when {
                it == true -> showProgress(childFragmentManager)
                it == false -> dismissProgress()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: ChangeMobileFragment, v: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun onNextClick(fragment: ChangeMobileFragment, v: View) {
            // Validation and submission both run in the view model. The fragment passes only the
            // raw input and the current dial code.
            fragment.viewModel.checkValidation(
                fragment.binding.mobileInput.text(), fragment.selectedMobileCountryCode
            )
        }

        @JvmStatic
        fun onPickerClick(fragment: ChangeMobileFragment, v: View) {
            CountryPickerDialog(object : OnCountrySelectListener {
                override fun onCountrySelect(code: CountryCode) {
                    fragment.binding.picker.setCountry(code)
                    // Removes the plus sign so the stored code matches the default's form, for
                    // example "+886" becomes "886".
                    fragment.selectedMobileCountryCode = code.dial_code.replace("+", "")
                }
            }).show(fragment.childFragmentManager, "CountryPickerDialog")
        }
    }
}
