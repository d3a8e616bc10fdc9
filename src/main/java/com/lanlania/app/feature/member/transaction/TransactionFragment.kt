/*
 * Shows the transaction history as a four-tab ViewPager2 whose pages come from
 * TransactionPageAdapter. The first full list arrives through the view model's finishLiveData and
 * goes to submitList. Further pages arrive per tab through pageMap entries 0 to 3 and go to
 * submitMore with that tab's index. Paging requests flow the other way, from the adapter's
 * moreListener to viewModel.fetchMore. Every observer is registered before fetchTransactions
 * starts the load.
 */
package com.lanlania.app.feature.member.transaction

import android.os.Bundle
import android.view.View
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlania.app.R
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.TransactionFragmentBinding
import com.lanlania.app.feature.callback.BackToHomeListener
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class TransactionFragment : BaseFragment(R.layout.transaction_fragment) {

    companion object {
        fun newInstance() = TransactionFragment()
    }

    private val binding by viewBinding(TransactionFragmentBinding::bind)
    private val viewModel by viewModels<TransactionViewModel>()
    val pagerAdapter = TransactionPageAdapter()

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen logs a screen view again.
        viewModel.screenView(ScreenView.RocordIndex.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            initialStatusBar(binding)
            topBar.title.text = "消費紀錄"
            topBar.back.setOnClickListener { requireActivity().onBackPressed() }
            viewPager.adapter = pagerAdapter
            // Turns off change animations on the pager's internal RecyclerView, so rebinding a
            // page after new data arrives does not animate.
            viewPager.forEach {
                if (it is RecyclerView) {
                    (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                }
            }
            pagerAdapter.backToHomeListener = object : BackToHomeListener {
                override fun onClick() {
                    requireActivity().finish()
                }
            }
            pagerAdapter.moreListener = object : TransactionPageAdapter.MoreListener {
                override fun fetchMore(isRefresh: Boolean, page: Int) {
                    viewModel.fetchMore(page)
                }

            }
            // The pager adapter is set above because attach() throws without one. Positions past 3
            // would get no tab text.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = "近一個月"
                    1 -> tab.text = "近三個月"
                    2 -> tab.text = "近半年"
                    3 -> tab.text = "近一年"
                }
            }.attach()
            viewModel.finishLiveData.observe(viewLifecycleOwner) {
                it.takeOnce()?.apply {
                    pagerAdapter.submitList(this)
                }
            }
            // A tab index missing from pageMap gets no observer, so its extra pages never reach
            // the adapter.
            viewModel.pageMap[0]?.liveData?.observe(viewLifecycleOwner) {
                pagerAdapter.submitMore(it, 0)
            }
            viewModel.pageMap[1]?.liveData?.observe(viewLifecycleOwner) {
                pagerAdapter.submitMore(it, 1)
            }
            viewModel.pageMap[2]?.liveData?.observe(viewLifecycleOwner) {
                pagerAdapter.submitMore(it, 2)
            }
            viewModel.pageMap[3]?.liveData?.observe(viewLifecycleOwner) {
                pagerAdapter.submitMore(it, 3)
            }
            viewModel.progressLiveData.observe(viewLifecycleOwner) {
                // A null progress value neither shows nor dismisses the dialog.
                if (it == true) {
                    showProgress(childFragmentManager)
                } else if (it == false) {
                    dismissProgress()
                }
            }
            // Runs on each view creation, so a recreated view loads the transactions again.
            viewModel.fetchTransactions()
        }
    }
}
