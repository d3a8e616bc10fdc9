/*
 * Shows the member service and privacy policy from the settings screen. It reuses the register
 * flow's agreement layout and AgreementViewModel, and renders each HTML string that fetchAgreement
 * posts to agreementLiveData into the container.
 */
package com.lanlania.app.feature.member.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanlania.app.R
import com.lanlania.app.databinding.AgreementFragmentBinding
import com.lanlania.app.feature.register.AgreementViewModel
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class SettingAgreementFragment : BaseFragment(R.layout.agreement_fragment) {
    private val binding by viewBinding(AgreementFragmentBinding::bind)
    lateinit var viewModel: AgreementViewModel
    /**
     * With empty creation extras, ViewModelProvider(this) builds the view model without the
     * fragment's arguments or saved-state keys.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    companion object {
        fun newInstance() = SettingAgreementFragment()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.title.text = "會員服務及隱私權相關政策"
        binding.topBar.back.setOnClickListener {
            activity?.onBackPressed()
        }
        // The shared layout's bottom area is hidden, so this screen only displays the policy text.
        binding.bottomArea.visibility = View.GONE
        viewModel = ViewModelProvider(this)[AgreementViewModel::class.java]
        // The observer is tied to the view lifecycle and attached before fetchAgreement runs, so
        // each posted agreement lands in the current view.
        viewModel.agreementLiveData.observe(viewLifecycleOwner) {
            showHtmlContent(binding.container, it)
        }
        viewModel.fetchAgreement()
    }
}
