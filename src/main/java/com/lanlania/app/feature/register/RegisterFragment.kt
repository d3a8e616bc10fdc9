/*
 * Runs the account registration screen. It wires the top bar, the inputs, the country picker and
 * the agreement links to RegisterViewModel, and draws that model's LiveData back onto the views.
 * Password format is checked on every edit, and each field gets a stricter check when it loses
 * focus. The next-step button sends every input plus the chosen dial code for full validation. A
 * register meta result then pushes the detail-information screen.
 */
package com.lanlania.app.feature.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.RegisterFragmentBinding
import com.lanlania.app.feature.country.CountryPickerDialog
import com.lanlania.app.feature.country.OnCountrySelectListener
import com.lanlania.app.util.BaseFragment
import extensions.text
import com.lanlania.app.util.viewBinding

/**
 * 註冊帳號
 */
class RegisterFragment : BaseFragment(R.layout.register_fragment) {

    companion object {
        /**
         * Request code given with setTargetFragment when the agreement screen is pushed.
         */
        const val REQUEST_AGREE = 0
        fun newInstance() = RegisterFragment().apply {
            arguments = Bundle()
        }
    }

    private val binding: RegisterFragmentBinding by viewBinding(RegisterFragmentBinding::bind)

    private val viewModel: RegisterViewModel by viewModels()

    /**
     * Holds the dial code as digits without the plus sign, for example "+81" becomes "81". It
     * keeps "886" until a country is picked and is sent with the final validation.
     */
    var selectedMobileCountryCode = "886"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a pushed screen logs the view again.
        viewModel.screenView(ScreenView.Register.INSTANCE)
    }

    /**
     * Checks the box and sets the primary tint, undoing the null tint the checkbox observer may
     * have applied.
     */
    fun agree(){
        binding.run {
            agreementCheckbox.isChecked = true
            agreementCheckbox.buttonTintList = resources.getColorStateList(R.color.primary, activity?.theme)
        }
    }

    @SuppressLint("SetTextI18n")
    @Suppress("UNUSED_PARAMETER")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bar grows by the status bar height, and the top padding below uses the same amount.
        // Together they keep the bar's content area at its old size below the status bar; doing
        // only one would squash or shift it.
        binding.topBar.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height += getStatusBarHeight()
        }
        binding.topBar.root.setPadding(0, getStatusBarHeight(), 0, 0)

        binding.run {
            topBar.title.text = "註冊帳號"
            topBar.back.setOnClickListener(::onTopBarBackClick)
            backToLogin.setOnClickListener(::onLoginBackClick)
            picker.setOnClickListener(::onPickerClick)
            mobileInput.setOnFocusChangeListener(::onMobileFocusChanged)
            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Trimmed text goes to the format check on each change; the length and format
                    // tick boxes follow through their observers.
                    viewModel.checkFormat(s.toString().trim())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            passwordInput.setOnFocusChangeListener(::onPasswordFocusChanged)
            passwordCheckInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Only emptiness is checked while typing; the match check waits for focus
                    // loss.
                    viewModel.checkPasswordCheckIsEmpty(s.toString().trim())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            passwordCheckInput.setOnFocusChangeListener(::onPasswordCheckFocusChanged)
            // Both views share one handler that opens the agreement screen.
            listOf(agreementDetail, checkboxMask).forEach {
                it.setOnClickListener(::onAgreementDetailClick)
            }
            nextStep.setOnClickListener(::onNextStepClick)
        }

        viewModel.run {
            lengthValidationLiveData.observe(viewLifecycleOwner) {
                binding.lengthCheck.isChecked = it
            }

            formatValidationLiveData.observe(viewLifecycleOwner) {
                binding.formatCheck.isChecked = it
            }

            mobileInputErrorLiveData.observe(viewLifecycleOwner) {
                binding.mobile.error = it
            }

            passwordInputErrorLiveData.observe(viewLifecycleOwner) {
                binding.password.error = it
            }

            passwordCheckInputErrorLiveData.observe(viewLifecycleOwner) {
                binding.passwordCheck.error = it
            }

            registerMetaLiveData.observe(viewLifecycleOwner) {
                // takeOnce() gates the push; only a non-null result opens the detail screen with
                // that meta.
                it.takeOnce()?.let { registerMeta ->
                    pushFragment(RegisterDetailInformationFragment.newInstance(registerMeta))
                }
            }

            checkboxValidationLiveData.observe(viewLifecycleOwner) {
                // The explicit true and false comparisons mean a null value leaves the tint as it
                // is. The tint is cleared only when the flag is true and the box is still
                // unchecked.
                if (it == false) {
                    binding.agreementCheckbox.buttonTintList = resources.getColorStateList(R.color.primary, activity?.theme)
                } else if (it == true && binding.agreementCheckbox.isChecked == false) {
                    binding.agreementCheckbox.buttonTintList = null
                }
            }

            progressLiveData.observe(viewLifecycleOwner) {
                // A null value neither shows nor dismisses the progress dialog.
                if (it == true) {
                    showProgress(childFragmentManager)
                } else if (it == false) {
                    dismissProgress()
                }
            }

            nextStepEnabledLiveData.observe(viewLifecycleOwner) {
                binding.nextStep.isEnabled = it
            }
        }
    }

    private fun onTopBarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onLoginBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onPickerClick(view: View) {
        CountryPickerDialog(object : OnCountrySelectListener {
            override fun onCountrySelect(code: CountryCode) {
                binding.picker.setCountry(code)
                // Strips every "+" so the field matches the digits-only form of its default.
                selectedMobileCountryCode = code.dial_code.replace("+", "")
            }
        }).show(childFragmentManager, "CountryPickerDialog")
    }

    fun onMobileFocusChanged(view: View, hasFocus: Boolean) {
        // Validates only on focus loss, so no error shows while the user is typing.
        if (!hasFocus) {
            viewModel.checkMobileIsEmpty(binding.mobileInput.text.toString().trim())
        }
    }

    fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.checkPasswordFormat(binding.passwordInput.text.toString().trim())
        }
    }

    fun onPasswordCheckFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Only the confirmation text is passed here.
            viewModel.checkPasswordConfirmFormat(binding.passwordCheckInput.text.toString().trim())
        }
    }

    private fun onAgreementDetailClick(view: View) {
        pushFragment(AgreementFragment().apply {
            setTargetFragment(this@RegisterFragment, REQUEST_AGREE)
        })
    }

    private fun onNextStepClick(view: View) {
        binding.run {
            val mobile = mobileInput.text()
            val pw = passwordInput.text()
            val pwCheck = passwordCheckInput.text()
            // The agreement state is read at click time, so a box ticked through agree() counts.
            val isAgreementChecked = agreementCheckbox.isChecked
            // Every field is sent together, even ones already checked on focus loss, so the model
            // can judge the whole form at once.
            viewModel.checkValidation(mobile, pw, pwCheck, isAgreementChecked, selectedMobileCountryCode)
        }
    }
}
