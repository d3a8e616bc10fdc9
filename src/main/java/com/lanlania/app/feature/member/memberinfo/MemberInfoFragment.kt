/*
 * Shows and edits the member's profile by filling the inputs from the ViewModel's LiveData and
 * sending the edited fields back through save(). The city list feeds the place dropdown, and
 * picking a city loads that city's districts into the district dropdown. save() checks the e-mail,
 * turns the checked gender button into a one-letter code and passes every field to the ViewModel.
 * Coming back from the mobile or password screen reloads the data in onHiddenChanged, using the
 * password as it is stored now.
 */
package com.lanlania.app.feature.member.memberinfo

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.session.PreferenceHelper
import app.core.ToastHelper
import extensions.text
import com.lanlania.app.R
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.MemberInfoFragmentBinding
import com.lanlania.app.feature.member.changemobile.ChangeMobileFragment
import com.lanlania.app.feature.member.changepassword.ChangePasswordFragment
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

/**
 * The member's profile, opened with the password the member entered again ("pd"): name, gender,
 * e-mail, city, district and street can be edited and saved; mobile and password are changed on
 * their own screens, and the birthday is shown only.
 */
class MemberInfoFragment : BaseFragment(R.layout.member_info_fragment) {

    /**
     * The delegate drops the binding when the view is destroyed, so a recreated view gets a fresh
     * binding.
     */
    private val binding by viewBinding(MemberInfoFragmentBinding::bind)
    private val viewModel by viewModels<MemberInfoViewModel>()

    /**
     * The screen view is logged on every resume, not only on the first one.
     */
    override fun onResume() {
        super.onResume()
        viewModel.screenView(ScreenView.ProfileIndex.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.run {
            topBar.title.text = "會員資料"
            topBar.function.text = "儲存"
            topBar.back.setOnClickListener(MemberInfoClickListener(this@MemberInfoFragment, 0))
            mobileChange.setOnClickListener(MemberInfoClickListener(this@MemberInfoFragment, 1))
            topBar.function.setOnClickListener(MemberInfoClickListener(this@MemberInfoFragment, 2))
            passwordChange.setOnClickListener(MemberInfoClickListener(this@MemberInfoFragment, 3))

            // Mobile, password and birthday are not edited here.
            listOf(mobileInput, passwordInput, birthdayInput).forEach { it.isEnabled = false }
            // City and district are picked from their lists only.
            listOf(placeInput, districtInput).forEach {
                // With no key listener nothing can be typed, so the only possible value is an item
                // from the adapter set below.
                it.keyListener = null
                it.threshold = 1
            }
        }

        // Every emission overwrites whatever the member has typed in that input.
        viewModel.nameLivedata.observe(viewLifecycleOwner) { binding.nameInput.setText(it) }
        viewModel.genderLiveData.observe(viewLifecycleOwner) {
            // A code other than F, M or S leaves the radio group as it is.
            when (it) {
                "F" -> binding.gender.check(R.id.gender_female)
                "M" -> binding.gender.check(R.id.gender_male)
                "S" -> binding.gender.check(R.id.gender_secret)
            }
        }
        viewModel.mobileLivedata.observe(viewLifecycleOwner) { binding.mobileInput.setText(it) }
        viewModel.passwordLivedata.observe(viewLifecycleOwner) { binding.passwordInput.setText(it) }
        viewModel.emailLivedata.observe(viewLifecycleOwner) { binding.emailInput.setText(it) }
        viewModel.birthdayLiveData.observe(viewLifecycleOwner) { binding.birthdayInput.setText(it) }
        viewModel.addressLiveData.observe(viewLifecycleOwner) { binding.addressInput.setText(it) }
        // Passing false sets the text without filtering, so setting the value in code does not
        // open the dropdown.
        viewModel.provinceLiveData.observe(viewLifecycleOwner) { binding.placeInput.setText(it, false) }
        viewModel.cityLiveData.observe(viewLifecycleOwner) { binding.districtInput.setText(it, false) }

        // Each new city list builds a new adapter and registers a new click listener, which
        // replaces the previous one.
        viewModel.cityListLiveData.observe(viewLifecycleOwner) {
            val adapterCity = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                it.toTypedArray()
            )
            binding.placeInput.setAdapter(adapterCity)
            // Another city empties the district, whose list then follows the city.
            binding.placeInput.setOnItemClickListener { _, _, position, _ ->
                binding.districtInput.setText("", false)
                // The picked item is read back from the adapter and its text names the city whose
                // districts are loaded.
                viewModel.fetchCityDistrict(adapterCity.getItem(position).toString())
            }
        }
        viewModel.districtListLiveData.observe(viewLifecycleOwner) {
            binding.districtInput.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, it.toTypedArray())
            )
        }

        // A null value does nothing, because neither branch matches.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                showProgress(childFragmentManager)
            } else if (it == false) {
                dismissProgress()
            }
        }
        // takeOnce hands the event out a single time, so a recreated view does not show the toast
        // again. The payload is cast to String before it is shown.
        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let { message -> ToastHelper.showWithIcon(message as String) }
        }

        // The city list comes first: the member's districts are looked up in it when the data
        // arrives.
        viewModel.fetchCityList()
        // bindArguments reads the "pd" entry that newInstance stores in the arguments.
        viewModel.bindArguments(arguments)
    }

    /**
     * Back from the mobile or password change: the data is read again with the password as it is
     * stored now, so the new number shows.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The stored "pd" is preferred because it still holds the password after it is changed
        // elsewhere. When it is absent, the ViewModel's copy is used and may be null.
        val pd = PreferenceHelper.sharedPreferences("member")?.getString("pd", null) ?: viewModel.password
        // The data is reloaded only when the fragment becomes visible, not when it is hidden.
        if (!hidden) viewModel.bindArguments(bundleOf("pd" to pd))
    }

    private fun save() {
        val email = binding.emailInput.text()
        // An empty e-mail is allowed. A non-empty one must pass isEmailValid, or else the error is
        // shown on the field and nothing is saved.
        if (email.isNotEmpty() && !viewModel.isEmailValid(email)) {
            binding.email.error = "Email格式錯誤"
            return
        }
        // The error is cleared only when this check passes.
        binding.email.error = null
        // If no button is checked, the gender code becomes "".
        val gender = when (binding.gender.checkedRadioButtonId) {
            R.id.gender_female -> "F"
            R.id.gender_male -> "M"
            R.id.gender_secret -> "S"
            else -> ""
        }
        // The place input is sent as the province and the district input as the city.
        viewModel.save(
            name = binding.nameInput.text(),
            gender = gender,
            selectedProvince = binding.placeInput.text(),
            selectedCity = binding.districtInput.text(),
            street = binding.addressInput.text(),
            email = email
        )
    }

    companion object {
        fun newInstance(pd: String) = MemberInfoFragment().apply {
            arguments = Bundle().apply { putString("pd", pd) }
        }

        @JvmStatic
        fun onBackClick(fragment: MemberInfoFragment, view: View) {
            // Back works like the system back button on the host activity.
            fragment.activity?.onBackPressed()
        }

        @JvmStatic
        fun onMobileChangeClick(fragment: MemberInfoFragment, view: View) {
            fragment.pushFragment(ChangeMobileFragment())
        }

        @JvmStatic
        fun onSaveClick(fragment: MemberInfoFragment, view: View) {
            fragment.save()
        }

        @JvmStatic
        fun onPasswordChangeClick(fragment: MemberInfoFragment, view: View) {
            // The password screen opens only when the ViewModel has a password. Otherwise the
            // click does nothing.
            fragment.viewModel.password?.let {
                fragment.pushFragment(ChangePasswordFragment.newInstance(it).apply {
                    // Once changed, the screen closes back to the profile.
                    onDismissCallback = object : ChangePasswordFragment.OnDismissCallback {
                        override fun onDissmiss() = fragment.popFragment()
                    }
                })
            }
        }
    }
}
