/*
 * Shows a list of promotion tickets, with a panel for an empty list or an error, fed from outside
 * through bindTicketList and bindTokenError. Those calls store values in BrandPromotionViewModel's
 * LiveData. onViewCreated observes both on the view lifecycle, so a value set before the view
 * exists is delivered once the observers attach. The list observer hands data to PromotionAdapter,
 * and a tapped row opens the ticket screen with that ticket in a bundle. Both observers toggle the
 * same emptyLayout, so whichever update arrives last decides whether it shows.
 */
package com.lanlania.app.feature.brand.promotion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlania.app.R
import com.lanlania.app.data.Ticket
import com.lanlania.app.data.TicketLayout
import com.lanlania.app.databinding.BrandPromotionFragmentBinding
import com.lanlania.app.feature.callback.TicketLayoutAction
import com.lanlania.app.util.BaseFragment
import app.core.Screen
import com.lanlania.app.util.viewBinding

class BrandPromotionFragment : BaseFragment(R.layout.brand_promotion_fragment) {

    private val binding by viewBinding(BrandPromotionFragmentBinding::bind)
    private val viewModel: BrandPromotionViewModel by viewModels()

    fun bindTicketList(list: List<Ticket>) = viewModel.bindTicketList(list)
    fun bindTokenError(text: String?) = viewModel.bindTokenError(text)

    /**
     * Empty creation extras mean the default factory builds BrandPromotionViewModel through its
     * no-argument constructor, with no arguments bundle or saved state passed in.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.layoutManager = LinearLayoutManager(context)
        val adapter = PromotionAdapter()
        adapter.ticketLayoutAction = object : TicketLayoutAction {
            override fun onClick(ticket: Ticket) {
                // The ticket is stored under the key "ticket", so the receiving screen has to read
                // it under that same key.
                val bundle = Bundle().apply { putParcelable("ticket", ticket) }
                startContainerActivity(Screen.Ticket, bundle)
            }

            override fun onClickMore(ticketLayout: TicketLayout) {
            }

            override fun onBindTicketLayout(ticketLayout: TicketLayout) {
                // do nothing
            }
        }
        binding.list.adapter = adapter

        viewModel.ticketListLiveData
            .observe(viewLifecycleOwner) { list ->
                adapter.submitList(list) {
                    // This callback runs after the diff is committed, so itemCount is the new
                    // list's size. An empty list also blanks content, which clears any earlier
                    // token error text.
                    if (adapter.itemCount == 0) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.content.text = ""
                    } else {
                        binding.emptyLayout.visibility = View.GONE
                    }
                }
            }

        viewModel.tokenErrorLiveData
            .observe(viewLifecycleOwner) { text ->
                if (text.isNullOrEmpty()) {
                    binding.emptyLayout.visibility = View.GONE
                } else {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.content.text = text
                }
            }
    }

    companion object {
        fun newInstance(): BrandPromotionFragment {
            return BrandPromotionFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
