/*
 * Runs a login screen in which the mobile and password fields turn the login button on only when
 * both hold non-blank text, and a country picker sets the dial code sent with each login. After
 * login() is called, the view model's LiveData streams choose the next step: show progress or
 * errors, push a change-password or mobile-verification fragment, or leave at once. Both pushed
 * fragments call jumpPageAfterLogin when they are dismissed. That method reads the "source"
 * argument from newInstance: with a source the host activity finishes with a result, and without
 * one MainActivity starts over a cleared task.
 */
package com.lanlania.app.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.LoginFragmentBinding
import com.lanlania.app.feature.country.CountryPickerDialog
import com.lanlania.app.feature.country.OnCountrySelectListener
import com.lanlania.app.feature.member.changepassword.ChangePasswordFragment
import com.lanlania.app.feature.register.RegisterFragment
import com.lanlania.app.util.BaseFragment
import app.core.Screen
import app.core.ToastHelper
import com.lanlania.app.util.viewBinding
import extensions.text

class LoginFragment : BaseFragment(R.layout.login_fragment) {

    companion object {
        fun newInstance(source: String? = null): LoginFragment {
            return LoginFragment().apply {
                // A null source is stored as an empty string, which jumpPageAfterLogin handles the
                // same way as having no source.
                arguments = bundleOf("source" to (source ?: ""))
            }
        }
    }

    private val viewModel: LoginViewModel by viewModels()
    private val binding by viewBinding(LoginFragmentBinding::bind)

    /**
     * Holds digits only, with no plus sign, and is sent with both login and checkMobileExist; it
     * stays "886" until a country is picked.
     */
    private var selectedMobileCountryCode = "886"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the text listeners are attached, so empty fields start with a disabled
        // button.
        updateLoginEnabled()

        // Keep the skip button clear of the status bar
        binding.skip.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += getStatusBarHeight()
        }

        listOf(binding.mobileInput, binding.passwordInput).forEach { et ->
            et.doAfterTextChanged { updateLoginEnabled() }
        }

        binding.registerButton.setOnClickListener { handleRegisterClick(it) }
        binding.picker.setOnClickListener { handlePickerClick(it) }
        binding.forgetPassword.setOnClickListener { handleForgetPasswordClick(it) }
        binding.loginButton.setOnClickListener { handleLoginClick(it) }
        // Typing a password clears the error that loginErrorLiveData put on the password layout.
        binding.passwordInput.doAfterTextChanged {
            binding.password.error = null
        }
        binding.skip.setOnClickListener { handleSkipClick(it) }

        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            // A null result from takeOnce falls to the empty else branch, so nothing is pushed or
            // opened; true sends the user through a password change before leaving the screen.
            when (it.takeOnce()) {
                true -> {
                    pushFragment(
                        ChangePasswordFragment.newInstance(binding.passwordInput.text.toString().trim())
                            .apply {
                                onDismissCallback = object :
                                    ChangePasswordFragment.OnDismissCallback {
                                    override fun onDissmiss() {
                                        jumpPageAfterLogin()
                                    }
                                }
                            }
                    )
                }

                false -> {
                    jumpPageAfterLogin()
                }

                else -> {}
            }
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    showProgress(childFragmentManager)
                }

                false -> {
                    dismissProgress()
                }

                else -> {
                }
            }
        }
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let { message ->
                ToastHelper.showPlain(message)
            }
        }
        // Empty error strings mark both layouts without adding text under them, since the message
        // goes to errorDisplay; the button is enabled again because handleLoginClick turned it
        // off.
        viewModel.loginErrorLiveData.observe(viewLifecycleOwner) {
            binding.errorDisplay.text = it
            binding.mobile.error = ""
            binding.password.error = ""
            binding.loginButton.isEnabled = true
        }
        viewModel.mobileNotExistLiveData.observe(viewLifecycleOwner) {
            // The message appears under the mobile layout, whether it came from checkMobileExist
            // or from login.
            binding.mobile.error = it
        }
        viewModel.getSystemImageLiveData().observe(viewLifecycleOwner) {
            // The background is left as it is when the response or its URL is null.
            it?.loginImgUrl?.let { loginImgUrl ->
                Glide.with(binding.background)
                    .load(loginImgUrl)
                    .centerCrop()
                    .into(binding.background)
            }
        }
        viewModel.needValidationLiveData.observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let { receiver ->
                binding.mobileInput.text?.clear()
                binding.passwordInput.text?.clear()
                pushFragment(MobileVerifyFragment.newInstance(mobile = receiver).apply {
                    onDismissCallback = object : MobileVerifyFragment.OnDismissCallback {

                        override fun onDissmiss() {
                            jumpPageAfterLogin()
                        }
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.screenView(ScreenView.Login.INSTANCE)
        // The button state is worked out again from the fields, so a disable from handleLoginClick
        // does not outlast a return to this screen while both fields are filled.
        updateLoginEnabled()
    }

    private fun updateLoginEnabled() {
        val mobile = binding.mobileInput.text?.toString()?.trim() ?: ""
        val password = binding.passwordInput.text?.toString()?.trim() ?: ""
        // Trimming means whitespace counts as empty; a password of "   " leaves the button
        // disabled.
        binding.loginButton.isEnabled = mobile.isNotEmpty() && password.isNotEmpty()
    }

    private fun handleRegisterClick(view: View) {
        pushFragment(RegisterFragment.newInstance())
    }

    private fun handleForgetPasswordClick(view: View) {
        // The background URL goes to the forget-password screen only when it has loaded; otherwise
        // that screen starts with no extras.
        val response = viewModel.getSystemImageLiveData().value
        val screen = Screen.ForgetPassword
        val imgUrl = response?.loginImgUrl
        if (response != null && imgUrl != null) {
            Bundle().apply {
                putString("loginImgUrl", imgUrl)
            }.let {
                startContainerActivity(screen, it)
            }
        } else {
            startContainerActivity(screen)
        }
    }

    private fun handleLoginClick(view: View) {
        context?.let { hideKeyboard(it, binding.loginButton) }
        // Stays disabled until a login error arrives, either field changes, or onResume runs.
        binding.loginButton.isEnabled = false
        viewModel.login(
            account = binding.mobileInput.text(),
            pd = binding.passwordInput.text(),
            mobileCountryCode = selectedMobileCountryCode
        )
    }

    private fun handleSkipClick(view: View) {
        // Opens the main activity without finishing this one.
        startActivity(Intent(context, MainActivity::class.java))
    }

    private fun jumpPageAfterLogin() {
        val intent = Intent(context, MainActivity::class.java)
        val source = arguments?.getString("source")
        // With a source such as "cart", RESULT_OK is set with "result" and "action" both equal to
        // "cart", and the host activity then finishes.
        if (!source.isNullOrEmpty()) {
            activity?.let {
                intent.apply {
                    putExtra("result", source)
                    putExtra("action", source)
                }
                it.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        } else {
            // With no source, CLEAR_TOP clears activities above an existing MainActivity, and this
            // activity is finished as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun handlePickerClick(view: View) {
        CountryPickerDialog(object : OnCountrySelectListener {
            override fun onCountrySelect(country: CountryCode) {
                binding.picker.setCountry(country)
                // A dial code of "+886" becomes "886", the form login expects.
                selectedMobileCountryCode = country.dial_code.replace("+", "")
                // Checks the mobile number again under the new country code; the result comes back
                // through mobileNotExistLiveData.
                viewModel.checkMobileExist(
                    account = binding.mobileInput.text(),
                    mobileCountryCode = selectedMobileCountryCode
                )
            }
        }).show(childFragmentManager, "CountryPickerDialog")
    }
}
