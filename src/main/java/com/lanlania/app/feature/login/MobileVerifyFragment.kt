/*
 * Shows a code-entry screen for a mobile number passed in through the fragment arguments, and
 * wires its views to MobileVerifyViewModel. The arguments go to the view model first. Its LiveData
 * then drive the countdown text, the formatted number, error toasts and the finish event. A
 * coroutine asks for the first code one second after the view is created. Typed codes go to
 * verifyCode trimmed, and the finish event pops the screen and notifies onDismissCallback.
 */
package com.lanlania.app.feature.login

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanlania.app.R
import com.lanlania.app.databinding.LoginMobileVerifyFragmentBinding
import com.lanlania.app.feature.register.MobileVerifyViewModel
import com.lanlania.app.util.BaseFragment
import app.util.formatMobile
import app.core.ToastHelper
import com.lanlania.app.util.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileVerifyFragment : BaseFragment(R.layout.login_mobile_verify_fragment) {

    companion object {

        val KEY_MOBILE = "mobile"

        /**
         * Puts the number in the arguments under KEY_MOBILE; onViewCreated hands those arguments
         * to the view model through bindArguments.
         */
        fun newInstance(mobile: String): MobileVerifyFragment {
            val bundle = Bundle()
                .apply {
                    putString(KEY_MOBILE, mobile)
                }

            return MobileVerifyFragment()
                .apply {
                    arguments = bundle
                }
        }
    }

    private val binding: LoginMobileVerifyFragmentBinding by viewBinding(LoginMobileVerifyFragmentBinding::bind)
    /**
     * Empty extras mean the view model's factory gets none of the fragment's arguments by default,
     * so they reach it only through bindArguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private lateinit var viewModel: MobileVerifyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Extend the top bar below the status bar
        val params = binding.topBar.root.layoutParams as ConstraintLayout.LayoutParams
        // Height and top padding both grow by the status bar height, so a 56px bar under a 24px
        // status bar becomes 80px tall with its content starting 24px down.
        params.height = params.height + getStatusBarHeight()
        binding.topBar.root
            .setPadding(0, getStatusBarHeight(), 0, 0)
        binding.topBar.root.layoutParams = params

        binding.topBar.back.setOnClickListener(::onBackClick)
        binding.send.setOnClickListener(::onSendClick)

        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives the view,
        // while bindArguments runs again on every view creation.
        viewModel = ViewModelProvider(this)[MobileVerifyViewModel::class.java]
        viewModel.bindArguments(arguments)

        viewModel.getCountDownLiveData()
            .observe(viewLifecycleOwner) { countDown ->
                countDown?.let {
                    binding.countDown.text = countDown
                }
            }

        viewModel.getMobileLiveData()
            .observe(viewLifecycleOwner) {
                binding.mobile.text = it.formatMobile()
            }

        // Closes the screen only when takeOnce yields a value, then hands the verified login on
        // to the caller's callback.
        viewModel.inviteCodeFinishLiveData
            .observe(viewLifecycleOwner) { invite ->
                invite.takeOnce()
                    ?.let {
                        activity?.onBackPressed()
                        onDismissCallback?.onDissmiss()
                    }
            }

        // Failed resend and verify requests come as a toast message.
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let { message ->
                ToastHelper.showPlain(message)
            }
        }

        // Runs in the fragment's lifecycle scope rather than the view's, so each recreation of the
        // view schedules another resend.
        lifecycleScope.launch {
            // Request the code after a short wait
            delay(1000)
            viewModel.resend()
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onSendClick(view: View) {
        viewModel.verifyCode(
            binding.verifyCodeInput.text
                .toString()
                .trim()
        )

    }

    /**
     * With no callback set, the finish event only pops the screen.
     */
    var onDismissCallback: OnDismissCallback? = null
    interface OnDismissCallback {
        fun onDissmiss()
    }

}
