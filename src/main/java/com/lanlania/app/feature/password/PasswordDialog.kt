/*
 * Shows a full-height bottom sheet where the user confirms their identity by typing a password or
 * by passing a biometric check, and hands the accepted password to a PasswordConfirmListener. The
 * send button passes the trimmed input to PasswordDialogViewModel.send. The dialog observes the
 * view model's error, progress and finish LiveData, and on finish it calls confirm and then
 * dismisses. In onViewCreated, checkBiometricEnable is called last, after biometricPrompt and
 * promptInfo exist, because the showBiometric observer uses both.
 */
package com.lanlania.app.feature.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanlania.app.R
import com.lanlania.app.databinding.PasswordDialogBinding
import com.lanlania.app.util.BaseBottomSheetDialogFragment
import app.core.ToastHelper
import app.session.PreferenceHelper
import java.util.concurrent.Executor

class PasswordDialog() : BaseBottomSheetDialogFragment() {
    /**
     * Set only by the one-argument constructor; every click and result path calls it, so it must
     * be set before any view callback runs.
     */
    lateinit var passwordConfirmListener: PasswordConfirmListener

    // The system rebuilds a shown dialog after a restart through the empty constructor, without
    // what the caller gave: that one closes in onCreate.
    constructor(passwordConfirmListener: PasswordConfirmListener) : this() {
        this.passwordConfirmListener = passwordConfirmListener
    }

    lateinit var binding: PasswordDialogBinding
    lateinit var viewModel: PasswordDialogViewModel

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.AppBottomSheetDialogTheme
        )
        if (!::passwordConfirmListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasswordDialogBinding.inflate(inflater, container, false)
        binding.topBar.back.setOnClickListener {
            dismiss()
        }
        binding.topBar.title.text = "輸入密碼"
        // The dialog is dismissed before forgetPassword is called; the field stays set, so the
        // listener call still works.
        binding.forgetPassword.setOnClickListener {
            dismiss()
            passwordConfirmListener.forgetPassword()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PasswordDialogViewModel::class.java]

        viewModel.passwordInputErrorLiveData.observe(viewLifecycleOwner) {
            binding.password.setError(it)
        }

        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            // Only a non-null takeOnce result confirms; the cast holds because send posts the
            // password String it verified.
            it.takeOnce()?.let {
                passwordConfirmListener.confirm(it as String)
                dismiss()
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
            }
        }

        viewModel.showBiometricLiveData.observe(viewLifecycleOwner) { showBiometric ->
            when (showBiometric.takeOnce()) {
                true -> {
                    biometricPrompt.authenticate(promptInfo)
                }
                else -> Unit
            }
        }

        binding.send.setOnClickListener {
            // Trimming makes input of only spaces empty, so it hits the empty check in send
            // instead of going to the server.
            viewModel.send(binding.passwordInput.editableText.trim().toString())
        }

        // Stretches the material bottom-sheet container to match its parent and opens it fully
        // expanded, so the sheet does not stop at its peek height.
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the same params object back goes through setLayoutParams, which requests a new
        // layout so the changed height is applied.
        bottomSheet.layoutParams = bottomSheet.layoutParams
        bottomSheet.setBackgroundColor(resources.getColor(R.color.white))
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("生物辨識")
            .setNegativeButtonText("使用密碼")
            .build()

        context?.let {
            executor = ContextCompat.getMainExecutor(it)
        }
        // Callbacks run on the main executor, so they can safely call dismiss and the listener.
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                when (errorCode) {
                    // Only these three codes, which mean no usable biometrics, show a toast; any
                    // other error, such as tapping the negative button, leaves the dialog open for
                    // typed input.
                    BiometricPrompt.ERROR_NO_BIOMETRICS,
                    BiometricPrompt.ERROR_HW_NOT_PRESENT,
                    BiometricPrompt.ERROR_HW_UNAVAILABLE -> ToastHelper.showPlain("手機未設定生物辨識，請輸入密碼")
                    else -> Unit
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Password saved for the member, reused once biometric check passes
                val password = PreferenceHelper.sharedPreferences("member")?.getString("pd", "")
                // On success the stored value goes straight to confirm; verifyMember is not called
                // on this path.
                if (password != null) {
                    passwordConfirmListener.confirm(password)
                    dismiss()
                }
            }

            // A failed attempt leaves the system prompt open for another try, so nothing is done
            // here.
            override fun onAuthenticationFailed() {}
        })

        viewModel.checkBiometricEnable()
    }

    companion object {
        const val TAG = "PasswordDialog"
    }
}
