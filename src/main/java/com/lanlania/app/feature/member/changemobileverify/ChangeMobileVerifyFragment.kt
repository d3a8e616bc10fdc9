/*
 * Runs the screen that checks a verification code for a mobile number. The fragment hands its
 * arguments to the ViewModel and forwards the entered code or a resend request to it. It then
 * draws the ViewModel's LiveData: the countdown text, the mobile number, one-shot toasts, the
 * progress dialog and whether the resend button shows. Every observer is tied to
 * viewLifecycleOwner, so it stops when the view is destroyed.
 */
package com.lanlania.app.feature.member.changemobileverify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lanlania.app.R
import com.lanlania.app.databinding.ChangeMobileMobileVerifyFragmentBinding
import com.lanlania.app.util.BaseFragment
import app.core.ToastHelper
import com.lanlania.app.util.viewBinding

class ChangeMobileVerifyFragment() : BaseFragment(R.layout.change_mobile__mobile_verify_fragment) {
    private val binding: ChangeMobileMobileVerifyFragmentBinding by viewBinding(ChangeMobileMobileVerifyFragmentBinding::bind)
    private val viewModel: ChangeMobileVerifyViewModel by viewModels()

    companion object {
        val KEY_MOBILE = "mobile"

        // Stores the number under KEY_MOBILE in the fragment's arguments, which onViewCreated
        // later passes to the ViewModel through bindArguments.
        fun newInstance(mobile: String) : ChangeMobileVerifyFragment {
            val bundle = Bundle().apply {
                putString(KEY_MOBILE, mobile)
            }
            val fragment = ChangeMobileVerifyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.title.text = "會員資料"
        binding.topBar.back.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.send.setOnClickListener {
            // Trims the input, so a code typed as " 1234 " is sent as "1234".
            viewModel.verifyCode(binding.verifyCodeInput.text.toString().trim())
        }
        binding.resend.setOnClickListener {
            viewModel.resend()
        }
        // Called before the observers are attached, so the mobile observer gets whatever value
        // bindArguments sets.
        viewModel.bindArguments(arguments)
        viewModel.countDownLiveData.observe(viewLifecycleOwner) {
            binding.countDown.text = it
        }
        viewModel.mobileLiveData.observe(viewLifecycleOwner) {
            binding.mobile.text = it
        }
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
            // A toast shows only when takeOnce returns a non-null message, so a redelivered event
            // that yields null shows nothing.
            it.takeOnce()?.let { message ->
                ToastHelper.showPlain(message)
            }
        }
        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let { message ->
                ToastHelper.showWithIcon(message as String)
            }
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // The progress dialog is hosted in childFragmentManager, which ties it to this
                // fragment.
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
            }
        }
        // Called after the countdown observer is attached, and only while the ViewModel has not
        // yet produced a countdown value, so a recreated view reuses the running timer.
        if (viewModel.countDownLiveData.value == null) {
            viewModel.startTimer()
        }
        viewModel.resendVisibilityLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.resend.visibility = View.VISIBLE
                // GONE also frees the button's layout space, unlike INVISIBLE.
                false -> binding.resend.visibility = View.GONE
            }
        }
    }
}
