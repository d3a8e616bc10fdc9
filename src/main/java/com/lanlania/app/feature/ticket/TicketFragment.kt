/*
 * Shows a ticket screen with two panels: a native list of ticket layouts and a web view. Tab
 * selection and switchMode set the view model's mode. The mode observer shows one of the two
 * panels and, in e-ticket mode, asks the view model to load the web page, whose URL then arrives
 * through ticketUrlLiveData. refresh shows a loading overlay that stays up until finishLiveData
 * emits. Adapter callbacks report item views and clicks to the view model and open other screens,
 * passing the chosen ticket or layout as a parcelable argument.
 */
package com.lanlania.app.feature.ticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lanlania.app.R
import com.lanlania.app.data.Ticket
import com.lanlania.app.data.TicketLayout
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ItemViewEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.feature.callback.TicketLayoutAction
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import com.lanlania.app.databinding.TicketFragmentBinding
import com.lanlania.app.util.BaseFragment
import app.core.Screen
import com.lanlania.app.util.viewBinding

@SuppressLint("SetJavaScriptEnabled")
class TicketFragment : BaseFragment(R.layout.ticket_fragment) {
    private val binding by viewBinding(TicketFragmentBinding::bind)

    /**
     * Mode to start in; switchMode can replace it before onViewCreated runs, where it picks the
     * tab that is added selected and the mode first sent to the view model.
     */
    private var startMode: Mode = Mode.Brand

    private val viewModel: TicketViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from a screen opened here reports the screen view
        // again.
        viewModel.screenView(ScreenView.TicketIndex.INSTANCE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialStatusBar(binding)

        binding.topBar.run {
            // The back button is hidden, and the function button is styled as a forward link to
            // the user's ticket screen.
            back.visibility = View.GONE
            title.text = "票券專區"
            function.text = "我的票匣"
            function.setTextColor(resources.getColor(R.color.color_text_white, activity?.theme))
            function.setBackgroundResource(R.drawable.bg_function)
            function.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_forward_white,
                0
            )
            function.setPadding(
                getResources().getDimensionPixelSize(R.dimen.dp_10),
                getResources().getDimensionPixelSize(R.dimen.dp_5),
                getResources().getDimensionPixelSize(R.dimen.dp_10),
                getResources().getDimensionPixelSize(R.dimen.dp_5)
            )
            function.setOnClickListener {
                startContainerActivity(Screen.UserTicket)
            }
        }

        binding.tabLayout.run {
            newTab().apply {
                text = "品牌優惠券"
                // Only the tab matching startMode is added selected. The listener is attached
                // afterwards, so this first selection never reaches the view model; the call near
                // the end of onViewCreated covers it.
                addTab(this, startMode == Mode.Brand)
            }
            newTab().apply {
                text = "電子商品券"
                addTab(this, startMode == Mode.ETicket)
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Positions follow the order the tabs were added, 0 for Brand and 1 for
                    // ETicket; a null tab or any other position is ignored.
                    when (tab?.position) {
                        0 -> viewModel.switchMode(Mode.Brand)
                        1 -> viewModel.switchMode(Mode.ETicket)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }

        binding.pointHistory.setOnClickListener {
            startContainerActivity(Screen.PointHistory)
        }

        binding.webView.run {
            manuelSettings(binding.webView)
        }

        val ticketAdapter = TicketLayoutAdapter().apply {
            ticketLayoutAction = object : TicketLayoutAction {
                override fun onBindTicketLayout(ticketLayout: TicketLayout) {
                    viewModel.itemView(ItemViewEvent.TicketTopic(ticketLayout.id, ticketLayout.title))
                }
                override fun onClick(ticket: Ticket) {
                    val bundle = Bundle().apply {
                        // The receiving screen must read the same "ticket" key.
                        putParcelable("ticket", ticket)
                    }
                    startContainerActivity(Screen.Ticket, bundle)
                }

                override fun onClickMore(ticketLayout: TicketLayout) {
                    val bundle = Bundle().apply {
                        putParcelable("ticket_layout", ticketLayout)
                    }
                    startContainerActivity(Screen.TicketList, bundle)
                    // The click is reported after the list screen is started.
                    viewModel.click(ClickEvent.TicketTopic(ticketLayout.id, ticketLayout.title))
                }
            }
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(this@TicketFragment.context)
            adapter = ticketAdapter
            addItemDecoration(
                MarginItemDecoration(this@TicketFragment.resources.getDimensionPixelSize(R.dimen.dp_20), 1)
            )
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, because refresh shows the loading overlay
            // instead.
            binding.swipeRefreshLayout.isRefreshing = false
            refresh()
        }

        viewModel.ticketModeLiveData.observe(viewLifecycleOwner) {
            if (it == Mode.Brand) {
                binding.brandTicketLayout.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            } else if (it == Mode.ETicket) {
                binding.brandTicketLayout.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                // Runs on every emission of ETicket, so each switch to that tab requests the web
                // page again.
                viewModel.loadTicketWeb()
            }
        }

        viewModel.bonusLiveData.observe(viewLifecycleOwner) {
            binding.pointValue.text = it
        }

        viewModel.ticketLayoutLiveData.observe(viewLifecycleOwner) {
            ticketAdapter.submitList(it)
        }

        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            // Hides the overlay whatever value is emitted.
            binding.loading.root.visibility = View.GONE
        }

        // The page loads only when takeOnce returns a non-null URL.
        viewModel.ticketUrlLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { url -> binding.webView.loadUrl(url) }
        }

        // Sends the starting mode the tab listener could not deliver, then loads the data.
        viewModel.switchMode(startMode)
        refresh()
    }

    fun refresh() {
        binding.loading.root.visibility = View.VISIBLE
        viewModel.refresh()
    }

    /**
     * Before the view exists this only remembers the mode: onViewCreated then selects its tab and
     * passes startMode to the view model. Once the view exists, the mode's tab is selected.
     */
    fun switchMode(mode: Mode) {
        startMode = mode
        // For example, switchMode(Mode.ETicket) with a view looks up tab 1; with no view, tab
        // stays null.
        val tab = if (view != null) binding.tabLayout.getTabAt(if (mode == Mode.ETicket) 1 else 0) else null
        // If the tab is already selected, select would not fire the listener, so the else branch
        // passes the mode on directly.
        if (tab != null && !tab.isSelected) {
            tab.select() // the tab listener passes the mode on to the view model
        } else if (context != null) { // fragment not create, delay to onViewCreated()
            viewModel.switchMode(mode)
        }
    }

    companion object {
        fun newInstance(): TicketFragment {
            // The arguments bundle stays empty; startMode is set through switchMode, not through
            // arguments.
            val args = Bundle()
            val fragment = TicketFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
