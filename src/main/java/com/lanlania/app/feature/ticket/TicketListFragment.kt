/*
 * Displays tickets in a RecyclerView fed by TicketListViewModel, and turns user taps into view
 * model calls plus click analytics. The fragment keeps no list state of its own. Filter and sort
 * taps go to the view model, and its LiveData streams drive the adapter, the brand dialog, the
 * sort label, the title, the progress indicator and the exchange dialogs. Observers are tied to
 * viewLifecycleOwner, so they stop with the view rather than with the fragment. After wiring,
 * onViewCreated asks the view model to set its point mode and hands it the arguments bundle that
 * newInstance built.
 */
package com.lanlania.app.feature.ticket

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.OneShotEvent
import com.lanlania.app.R
import com.lanlania.app.data.Brand
import com.lanlania.app.data.Ticket
import com.lanlania.app.data.TicketLayout
import com.lanlania.app.data.UserTicket
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.TicketListFragmentBinding
import com.lanlania.app.feature.news.BrandFilterDialog
import com.lanlania.app.feature.news.OnBrandSelectListener
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class TicketListFragment : BaseFragment(R.layout.ticket_list_fragment) {

    private val viewModel by viewModels<TicketListViewModel>()
    private val binding by viewBinding(TicketListFragmentBinding::bind)

    companion object {

        // Stores the layout under the "ticket_layout" key, and the view model later receives this
        // whole bundle through bindTicketLayout.
        fun newInstance(ticketLayout: TicketLayout): TicketListFragment {
            val bundle = Bundle()
            bundle.putParcelable("ticket_layout", ticketLayout)
            return TicketListFragment().apply { arguments = bundle }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail screen logs the screen view again.
        viewModel.screenView(ScreenView.TicketsList.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.back.setOnClickListener {
            activity?.onBackPressed()
        }
        val ticketAdapter = TicketAdapter().apply {
            ticketAction = object : TicketAdapter.TicketAction {
                override fun onClick(ticket: Ticket) {
                    // Opens the detail screen first, then logs the click with the ticket's id and
                    // title.
                    pushFragment(TicketDetailFragment.newInstance(ticket))
                    viewModel.click(ClickEvent.TicketsList2(ticketsID = ticket.id, ticketsName = ticket.title))
                }
            }
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = ticketAdapter
        // With no animator, list updates from submitList redraw rows without item change
        // animations.
        binding.list.itemAnimator = null
        binding.filter.setOnClickListener {
            // Only asks for brands; the filter dialog opens later, when brandListLiveData emits.
            viewModel.fetchBrand()
            viewModel.click(ClickEvent.TicketsList("Filter"))
        }
        binding.pointModeTitle.setOnClickListener {
            viewModel.switchPointMode()
            viewModel.click(ClickEvent.TicketsList("Sort"))
        }
        viewModel.ticketListLiveData.observe(viewLifecycleOwner, ticketAdapter::submitList)
        // Every emission opens a new BrandFilterDialog, and the chosen brand is passed to
        // selectBrand.
        viewModel.brandListLiveData.observe(viewLifecycleOwner) { items ->
            BrandFilterDialog(items, object : OnBrandSelectListener {
                override fun onBrandSelect(brand: Brand) {
                    viewModel.selectBrand(brand)
                }
            }).show(childFragmentManager, "NewsFilterDialog")
        }
        viewModel.pointModeLiveData.observe(viewLifecycleOwner) {
            // Only DEC and INC change the icon and label, so any other mode leaves the previous
            // label in place.
            if (it == TicketListViewModel.PointMode.DEC) {
                binding.pointModeTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down_24,
                    0
                )
                binding.pointModeTitle.text = "點數由低到高"
            } else if (it == TicketListViewModel.PointMode.INC) {
                binding.pointModeTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up_24,
                    0
                )
                binding.pointModeTitle.text = "點數由高到低"
            }
        }
        viewModel.finishLiveData.observe(viewLifecycleOwner) { event ->
            // Each event is consumed only once
            val content = event.takeOnce()
            // Content that is not a UserTicket, including null after the event was already taken,
            // shows nothing.
            if (content is UserTicket) {
                TicketExchangeSuccessDialog(content).show(
                    childFragmentManager,
                    "TicketExchangeSuccessDialog"
                )
            }
        }
        viewModel.exchangeUnavailableAlertLiveData.observe(viewLifecycleOwner) { event ->
            val message = event.takeOnce()
            // A null message means the event was already consumed, so no alert is shown twice.
            if (message != null) {
                val dialog = AlertDialog.Builder(requireContext())
                dialog.setTitle("優惠兌換")
                dialog.setMessage(message)
                dialog.setPositiveButton("確定") { di, _ -> di.dismiss() }
                dialog.show()
            }
        }
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            binding.topBar.title.text = it
        }
        viewModel.selectedLiveData.observe(viewLifecycleOwner) {
            binding.filterTitle.text = it.name
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // True shows the progress indicator and false dismisses it, while any other value such
            // as null does nothing.
            when (it) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
                else -> {}
            }
        }
        viewModel.setPointMode()
        viewModel.bindTicketLayout(arguments)
    }
}
