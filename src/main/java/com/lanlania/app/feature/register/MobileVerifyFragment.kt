/*
 * Runs the mobile verification step of registration. The fragment wires its buttons to
 * MobileVerifyViewModel, passes the view model its arguments bundle, and renders the LiveData the
 * view model publishes: the mobile number, countdown text, resend visibility, a progress dialog
 * and error toasts. When an invite-code result arrives, success starts MainActivity on a cleared
 * task. Failure opens a dialog that cannot be dismissed, which either saves a newly typed code or
 * skips straight to MainActivity. newInstance builds the bundle that bindArguments later receives.
 */
package com.lanlania.app.feature.register

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.RegisterMeta
import com.lanlania.app.databinding.DialogInviteCodeBinding
import com.lanlania.app.util.BaseFragment

import com.lanlania.app.util.viewBinding

import app.core.ToastHelper

class MobileVerifyFragment : BaseFragment(R.layout.register_mobile_verify_fragment) {
    private val binding by viewBinding(RegisterMobileVerifyBinder)

    private val viewModel: MobileVerifyViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            topBar.root.apply {
                // Extend the top bar below the status bar
                val params = layoutParams as ConstraintLayout.LayoutParams
                // The status bar height is added to the bar's height and also used as top padding,
                // so the content keeps its original height below the inset; for example, a 56 bar
                // with a 24 status bar becomes 80 tall with 24 top padding.
                params.height = getStatusBarHeight() + params.height
                setPadding(0, getStatusBarHeight(), 0, 0)
                layoutParams = params
            }
            topBar.title.text = "註冊帳號"
            topBar.back.setOnClickListener {
                activity?.onBackPressed()
            }
            send.setOnClickListener {
                // The typed code is trimmed first, so leading and trailing spaces never reach
                // verification.
                viewModel.verifyCode(binding.verifyCodeInput.text.toString().trim())
            }
            resend.setOnClickListener {
                viewModel.resend()
            }
        }
        // The arguments are handed over before any observer attaches.
        viewModel.bindArguments(arguments)
        // ViewModel LiveData Observe Start
        viewModel.getMobileLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.mobile.text = it
            }
        }
        viewModel.getCountDownLiveData().observe(viewLifecycleOwner) {
            binding.countDown.text = it
        }
        // A null value leaves the resend button's current visibility unchanged.
        viewModel.resendVisibilityLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.resend.isVisible = true
                false -> binding.resend.isVisible = false
                else -> Unit
            }
        }
        // Only a non-null result from takeOnce acts, and true and false lead to different paths.
        viewModel.inviteCodeFinishLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { succeeded ->
                when {
                    succeeded -> { // 進入主頁
                        // finishAffinity finishes this activity and the ones below it with the
                        // same affinity before MainActivity starts, so pressing back cannot return
                        // to registration.
                        activity?.finishAffinity()
                        startActivity(Intent(context, MainActivity::class.java))
                    }
                    succeeded.not() -> {
                        context?.let { context ->
                            val dialogLayoutBinding =
                                DialogInviteCodeBinding.inflate(layoutInflater)
                            // Both the builder and the created dialog are set as non-cancellable,
                            // and touches outside are ignored, so the two buttons are the only
                            // exits.
                            MaterialAlertDialogBuilder(context)
                                .setView(dialogLayoutBinding.root)
                                .setCancelable(false)
                                .setPositiveButton("確定") { dialog, _ ->
                                    dialog.dismiss()
                                    // The trimmed code from the dialog's input goes back to the
                                    // view model for another attempt.
                                    viewModel.saveInviteCode(
                                        dialogLayoutBinding.input.text.toString().trim(),
                                    )
                                }
                                .setNegativeButton("取消") { dialog, _ ->
                                    dialog.dismiss()
                                    activity?.finishAffinity()
                                    startActivity(Intent(context, MainActivity::class.java))
                                }
                                .create()
                                .apply {
                                    setCanceledOnTouchOutside(false)
                                    setCancelable(false)
                                }
                                .show()
                        }
                    }
                    else -> Unit
                }
            }
        }
        // A null value is ignored, and the progress dialog is shown through the child fragment
        // manager.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                true -> {
                    showProgress(childFragmentManager)
                }
                false -> {
                    dismissProgress()
                }
                else -> Unit
            }
        }
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { message ->
                ToastHelper.showPlain(message)
            }
        }
        // ViewModel LiveData Observe End
    }

    companion object {
        fun newInstance(
            meta: RegisterMeta,
            smsInterval: Int,
            inviteCode: String,
        ): MobileVerifyFragment {
            return MobileVerifyFragment().apply {
                arguments =
                    Bundle().apply {
                        // These keys form the contract with the code that reads the bundle passed
                        // to bindArguments.
                        putParcelable("meta", meta)
                        putInt("smsInterval", smsInterval)
                        putString("inviteCode", inviteCode)
                    }
            }
        }
    }
}
