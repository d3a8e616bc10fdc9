/*
 * Displays the detail screen for one user ticket. newInstance stores the ticket in the arguments.
 * onViewCreated sets up the top bar and registers observers on the view model's LiveData, then
 * hands the arguments to bindUserTicket. That call fetches the detail, which comes back through
 * those observers as image, title, HTML content, use-button state, transferor line and progress.
 * Tapping the use button reads the same argument ticket and opens the UserTicketCode screen with
 * it.
 */
package com.lanlania.app.feature.ticket.userticket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.Screen
import com.lanlania.app.util.viewBinding
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.UserTicket
import com.lanlania.app.databinding.UserTicketDetailFragmentBinding
import com.lanlania.app.util.BaseFragment

class UserTicketDetailFragment : BaseFragment(R.layout.user_ticket_detail_fragment) {

    val viewModel by viewModels<UserTicketDetailViewModel>()

    /**
     * Empty extras give the view model factory no arguments or saved state, so the ticket reaches
     * the view model only through the explicit bindUserTicket(arguments) call below.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    val binding by viewBinding(UserTicketDetailFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.back.setOnClickListener(this::onBackClick)
        binding.topBar.title.setText("我的票匣")
        binding.useTicket.setOnClickListener(this::onUseTicketClick)

        viewModel.imageLiveData.observe(viewLifecycleOwner) {
            Glide.with(binding.image)
                .load(it)
                .centerCrop()
                .into(binding.image)
        }
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            binding.ticketTitle.text = it
        }
        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            showHtmlContent(binding.content, it)
        }
        // Of the branches below, only an Available ticket with type 1 enables the button.
        // Available with type 2 or any other type, and the Used, Expired and Transfered statuses,
        // disable it and show a status label.
        viewModel.userTicketLiveData.observe(viewLifecycleOwner) { userTicket ->
            when (userTicket.status) {
                UserTicketAdapter.Status.Available -> when (userTicket.type) {
                    1 -> {
                        binding.useTicket.isEnabled = true
                        binding.useTicket.text = "我要使用"
                    }
                    2 -> {
                        binding.useTicket.isEnabled = false
                        binding.useTicket.text = "尚未進入使用期間"
                    }
                    else -> {
                        binding.useTicket.isEnabled = false
                        binding.useTicket.text = "不可使用"
                    }
                }
                UserTicketAdapter.Status.Used -> {
                    binding.useTicket.isEnabled = false
                    binding.useTicket.text = "已使用"
                }
                UserTicketAdapter.Status.Expired -> {
                    binding.useTicket.isEnabled = false
                    binding.useTicket.text = "已逾期"
                }
                UserTicketAdapter.Status.Transfered -> {
                    binding.useTicket.isEnabled = false
                    binding.useTicket.text = "已轉贈"
                }
            }
        }
        // The view model posts null when the transferor name is empty, which hides the whole
        // transferor layout.
        viewModel.transferorLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.transferorLayout.visibility = View.GONE
            } else {
                binding.transferorLayout.visibility = View.VISIBLE
                binding.transferor.text = it
            }
        }
        // A null value matches neither branch, so the progress dialog is left as it is.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                showProgress(childFragmentManager)
            } else if (it == false) {
                dismissProgress()
            }
        }
        // The view model outlives the view, so this runs again on each view creation, such as
        // after rotation, and refetches the detail even when it is already loaded.
        viewModel.bindUserTicket(arguments)
    }

    fun onBackClick(view: View?) {
        activity?.onBackPressed()
    }

    fun onUseTicketClick(view: View?) {
        // Reads the ticket from the arguments rather than the fetched detail, so the code screen
        // gets the data passed to newInstance. With no argument ticket the tap does nothing.
        val userTicket = arguments?.getParcelable<UserTicket>(KEY)
        if (userTicket != null) {
            val bundle = Bundle().also {
                it.putParcelable("user_ticket", userTicket)
            }
            startTransparentActivity(Screen.UserTicketCode, bundle)
        }
    }

    companion object {
        /**
         * Used by newInstance and onUseTicketClick. The view model reads the same literal "ticket"
         * key, so all three must change together.
         */
        private const val KEY = "ticket"

        fun newInstance(userTicket: UserTicket): UserTicketDetailFragment = UserTicketDetailFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putParcelable(KEY, userTicket)
            }
        }
    }
}
