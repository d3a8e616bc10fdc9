/*
 * Shows the point balance, expiring points and expiry date above a pager of history pages, all fed
 * by PointHistoryViewModel. onViewCreated wires the buttons and pager listeners, observes the view
 * model's LiveData, and only then calls fetchPointHistory. A one-shot event sets the pages, while
 * page 0's own LiveData fills that page's inner list.
 */
package com.lanlania.app.feature.member.pointhistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.databinding.PointHistoryFragmentBinding
import com.lanlania.app.feature.callback.BackToHomeListener
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class PointHistoryFragment : BaseFragment(R.layout.point_history_fragment) {
    private val binding: PointHistoryFragmentBinding by viewBinding(PointHistoryFragmentBinding::bind)
    private val viewModel: PointHistoryViewModel by viewModels()
    /**
     * Keeps one inner adapter per page, so rows for a page go through submitMore rather than
     * submitList.
     */
    val pagerAdapter = PointHistoryPageAdapter()

    companion object {
        fun newInstance(): PointHistoryFragment {
            return PointHistoryFragment()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)

        binding.topBar.title.text = "點數紀錄"

        binding.topBar.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.pointExchange.setOnClickListener {
            // Opens MainActivity with the extra action set to ticket.
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("action", "ticket")
            }
            startActivity(intent)
        }

        binding.viewPager.adapter = pagerAdapter

        pagerAdapter.backToHomeListener = object : BackToHomeListener {
            override fun onClick() {
                // Ends the whole host activity rather than just this fragment.
                requireActivity().finish()
            }
        }

        // Scrolling a page to its bottom loads its next rows.
        pagerAdapter.moreListener = object : PointHistoryPageAdapter.MoreListener {
            override fun fetchMore(reset: Boolean, index: Int) {
                // The reset flag is dropped; only the page index reaches the view model.
                viewModel.fetchMore(index)
            }
        }

        viewModel.finishLiveData.observe(viewLifecycleOwner, Observer {
            // takeOnce yields null once the event has been consumed, so a value replayed to a
            // recreated view does not rebuild the pages.
            val stateFlow = it.takeOnce() ?: return@Observer
            pagerAdapter.submitList(stateFlow)
        })

        // Only page 0 is observed, and only if pageMap already holds that key.
        viewModel.pageMap[0]?.liveData?.observe(viewLifecycleOwner, Observer {
            pagerAdapter.submitMore(it, 0)
        })

        viewModel.progressLiveData.observe(viewLifecycleOwner, Observer {
            // A null value leaves the dialog as it is.
            if (it == true) {
                this.showProgress(childFragmentManager)
            } else if (it == false) {
                this.dismissProgress()
            }
        })

        viewModel.pointLivedata.observe(viewLifecycleOwner, Observer {
            binding.memberPointValue.text = "${it}"
        })

        viewModel.pointExpireLivedata.observe(viewLifecycleOwner, Observer {
            binding.expirePoint.text = "${it}"
        })

        viewModel.pointExpireDateLivedata.observe(viewLifecycleOwner, Observer {
            binding.expireDate.text = it.toString()
        })

        viewModel.fetchPointHistory()
    }
}
