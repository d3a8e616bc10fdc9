/*
 * Shows one reward card's detail screen: a header title and image, a two-tab pager, and buttons
 * for exchanging points and opening point history. The fragment's arguments go to the view model
 * through bindCard. Each card from cardLiveData builds the pager and the tab click reporting. Each
 * card from refreshRewardCardLiveData rebuilds the pager, updates an open exchange dialog and
 * notifies rewardCardDetailRefreshListener. The exchange dialog's own refresh callback asks the
 * view model to reload the card, which feeds that refresh path.
 */
package com.lanlania.app.feature.member.rewardcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlania.app.R
import com.lanlania.app.data.RewardCard
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.RewardCardDetailFragmentBinding
import com.lanlania.app.util.BaseFragment
import app.core.Screen
import com.lanlania.app.util.viewBinding

class RewardCardDetailFragment : BaseFragment(R.layout.reward_card_detail_fragment) {

    private val viewModel: RewardCardDetailViewModel by viewModels()
    private val binding by viewBinding(RewardCardDetailFragmentBinding::bind)

    /**
     * Kept so a refreshed card can be pushed into the dialog; it stays null until the exchange
     * button is pressed while a card is loaded.
     */
    private var exchangeDialog: ExchangeDialog? = null
    lateinit var pageAdapter: RewardCardDetailPageAdapter

    /**
     * Set from outside the fragment and called after each refreshed card has rebuilt the pager.
     */
    var rewardCardDetailRefreshListener: OnRefreshListener? = null

    /**
     * Returning empty extras means the viewModels() factory receives none of the fragment's
     * default extras, such as its arguments bundle, so the card reaches the view model only
     * through bindCard.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onResume() {
        super.onResume()
        viewModel.screenView(ScreenView.BrandCardDetail.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)

        binding.topBar.back.setOnClickListener { onBackClick() }
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            binding.topBar.title.text = it
        }
        viewModel.storeImageLiveData.observe(viewLifecycleOwner) {
            Glide.with(binding.storeImage)
                .load(it)
                .centerCrop()
                .into(binding.storeImage)
        }

        // Passes the bundle that newInstance fills under the key "card".
        viewModel.bindCard(arguments)
        // Every non-null card makes a new adapter, registers another page callback and tab
        // listener, and attaches a new mediator. A null card leaves the screen unchanged.
        viewModel.cardLiveData.observe(viewLifecycleOwner) { card ->
            if (card != null) {
                pageAdapter = RewardCardDetailPageAdapter(requireActivity(), card)
                binding.pager.adapter = pageAdapter
                binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Returning to page 0 shows the exchange button, but nothing here hides it
                        // on page 1.
                        if (position == 0) {
                            binding.exchange.visibility = View.VISIBLE
                        }
                    }
                })
                TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    when (position) {
                        0 -> tab.text = "集點卡"
                        1 -> tab.text = "活動辦法"
                    }
                }.attach()
                // Selecting or reselecting a tab reports the same event, so tapping the open tab
                // is counted too. Position 0 sends "Card" and position 1 sends "About". A missing
                // id or name is sent as an empty string.
                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        val cardId = viewModel.cardLiveData.value?.id
                        val cardName = viewModel.cardLiveData.value?.name
                        when (tab?.position) {
                            0 -> {
                                viewModel.click(ClickEvent.BrandCardDetail(cardId ?: "", cardName ?: "", "Card"))
                            }
                            1 -> {
                                viewModel.click(ClickEvent.BrandCardDetail(cardId ?: "", cardName ?: "", "About"))
                            }
                            else -> {
                                // DO NOTHING
                            }
                        }
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val cardId = viewModel.cardLiveData.value?.id
                        val cardName = viewModel.cardLiveData.value?.name
                        when (tab?.position) {
                            0 -> {
                                viewModel.click(ClickEvent.BrandCardDetail(cardId ?: "", cardName ?: "", "Card"))
                            }
                            1 -> {
                                viewModel.click(ClickEvent.BrandCardDetail(cardId ?: "", cardName ?: "", "About"))
                            }
                            else -> {
                                // DO NOTHING
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }
                })

            }
        }

        // The refreshed card replaces the adapter instead of updating it in place, so both pages
        // are rebuilt from the new data. This path runs after the exchange dialog's refresh calls
        // getRewardCardDetail.
        viewModel.refreshRewardCardLiveData.observe(viewLifecycleOwner) { card ->
            if (card != null) {
                pageAdapter = RewardCardDetailPageAdapter(requireActivity(), card)
                binding.pager.adapter = pageAdapter
                pageAdapter.notifyDataSetChanged()
                exchangeDialog?.cardDataUpdate(card)
                rewardCardDetailRefreshListener?.onRefresh()
            }
        }

        binding.exchange.setOnClickListener { onExchangeClick() }

        binding.exchangeHistory.setOnClickListener { onExchangeHistoryClick() }
    }

    fun onExchangeHistoryClick() {
        // The id comes from the arguments, not the view model, so history opens for the card given
        // at creation. If the arguments or the card are missing, nothing happens.
        val cardId = arguments?.getParcelable<RewardCard>("card")?.id
        cardId?.let {
            startContainerActivity(Screen.RewardPointHistory, Bundle().apply {
                putString("pointcardId", it)
            })
        }
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    private fun onExchangeClick() {
        val card = viewModel.cardLiveData.value
        if ( card != null) {
            // Each press builds a fresh dialog from the current card and replaces the earlier
            // reference.
            exchangeDialog = ExchangeDialog(card)
            exchangeDialog?.exchangeDialogOnRefreshListener = object: ExchangeDialog.OnRefreshListener {
                override fun onRefresh() {
                    viewModel.getRewardCardDetail()
                }
            }
            exchangeDialog?.show(childFragmentManager, "ExchangeDialog")
            // The click is reported only when a card was loaded, after the dialog has been asked
            // to show.
            viewModel.click(ClickEvent.BrandCardDetail(card.id, card.name, "Exchange"))
        }
    }

    interface OnRefreshListener {
        fun onRefresh()
    }

    companion object {

        /**
         * Stores the card under "card", the key onExchangeHistoryClick reads back.
         */
        fun newInstance(rewardCard: RewardCard): RewardCardDetailFragment {

            return RewardCardDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("card", rewardCard)
                }
            }
        }
    }
}
