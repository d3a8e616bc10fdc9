/*
 * Shows a password-reset form: it forwards edits and the send tap to ResetPasswordViewModel, and
 * observes that view model's LiveData to tick the length and format indicators, set the error text
 * on both fields and move on to FinishResetPasswordFragment. Text watchers check each field as it
 * changes, while the send button checks both inputs together. The view model comes from the
 * fragment's ViewModelProvider, so its state outlives recreation of the view.
 */
package com.lanlania.app.feature.login

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanlania.app.util.viewBinding
import com.lanlania.app.R
import com.lanlania.app.databinding.ResetPasswordFragmentBinding
import com.lanlania.app.util.BaseFragment
import extensions.text

class ResetPasswordFragment : BaseFragment(R.layout.reset_password_fragment) {

    private val binding by viewBinding(ResetPasswordFragmentBinding::bind)
    /**
     * Returns empty creation extras, so view models built through this fragment's default factory
     * receive no extras from it.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private lateinit var viewModel: ResetPasswordViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Extend the top bar below the status bar
        val params = binding.topBar.root.layoutParams as ConstraintLayout.LayoutParams
        // Grows the bar by the status bar height and pads its top by the same amount, so the bar's
        // content sits below the status bar; for example, a 56px bar with a 24px status bar
        // becomes 80px tall with 24px of top padding.
        params.height = getStatusBarHeight() + params.height
        binding.topBar.root.setPadding(0, getStatusBarHeight(), 0, 0)
        binding.topBar.root.layoutParams = params
        binding.topBar.back.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.send.setOnClickListener {
            val password = binding.passwordInput.text()
            val passwordCheck = binding.passwordCheckInput.text()

            // Submitting checks both values together, whereas the watchers below each check only
            // one field.
            viewModel.checkValidation(password, passwordCheck)
        }

        binding.passwordInput.doAfterTextChanged {
            viewModel.checkFormat(binding.passwordInput.text.toString().trim())
        }

        binding.passwordCheckInput.doAfterTextChanged {
            viewModel.checkPasswordCheckIsEmpty(binding.passwordCheckInput.text.toString().trim())
        }

        viewModel = ViewModelProvider(this)[ResetPasswordViewModel::class.java]

        viewModel.lengthValidationLiveData.observe(viewLifecycleOwner) {
            binding.lengthCheck.isChecked = it
        }

        viewModel.formatValidationLiveData.observe(viewLifecycleOwner) {
            binding.formatCheck.isChecked = it
        }

        viewModel.passwordInputErrorLiveData.observe(viewLifecycleOwner) {
            binding.password.error = it
        }

        viewModel.passwordCheckInputErrorLiveData.observe(viewLifecycleOwner) {
            binding.passwordCheck.error = it
        }

        // Navigates only when takeOnce() returns non-null.
        viewModel.finishResetLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let {
                reload(FinishResetPasswordFragment.newInstance())
            }
        }
    }
}
