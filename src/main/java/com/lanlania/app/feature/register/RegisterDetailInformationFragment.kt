/*
 * Collects a registrant's detail profile (name, gender, birthday, city and district, email,
 * address, invite code) and hands it to RegisterDetailInformationViewModel for checking and
 * registration. onViewCreated first sizes the top bar for the status bar and wires the listeners.
 * It then subscribes to the view model's LiveData, and only after that calls bindRegisterMeta and
 * fetchCityList, so their results reach observers that already exist. Choosing a city calls
 * fetchCityDistrict, whose result refills the district dropdown. The date picker writes into
 * birthdayInputLiveData, which echoes the date into the birthday field, and a finished
 * registration pushes MobileVerifyFragment.
 */
package com.lanlania.app.feature.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.lanlania.app.R
import com.lanlania.app.data.RegisterMeta
import com.lanlania.app.databinding.RegisterDetailInformationFragmentBinding
import com.lanlania.app.util.BaseFragment

import app.core.ToastHelper
import extensions.text
import com.lanlania.app.util.viewBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class RegisterDetailInformationFragment : BaseFragment(R.layout.register_detail_information_fragment) {

    private val binding by viewBinding(RegisterDetailInformationFragmentBinding::bind)
    private val viewModel by viewModels<RegisterDetailInformationViewModel>()

    /**
     * Returning CreationExtras.Empty hands a view-model factory none of the default extras, such
     * as the fragment arguments; the arguments reach the view model through bindRegisterMeta
     * instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // fragment 的 safearea 可以在這邊調整
            val params = topBar.root.layoutParams as ConstraintLayout.LayoutParams
            // The bar grows by the status-bar height and the same amount becomes top padding, so
            // its content keeps its old height below the status bar; e.g. a 56 px bar under a 24
            // px status bar becomes 80 px tall with 24 px of padding.
            params.height = getStatusBarHeight() + params.height
            topBar.root.setPadding(0, getStatusBarHeight(), 0, 0)
            topBar.root.layoutParams = params

            topBar.title.text = "註冊帳號"
            topBar.back.setOnClickListener(::onBackClick)

            listOf(name, birthday, place, district, email).forEach { it.markRequiredInRed() }
            listOf(placeInput, districtInput).forEach {
                // With no key listener the place and district fields cannot be typed into, so
                // their values come from the dropdown lists.
                it. keyListener = null
                it.threshold = 1
            }

            // 這個 view 是做 birth 欄位前面的小日期icon
            // 並且也是點擊欄位後 跳日期選單
            listOf(birthdayIcon, birthdayInput).forEach {
                it.setOnClickListener(::onBirthdayClick)
            }

            emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // This only updates the field's error while typing: blank text clears it, because
                // email is optional, and non-empty text goes through isEmailValid. onNextClick
                // repeats the check before registering.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val email = s.toString().trim()
                        val isValidEmail = email.isNotEmpty()

                        // 如果是合法的 email 則視 emailError 為無
                        if (isValidEmail) {
                            if (viewModel.isEmailValid(email)) {
                                binding.email.error = null
                            } else {
                                binding.email.error = "Email格式錯誤"
                            }
                            // 如果是空的 email, 則需要把 emailError 變為空
                        } else {
                            binding.email.error = null
                        }
                    }
                }
            })

            // 檢查是否顯示 name 欄位的警語
            nameInput.setOnFocusChangeListener(::onNameFocusChange)

            nextStep.setOnClickListener(::onNextClick)
        }

        // Navigation happens only when takeOnce yields a value. The pushed screen gets the meta
        // bound earlier plus the result's smsInterval and inviteCode.
        viewModel.registerFinishLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let {
                this@RegisterDetailInformationFragment.pushFragment(
                    MobileVerifyFragment.newInstance(
                        viewModel.registerMeta,
                        it.smsInterval,
                        it.inviteCode
                    )
                )
            }
        }
        viewModel.birthdayInputLiveData.observe(viewLifecycleOwner) {
            binding.birthdayInput.setText(it)
        }
        // Each new city list builds a fresh adapter, and the click listener reads the chosen city
        // from that same adapter by position, so the name sent to fetchCityDistrict matches the
        // list on screen.
        viewModel.cityListLiveData.observe(viewLifecycleOwner) {
            val adapterCity = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                it.toTypedArray()
            )
            binding.placeInput.setAdapter(adapterCity)
            binding.placeInput.setOnItemClickListener { adapterView, view, position, id ->
                val city = adapterCity.getItem(position).toString()
                viewModel.fetchCityDistrict(city)
            }
        }
        viewModel.districtListLiveData.observe(viewLifecycleOwner) {
            val adapterDistrict = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                it.toTypedArray()
            )
            binding.districtInput.setAdapter(adapterDistrict)
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // Only true and false are acted on, so a null value leaves the progress dialog as it
            // is.
            if (it == true) {
                showProgress(childFragmentManager)
            } else if (it == false) {
                dismissProgress()
            }
        }
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let {
                ToastHelper.showPlain(it)
            }
        }

        viewModel.nameErrorLiveData.observe(viewLifecycleOwner) {
            binding.name.error = it
        }
        viewModel.genderErrorLiveData.observe(viewLifecycleOwner) {
            binding.genderError.text = it
        }
        viewModel.birthErrorLiveData.observe(viewLifecycleOwner) {
            binding.birthday.error = it
        }
        viewModel.placeErrorLiveData.observe(viewLifecycleOwner) {
            binding.place.error = it
        }
        viewModel.districtErrorLiveData.observe(viewLifecycleOwner) {
            binding.district.error = it
        }
        viewModel.emailErrorLiveData.observe(viewLifecycleOwner) {
            binding.email.error = it
        }

        // These calls come after every observer is attached, so whatever they post reaches the
        // views.
        viewModel.bindRegisterMeta(arguments)
        viewModel.fetchCityList()
    }

    fun onBackClick(view: View) {
        // 返回上一頁
        activity?.onBackPressed()
    }

    fun onNextClick(view: View) {
        // Maps the checked radio button to a one-letter code. With no selection the id matches no
        // branch, so checkValid receives an empty gender.
        val gender = when (binding.gender.checkedRadioButtonId) {
            R.id.gender_female -> "F"
            R.id.gender_male -> "M"
            R.id.gender_secret -> "S"
            else -> ""
        }

        // checkValid is called before the email check below, so whatever it reports through its
        // error LiveData is shown even when that check returns early.
        val isValid = viewModel.checkValid(
            name = binding.nameInput.text(),
            gender = gender,
            birth = binding.birthdayInput.text(),
            place = binding.placeInput.text.toString().trim(),
            district = binding.districtInput.text.toString().trim(),
            email = binding.emailInput.text()
        )

        val email = binding.emailInput.text()

        // validate email
        if (email.isNotEmpty() && viewModel.isEmailValid(email).not()) {
            binding.email.error = "Email格式錯誤"
            return
        }

        if (isValid) {
            // Splits the yyyy/MM/dd text written by the date picker; e.g. "1990/05/07" gives
            // "1990", "05" and "07".
            val birthYear = binding.birthdayInput.text?.split("/")?.get(0).toString()
            val birthMonth = binding.birthdayInput.text?.split("/")?.get(1).toString()
            val birthDay = binding.birthdayInput.text?.split("/")?.get(2).toString()

            // province and city take the same trimmed place and district text that checkValid was
            // given.
            viewModel.register(
                name = binding.nameInput.text(),
                gender = gender,
                birthYear = birthYear,
                birthMonth = birthMonth,
                birthDay = birthDay,
                email = binding.emailInput.text(),
                province = binding.placeInput.text.toString().trim(),
                city = binding.districtInput.text.toString().trim(),
                street = binding.addressInput.text(),
                inviteCode = binding.redeemInput.text()
            )
        }
    }

    fun onBirthdayClick(view: View) {
        // Only days before today's UTC midnight can be picked, and the picker opens on today.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))

        val dialogFragment = MaterialDatePicker.Builder
            .datePicker()
            .setTitleText("請選擇生日")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .build()

        dialogFragment.show(parentFragmentManager, dialogFragment.toString())
        dialogFragment.addOnPositiveButtonClickListener { selection: Long? ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selection!!
            // Formatting in UTC keeps the chosen day. In a UTC-5 zone, 1990-05-07 00:00 UTC would
            // otherwise print as 1990/05/06.
            val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).run {
                // The picker's selection is midnight UTC of the chosen day.
                timeZone = TimeZone.getTimeZone("UTC")
                format(calendar.time)
            }

            // The value is set directly on the LiveData, and its observer in onViewCreated copies
            // it into birthdayInput.
            viewModel.birthdayInputLiveData.value = date
        }
    }

    /**
     * Gaining focus always hides the name hint. Losing focus shows it only while the field is
     * empty.
     */
    private fun onNameFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.nameHint.isVisible = false
        } else if (hasFocus.not()) {
            if (binding.nameInput.text.isNullOrEmpty()) {
                binding.nameHint.isVisible = true
            } else {
                binding.nameHint.isVisible = false
            }
        }
    }

    companion object {

        /**
         * The meta goes under the "meta" key, and onViewCreated passes the whole arguments bundle
         * to bindRegisterMeta.
         */
        fun newInstance(meta: RegisterMeta) = RegisterDetailInformationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("meta", meta)
            }
        }
    }
}
