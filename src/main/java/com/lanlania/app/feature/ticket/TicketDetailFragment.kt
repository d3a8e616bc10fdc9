/*
 * Shows one ticket and lets the user exchange points for it. The ticket arrives as a Parcelable in
 * the fragment arguments, built by newInstance, and bindTicket hands those arguments to the view
 * model. The view model publishes image, title, HTML content, button text and enabled state, which
 * the observers copy into the views. The exchange button reads the ticket the view model currently
 * holds, asks for confirmation and then calls exchangeTicket; progress, success, alert and error
 * results come back through LiveData.
 */
package com.lanlania.app.feature.ticket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanlania.app.R
import com.lanlania.app.data.Ticket
import com.lanlania.app.data.UserTicket
import com.lanlania.app.databinding.TicketDetailFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding
import app.core.ToastHelper

class TicketDetailFragment : BaseFragment(R.layout.ticket_detail_fragment) {

    private val binding by viewBinding(TicketDetailFragmentBinding::bind)

    private val viewModel by viewModels<TicketDetailViewModel>()

    /**
     * The view model is built with no creation extras, so it gets no default arguments this way;
     * the ticket reaches it only through bindTicket.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.back.setOnClickListener { activity?.onBackPressed() }
        binding.topBar.title.text = "品牌優惠券"

        binding.exchangeTicket.setOnClickListener {
            // Before the view model holds a ticket, a tap does nothing and no dialog opens.
            val ticket = viewModel.ticketLiveData.value ?: return@setOnClickListener
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("優惠兌換")
                .setMessage(getString(R.string.ticket_exchange_hint, ticket.exchangePoint))
                .setPositiveButton("確定") { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed first, then the exchange starts. The view model's
                    // progress and result LiveData report the outcome.
                    viewModel.exchangeTicket(ticket)
                }.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.show()
        }

        viewModel.imageLiveData.observe(viewLifecycleOwner) {
            Glide.with(binding.image).load(it).centerCrop().into(binding.image)
        }
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            binding.ticketTitle.text = it
        }


        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            showHtmlContent(binding.content, it)
        }
        viewModel.exchangeTitleLiveData.observe(viewLifecycleOwner) {
            binding.exchangeTicket.text = it
        }
        viewModel.exchangeAvailableLiveData.observe(viewLifecycleOwner) {
            binding.exchangeTicket.isEnabled = it
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // The progress value may be null. Only true or false change the spinner; null leaves
            // it as it is.
            when (it) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
                else -> {}
            }
        }

        // takeOnce hands out each event a single time, so a recreated view does not show the
        // success dialog again. Only a UserTicket payload opens it; any other payload is ignored.
        viewModel.finishLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { data ->
                when (data) {
                    is UserTicket -> {
                        TicketExchangeSuccessDialog(data).show(
                            childFragmentManager, "TicketExchangeSuccessDialog"
                        )
                    }
                }
            }
        }

        viewModel.exchangeUnavailableAlertLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let {
                // The message is the event payload, shown in a dialog with only a confirm button.
                MaterialAlertDialogBuilder(requireContext()).setTitle("優惠兌換").setMessage(it)
                    .setPositiveButton("確定") { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }

        // This runs after most observers are registered, so the values set from the bound ticket
        // reach the views.
        viewModel.bindTicket(arguments)

        viewModel.errorToastLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { ToastHelper.showPlain(it) }
        }
    }

    companion object {
        private const val ARG_TICKET = "ticket"

        /**
         * The key is ARG_TICKET, the bundle that bindTicket receives as arguments.
         */
        fun newInstance(ticket: Ticket): TicketDetailFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_TICKET, ticket)
            val fragment = TicketDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
