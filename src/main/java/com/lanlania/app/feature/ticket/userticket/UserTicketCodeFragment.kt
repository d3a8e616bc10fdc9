/*
 * Shows one ticket's redeem code as a QR code and a barcode, with its title, brand and redeem
 * period. newInstance puts the ticket into the arguments. onViewCreated registers observers on the
 * view model's LiveData and then hands those arguments to bindTicket, so fetched results arrive
 * through the observers. onResume raises window brightness to full and onPause writes back the
 * value saved in the companion field.
 */
package com.lanlania.app.feature.ticket.userticket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lanlania.app.R
import com.lanlania.app.data.UserTicket
import com.lanlania.app.databinding.UserTicketCodeFragmentBinding
import com.lanlania.app.util.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale
import com.lanlania.app.util.viewBinding

class UserTicketCodeFragment : BaseFragment(R.layout.user_ticket_code_fragment) {
    private val binding by viewBinding(UserTicketCodeFragmentBinding::bind)

    private val viewModel: UserTicketCodeViewModel by viewModels()

    companion object {

        // Screen brightness saved before it is raised for code scanning, restored in onPause
        private var originalBrightness: Float = 0.0f

        // Turns the redeem start and end dates into year/month/day text in the device's default
        // locale; one companion instance serves every fragment.
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

        fun newInstance(userTicket: UserTicket): UserTicketCodeFragment {
            return UserTicketCodeFragment().apply {
                // The key "ticket" must match the key bindTicket reads from the Bundle.
                arguments = Bundle().apply { putParcelable("ticket", userTicket) }
            }
        }


    }

    override fun onPause() {
        super.onPause()
        // Reassigning the attributes is what makes the window apply the changed brightness.
        requireActivity().getWindow().let { it.attributes = it.attributes.apply { screenBrightness = originalBrightness } }
    }

    // Raised each time the code is shown again, e.g. after the screen was locked.
    override fun onResume() {
        super.onResume()
        val window = requireActivity().getWindow()
        // The saved value can be the window's negative default, meaning no override, which onPause
        // then restores.
        originalBrightness = window.attributes.screenBrightness

        window.attributes = window.attributes.apply { screenBrightness = 1.0f }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialStatusBar(binding)
        binding.close.setOnClickListener { activity?.finish() }

        viewModel.qrCodeLiveData.observe(viewLifecycleOwner) { bitmap ->
            binding.qrCode.setImageBitmap(bitmap)
        }
        viewModel.barcodeValueLiveData.observe(viewLifecycleOwner) { value ->
            binding.codeValue.setText(value)
        }
        viewModel.barcodeLiveData.observe(viewLifecycleOwner) { bitmap ->
            binding.barCode.setImageBitmap(bitmap)
        }
        viewModel.ticketLiveData.observe(viewLifecycleOwner) { it ->
            it?.let {
                binding.ticketTitle.setText(it.title)
                // Both ends of the redeem period go through sdf, joined by a tilde after the fixed
                // label.
                binding.expiredDate.setText(
                    "使用期限 %s~%s".format(
                        sdf.format(it.redeemStartDtm),
                        sdf.format(it.redeemEndDtm)
                    )
                )
                binding.brand.setText(it.brand)
            }
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) { showProgress ->
            when (showProgress) {
                true -> {
                    showProgress(childFragmentManager)
                }

                false -> {
                    dismissProgress()
                }

                // A posted null leaves any shown progress dialog as it is.
                null -> {}
            }
        }
        // Called last so the observers above are already registered.
        viewModel.bindTicket(arguments)
    }
}
