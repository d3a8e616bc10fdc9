package com.lanlania.app.feature.member.rewardcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.data.RewardCard
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.RewardCardFragmentBinding
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

/**
 * Lists brand reward cards. Tapping a card opens its detail page, which can ask this list to
 * reload.
 */
class RewardCardFragment : BaseFragment(R.layout.reward_card_fragment) {
    private val binding by viewBinding(RewardCardFragmentBinding::bind)

    private val viewModel by viewModels<RewardCardViewModel>()
    val adapter = RewardCardAdapter()

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * [BaseFragment.pushFragment]
         * @return A new instance of fragment RewardCardFragment.
         */
        fun newInstance() = RewardCardFragment()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so the screen view is recorded again each time the fragment returns
        // to the foreground, including after the detail page is popped.
        viewModel.screenView(ScreenView.BrandCardIndex.INSTANCE)
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has been restored in to the view.
     *
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState  If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.apply {
            back.setOnClickListener { requireActivity().onBackPressed() }
            title.text = "品牌集點卡"
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        adapter.rewardCardOnClick = object : RewardCardAdapter.RewardCardOnClick {
            override fun onClick(rewardCard: RewardCard) {
                pushFragment(
                    RewardCardDetailFragment.newInstance(rewardCard).apply {
                        // Reload the card list when the detail page asks for a refresh
                        rewardCardDetailRefreshListener = object : RewardCardDetailFragment.OnRefreshListener {
                            override fun onRefresh() {
                                // Reloads through this fragment's view model, so a change made on
                                // the detail page shows up in the list.
                                viewModel.fetchRewardCard()
                            }
                        }
                    })

                viewModel.click(ClickEvent.BrandCardIndex(rewardCard.id, rewardCard.name))
            }
        }
        binding.list.addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen._4dp), RecyclerView.VERTICAL))
        // Observing with viewLifecycleOwner detaches observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.rewardCardListLiveData.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })
        viewModel.progressLiveData.observe(viewLifecycleOwner, {
            // A null value changes nothing. Only an explicit true or false shows or hides the
            // progress dialog.
            if (it == true) {
                showProgress(childFragmentManager)
            } else if (it == false) {
                dismissProgress()
            }
        })
        // Runs on every view creation, so coming back from the back stack fetches fresh cards.
        viewModel.fetchRewardCard()
    }
}
