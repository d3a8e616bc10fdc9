/*
 * Lets a user request a password reset by entering a mobile number with a country dial code and a
 * birthday, then hands those three values to ForgetPasswordViewModel. The fragment forwards typing
 * and button clicks to the view model and observes its LiveData to show field errors, a progress
 * indicator, toasts and a final confirm dialog. Birthday text comes back from the view model, so
 * the picker and the input field stay in step through birthdayInputLiveData.
 */
package com.lanlania.app.feature.login

import extensions.text
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode
import com.lanlania.app.databinding.ForgetPasswordFragmentBinding
import com.lanlania.app.feature.country.CountryPickerDialog
import com.lanlania.app.feature.country.OnCountrySelectListener
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding
import app.core.DialogUtils
import app.core.ToastHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ForgetPasswordFragment : BaseFragment(R.layout.forget_password_fragment) {

    companion object {

        /**
         * The argument key must match the one read in onViewCreated; a null URL is stored as-is
         * and later skips the background image load.
         */
        fun newInstance(loginImageUrl: String? = null): ForgetPasswordFragment {
            val args = Bundle()
            args.putString("loginImgUrl", loginImageUrl)
            val fragment = ForgetPasswordFragment()
            fragment.arguments = args
            return fragment
        }

    }

    private val binding by viewBinding(ForgetPasswordFragmentBinding::bind)
    private val viewModel by viewModels<ForgetPasswordViewModel>()
    /**
     * Holds the dial code without its plus sign, e.g. "+44" becomes "44"; the initial value is
     * used until a country is picked.
     */
    private var selectedMobileCountryCode: String = "886"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("loginImgUrl")?.let { loginImageUrl ->
            Glide.with(binding.root).load(loginImageUrl).centerCrop()
                .into(binding.background)
        }
        binding.close.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.nextStep.setOnClickListener {
            // Sends the raw field text as shown, and validation of empty fields is left to the
            // view model.
            viewModel.forgetPassword(
                binding.mobileInput.text(),
                binding.birthdayInput.text(),
                selectedMobileCountryCode
            )
        }
        binding.picker.setOnClickListener {
            CountryPickerDialog(object : OnCountrySelectListener {
                override fun onCountrySelect(country: CountryCode) {
                    binding.picker.setCountry(country)
                    // Strips every "+" so the stored code matches the digits-only format of the
                    // default value.
                    selectedMobileCountryCode = country.dial_code.replace("+", "")
                }
            }).show(childFragmentManager, "CountryPickerDialog")
        }
        // Each edit re-runs the empty check, so the error text clears or reappears while typing.
        binding.mobileInput.doAfterTextChanged { mobile ->
            viewModel.checkMobileIsEmpty(mobile.toString().trim())
        }
        binding.birthdayInput.doAfterTextChanged { birthday ->
            viewModel.checkBirthdayIsEmpty(birthday.toString().trim())
        }
        // One listener is shared by the birthday icon and the input field.
        val datePickerClickListener = View.OnClickListener {
            context?.let { ctx ->
                hideKeyboard(ctx, binding.root)
            }
            val builder = MaterialDatePicker.Builder.datePicker()
            val calendarConstraintBuilder = CalendarConstraints.Builder()
            // Blocks future days, so a birthday can be no later than today.
            calendarConstraintBuilder.setValidator(
                DateValidatorPointBackward.before(
                    MaterialDatePicker.todayInUtcMilliseconds()
                )
            )
            builder.apply {
                setTitleText("請選擇生日")
                setCalendarConstraints(calendarConstraintBuilder.build())
                setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            }
            val datePicker = builder.build()
            datePicker.show(parentFragmentManager, datePicker.toString())
            // The listener is added after show, which still works because it only fires on a later
            // button press.
            datePicker.addOnPositiveButtonClickListener { selection ->
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = selection
                val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                // The picker's selection is midnight UTC of the chosen day
                format.timeZone = TimeZone.getTimeZone("UTC")
                val currentDateString: String = format.format(calendar.time)
                // Setting this LiveData makes the observer below write the text into
                // birthdayInput, which then triggers the empty check through doAfterTextChanged.
                viewModel.birthdayInputLiveData.value = currentDateString
            }
        }
        listOf(binding.birthdayIcon, binding.birthdayInput).forEach {
            it.setOnClickListener(datePickerClickListener)
        }
        viewModel.mobileErrorLiveData.observe(viewLifecycleOwner) { errorText ->
            binding.mobile.error = errorText
        }
        viewModel.birthdayErrorLiveData.observe(viewLifecycleOwner) { errorText ->
            binding.birthday.error = errorText
        }
        viewModel.birthdayInputLiveData.observe(viewLifecycleOwner) { birthday ->
            binding.birthdayInput.setText(birthday)
        }
        viewModel.finishLiveData.observe(viewLifecycleOwner) { message ->
            val msg = message.takeOnce() as? String ?: return@observe
            context?.let { ctx ->
                DialogUtils.showConfirmDialog(
                    context = ctx,
                    title = "提示",
                    message = msg,
                    onPositiveClick = { di, _ ->
                        di.dismiss()
                        activity?.finish()
                    },
                ).apply {
                    // With cancelling and outside taps disabled, the positive button is the only
                    // way out, and it finishes the activity.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }.show()
            }
        }
        // Errors other than 108 and 110 come as a toast message.
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let { message ->
                ToastHelper.showPlain(message)
            }
        }
        // The value is a nullable Boolean: true shows progress, false hides it, and null leaves
        // the current state alone.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { show ->
            if (true == show) {
                showProgress(childFragmentManager)
            } else if (false == show) {
                dismissProgress()
            }
        }
    }
}
