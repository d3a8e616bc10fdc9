/*
 * A password-change screen that sends edits and clicks on two password fields to
 * ChangePasswordViewModel, then shows its results through LiveData observers: checkboxes, field
 * errors, toasts and a progress dialog. Observers use viewLifecycleOwner, so they stop when the
 * view is destroyed. The arguments built by newInstance reach the view model only at the end of
 * onViewCreated. When the finish event arrives, the host is told through OnDismissCallback.
 */
package com.lanlania.app.feature.member.changepassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.lanlania.app.util.viewBinding
import com.lanlania.app.R
import com.lanlania.app.databinding.ChangePasswordFragmentBinding
import com.lanlania.app.util.BaseFragment
import app.core.ToastHelper
import extensions.text

class ChangePasswordFragment : BaseFragment(R.layout.change_password_fragment) {
    /**
     * The host implements this to learn that the change finished; onDissmiss runs after the
     * success toast.
     */
    interface OnDismissCallback{
        fun onDissmiss()
    }

    /**
     * The host sets this; if it stays null, finishing only shows the toast.
     */
    var onDismissCallback: OnDismissCallback? = null
    private val binding by viewBinding<ChangePasswordFragmentBinding>(ChangePasswordFragmentBinding::bind)
    private val viewModel by viewModels<ChangePasswordViewModel>()


    companion object {
        // Stores pd under the key "pd"; onViewCreated later hands the whole Bundle to
        // viewModel.bindArguments.
        fun newInstance(pd: String): ChangePasswordFragment {
            val args = Bundle()
            args.putString("pd", pd)
            val fragment = ChangePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            initialStatusBar(this)
            topBar.title.text = "修改密碼"
            topBar.back.setOnClickListener {
                activity?.onBackPressed()
            }
            // Both fields are read at click time, and the view model reports the outcome only
            // through the LiveData observed below.
            send.setOnClickListener {
                val password = binding.passwordInput.text()
                val passwordCheck = binding.passwordCheckInput.text()
                viewModel.checkValidation(password, passwordCheck)
            }
            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
                // Each edit reruns the format check on the trimmed text, which updates the length
                // and format checkboxes.
                override fun afterTextChanged(s: Editable) {
                    viewModel.checkFormat(binding.passwordInput.text.toString().trim())
                }
            })
            passwordCheckInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable) {
                    viewModel.checkPasswordCheckIsEmpty(binding.passwordCheckInput.text.toString().trim())
                }
            })
            viewModel.lengthValidationLiveData.observe(viewLifecycleOwner) {
                binding.lengthCheck.isChecked = it!!
            }
            viewModel.formatValidationLiveData.observe(viewLifecycleOwner) {
                binding.formatCheck.isChecked = it!!
            }
            viewModel.passwordInputErrorLiveData.observe(viewLifecycleOwner) {
                binding.password.error = it
            }
            viewModel.passwordCheckInputErrorLiveData.observe(viewLifecycleOwner) {
                binding.passwordCheck.error = it
            }
            // takeOnce yields the value only once, so a re-delivered event does not repeat the
            // toast and dismissal; the value is cast to String for the toast.
            viewModel.finishLiveData.observe(viewLifecycleOwner) {
                it.takeOnce()?.let{
                    ToastHelper.showWithIcon(it as String)
                    onDismissCallback?.onDissmiss()
                }
            }
            viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
                it.takeOnce()?.let{
                    ToastHelper.showPlain(it)
                }
            }
            viewModel.progressLiveData.observe(viewLifecycleOwner) {
                // A null value shows no dialog and dismisses none.
                if (it == true) showProgress(childFragmentManager)
                else if(it == false) dismissProgress()
            }

            // This runs after every observer is attached, passing the arguments from newInstance,
            // or null if none were set.
            viewModel.bindArguments(arguments)
        }
    }
}
