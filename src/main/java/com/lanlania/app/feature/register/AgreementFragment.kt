/*
 * Shows the member service and privacy terms. Once the view exists, it stretches the top bar under
 * the status bar and wires the back and agree buttons. It then gets a fragment-scoped
 * AgreementViewModel, observes its text and starts the fetch. Agreeing notifies the target
 * fragment only when it is a RegisterFragment, and both buttons then leave through the activity's
 * back handling.
 */
package com.lanlania.app.feature.register

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanlania.app.R
import com.lanlania.app.databinding.AgreementFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class AgreementFragment : BaseFragment(R.layout.agreement_fragment) {

    private val binding by viewBinding(AgreementFragmentBinding::bind)
    lateinit var viewModel: AgreementViewModel

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Extend the top bar under the status bar
        val params = binding.topBar.root.layoutParams as ConstraintLayout.LayoutParams
        // Height and top padding grow by the same amount, so the bar's content keeps its original
        // height below the status bar: a 56px bar under a 24px status bar becomes 80px tall with
        // 24px top padding.
        params.height = getStatusBarHeight() + params.height
        binding.topBar.root.setPadding(0, getStatusBarHeight(), 0, 0)
        binding.topBar.root.layoutParams = params
        binding.topBar.title.text = "會員服務及隱私權相關政策"
        binding.topBar.back.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.agree.setOnClickListener {
            if (targetFragment is RegisterFragment) {
                (targetFragment as RegisterFragment).agree()
            }
            activity?.onBackPressed()
        }
        viewModel = ViewModelProvider(this)[AgreementViewModel::class.java]
        // Observed with the view lifecycle, so updates stop once this view is destroyed.
        viewModel.agreementLiveData.observe(viewLifecycleOwner) {
            showHtmlContent(binding.container, it)
        }
        viewModel.fetchAgreement()
    }
}
