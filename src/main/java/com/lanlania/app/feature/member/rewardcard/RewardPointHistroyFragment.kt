/*
 * Shows a point card's history as a list. The card id travels in the fragment's arguments. When
 * the view is created, the fragment wires the list to its adapter and observes progress and
 * history data, then asks the view model to fetch. The observers are registered before the fetch
 * so that no update is missed.
 */
package com.lanlania.app.feature.member.rewardcard

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanlania.app.R
import com.lanlania.app.databinding.RewardPointHistoryFragmentBinding
import com.lanlania.app.util.BaseFragment

import com.lanlania.app.util.viewBinding

class RewardPointHistroyFragment : BaseFragment(R.layout.reward_point_history_fragment) {

    companion object {
        /**
         * The id is read back under the same "pointcardId" key in onViewCreated.
         */
        fun newInstance(pointcardId: String): RewardPointHistroyFragment =
            RewardPointHistroyFragment().apply {
                arguments = Bundle().apply {
                    putString("pointcardId", pointcardId)
                }
            }
    }

    private val binding by viewBinding(RewardPointHistoryFragmentBinding::bind)
    private val viewModel: RewardPointHistoryViewModel by viewModels()
    val rewardPointHistoryAdapter = RewardPointHistoryAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)
        binding.topBar.title.text = "集點紀錄"
        binding.topBar.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = rewardPointHistoryAdapter

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // Checked against true and false explicitly, so a null value neither shows nor
            // dismisses the progress.
            if (it == true) {
                showProgress(childFragmentManager)
            } else if (it == false) {
                dismissProgress()
            }
        }
        // A missing argument becomes an empty id, which is still passed to the fetch.
        val pointcardId = arguments?.getString("pointcardId") ?: ""
        viewModel.rewardPointLivedata.observe(viewLifecycleOwner) {
            rewardPointHistoryAdapter.submitList(it)
            // The adapter always gets the list first; the empty layout is shown only when there
            // are no entries.
            if (it.isNullOrEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }
        viewModel.fetchRewardPointHistory(pointcardId)
    }
}
