/*
 * Shows the user's tickets in one of two modes: brand tickets in four tabbed lists (available,
 * used, expired, transferred) or e-tickets in a WebView. The UserTicketViewModel drives everything
 * through LiveData. A mode value swaps which area is visible, each status list feeds its own
 * adapter, and one-shot events load the web URL, confirm a gift or report a failed one. Gifting
 * runs from an adapter callback through TicketGiftDialog and a confirmation AlertDialog to
 * giveUserTicket. onViewCreated registers all observers first and only then asks the view model to
 * fetch tickets and read the arguments.
 */
package com.lanlania.app.feature.ticket.userticket

import android.content.Intent
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.MarginPageTransformer

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.UserTicket
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.UserTicketFragmentBinding
import com.lanlania.app.feature.ticket.Mode
import com.lanlania.app.util.BaseFragment

import app.core.ToastHelper

import com.lanlania.app.util.viewBinding

class UserTicketFragment : BaseFragment(R.layout.user_ticket_fragment) {
    private val binding: UserTicketFragmentBinding by viewBinding(UserTicketFragmentBinding::bind)
    private val viewModel: UserTicketViewModel by viewModels()

    companion object {
        // Puts the mode under "mode" and adds "target_uri" only when one is given, so the
        // arguments carry no such key for a null Uri; bindArguments at the end of onViewCreated
        // receives this bundle.
        fun newInstance(mode: Mode, targetUri: Uri?): UserTicketFragment {
            val bundle = Bundle()
            val fragment = UserTicketFragment()
            bundle.putParcelable("mode", mode)
            targetUri?.let { bundle.putParcelable("target_uri", it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so the screen view is logged again
        // each time the fragment comes back to the foreground.
        viewModel.screenView(ScreenView.MyTickets.INSTANCE)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)

        binding.topBar.title.text = "我的票匣"
        binding.topBar.back.setOnClickListener { onBackClick(it) }
        binding.brandTicket.setOnClickListener { onBrandTicketClick(it) }
        binding.eTicket.setOnClickListener { onETicketClick(it) }
        binding.goToBrand.setOnClickListener { onGoToBrandClick(it) }

        val webView = binding.webView
        manuelSettings(webView)

        // The four adapters differ only in their Status. Their order in the list below must match
        // tab positions 0 to 3 in the mediator, because the page adapter receives the list in that
        // order.
        val availableTicketAdapter =
            UserTicketAdapter(UserTicketAdapter.Status.Available)
        val usedTicketAdapter =
            UserTicketAdapter(UserTicketAdapter.Status.Used)
        val expiredTicketAdapter =
            UserTicketAdapter(UserTicketAdapter.Status.Expired)
        val transferedTicketAdapter =
            UserTicketAdapter(UserTicketAdapter.Status.Transfered)

        val adapters = listOf(
            availableTicketAdapter,
            usedTicketAdapter,
            expiredTicketAdapter,
            transferedTicketAdapter
        )
        adapters.forEach {
            // The same callback is attached to all four adapters: a tap opens the detail fragment
            // on the back stack, and gifting starts the two-step confirmation.
            it.userTicketAction = object : UserTicketAdapter.UserTicketAction {
                override fun onClick(userTicket: UserTicket) {
                    pushFragment(UserTicketDetailFragment.newInstance(userTicket))
                }

                override fun onSendAsGift(userTicket: UserTicket) {
                    // The gift dialog only collects the phone number and country code.
                    // giveUserTicket is called only after the second AlertDialog's positive
                    // button, so cancelling either dialog sends nothing.
                    TicketGiftDialog(userTicket, object : TicketGiftConfirmListener {
                        override fun confirm(mobile: String, mobileCountryCode: String) {
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setTitle("優惠券轉贈")
                            // Repeats the number and ticket title and warns that a completed
                            // transfer counts as the ticket being used.
                            builder.setMessage("您要轉贈給 $mobile \n${userTicket.title}一張，提醒您\n轉贈成功後視同使用")
                            builder.setPositiveButton("確定") { dialog, _ ->
                                dialog.dismiss()
                                viewModel.giveUserTicket(userTicket, mobile, mobileCountryCode)
                            }
                            builder.setNegativeButton("取消") { dialog, _ ->
                                dialog.dismiss()
                            }
                            builder.show()
                        }
                    }).show(childFragmentManager, "TicketGiftDialog")
                    // Logged as soon as the gift dialog is shown, whether or not the user later
                    // confirms.
                    viewModel.click(ClickEvent.MyTicketsList())
                }
            }
        }

        val adapter = UserTicketPageAdapter(
            childFragmentManager,
            lifecycle,
            adapters
        )
        binding.viewPager.adapter = adapter
        // With four pages and a limit of 3, every page is within the limit from any position, so
        // all four page fragments stay attached and the empty-state loop below reaches each of
        // them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setPageTransformer(
            MarginPageTransformer(
                resources.getDimensionPixelSize(R.dimen.view_pager_offset)
            )
        )
        // Labels come only from position; a position outside 0 to 3 would get no text.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "可使用"
                1 -> tab.text = "已使用"
                2 -> tab.text = "已逾期"
                3 -> tab.text = "已轉贈"
            }
        }.attach()
        // Selection and reselection log the same event, so tapping the tab already shown is
        // counted too.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> viewModel.click(ClickEvent.MyTickets("Available"))
                    1 -> viewModel.click(ClickEvent.MyTickets("Used"))
                    2 -> viewModel.click(ClickEvent.MyTickets("Refunded"))
                    3 -> viewModel.click(ClickEvent.MyTickets("Transfered"))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> viewModel.click(ClickEvent.MyTickets("Available"))
                    1 -> viewModel.click(ClickEvent.MyTickets("Used"))
                    2 -> viewModel.click(ClickEvent.MyTickets("Refunded"))
                    3 -> viewModel.click(ClickEvent.MyTickets("Transfered"))
                }
            }
        })

        // Entering ETicket through this stream also calls loadUserTicketWeb, whose URL arrives
        // through ticketUrlLiveData.
        viewModel.ticketModeLiveData.observe(viewLifecycleOwner) {
            when (it) {
                Mode.Brand -> {
                    binding.brandTicket.isSelected = true
                    binding.eTicket.isSelected = false
                    binding.brandTicketLayout.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                    binding.goToBrand.visibility = View.VISIBLE
                }
                Mode.ETicket -> {
                    binding.brandTicket.isSelected = false
                    binding.eTicket.isSelected = true
                    binding.brandTicketLayout.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.goToBrand.visibility = View.GONE
                    viewModel.loadUserTicketWeb()
                }
            }
        }
        // Applies the same visibility as the stream above but never triggers a web load, so it can
        // switch the display without reloading the page.
        viewModel.ticketModeOnlyLiveData.observe(viewLifecycleOwner) {
            when (it) {
                Mode.Brand -> {
                    binding.brandTicket.isSelected = true
                    binding.eTicket.isSelected = false
                    binding.brandTicketLayout.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                    binding.goToBrand.visibility = View.VISIBLE
                }
                Mode.ETicket -> {
                    binding.brandTicket.isSelected = false
                    binding.eTicket.isSelected = true
                    binding.brandTicketLayout.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.goToBrand.visibility = View.GONE
                }
            }
        }
        // Once a list is applied, let every page update its empty state
        viewModel.availableTicketLiveData.observe(viewLifecycleOwner) {
            // The callback runs after the list has been applied, so each page's empty check sees
            // the new item count. Every page is refreshed, not only the one for this status; the
            // list that map builds is discarded.
            availableTicketAdapter.submitList(it) {
                childFragmentManager.fragments.filterIsInstance<UserTicketPageFragment>().map { page ->
                    page.emptyControl()
                }
            }
        }
        // Same pattern as the available list, for used tickets.
        viewModel.usedTicketLiveData.observe(viewLifecycleOwner) {
            usedTicketAdapter.submitList(it) {
                childFragmentManager.fragments.filterIsInstance<UserTicketPageFragment>().map { page ->
                    page.emptyControl()
                }
            }
        }
        viewModel.expiredTicketLiveData.observe(viewLifecycleOwner) {
            expiredTicketAdapter.submitList(it) {
                childFragmentManager.fragments.filterIsInstance<UserTicketPageFragment>().map { page ->
                    page.emptyControl()
                }
            }
        }
        viewModel.transferedTicketLiveData.observe(viewLifecycleOwner) {
            transferedTicketAdapter.submitList(it) {
                childFragmentManager.fragments.filterIsInstance<UserTicketPageFragment>().map { page ->
                    page.emptyControl()
                }
            }
        }

        // The URL is loaded only when takeOnce returns a value; otherwise the web view is left as
        // it is.
        viewModel.ticketUrlLiveData.observe(viewLifecycleOwner) { oneShotEvent ->
            oneShotEvent.takeOnce()?.let {
                binding.webView.loadUrl(it)
            }
        }
        // A null value leaves the progress indicator unchanged; only true or false change it.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                showProgress(childFragmentManager)
            } else if (show == false) {
                dismissProgress()
            }
        }
        // Also gated by takeOnce, so the toast appears only when the event still yields a value.
        viewModel.giveUserTicketSuccessLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let {
                ToastHelper.showWithIcon("轉贈成功")
            }
        }
        // The message comes from the view model. The dialog is non-cancelable, so the user must
        // tap the confirm button to dismiss it.
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) { oneShotEvent ->
            oneShotEvent.takeOnce()?.let {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("轉贈失敗")
                builder.setMessage(it)
                builder.setPositiveButton("確定") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                builder.setCancelable(false)
                builder.show()
            }
        }

        // Called after every observer above is in place, so the lists, mode and progress values
        // these calls produce reach the views.
        viewModel.fetchBrandTicket()
        // Passes the bundle built in newInstance, with "mode" and optionally "target_uri", on to
        // the view model.
        viewModel.bindArguments(arguments)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onETicketClick(view: View) {
        // Only asks the view model to change mode; the view changes happen in the observers above.
        viewModel.switchMode(Mode.ETicket)
    }

    private fun onBrandTicketClick(view: View) {
        viewModel.switchMode(Mode.Brand)
    }

    private fun onGoToBrandClick(view: View) {
        // Starts MainActivity again with the extra "action" set to "brand" instead of navigating
        // inside this fragment's container.
        val bundle = Bundle()
        bundle.putString("action", "brand")
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
