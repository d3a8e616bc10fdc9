/*
 * Shows one reward card's point progress and lets the user page through it. The fragment passes
 * its arguments to RewardCardPointViewModel, then observes that model's LiveData to fill the
 * progress bar, titles, point grid, expiry date, page indicator and arrow controls. Arrow clicks
 * only call the view model, and its updated LiveData flows back through the same observers, so the
 * fragment never holds page state itself. newInstance stores the card under the "card" key, and
 * that bundle is what bindCard receives.
 */
package com.lanlania.app.feature.member.rewardcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlania.app.R
import com.lanlania.app.data.RewardCard
import com.lanlania.app.databinding.RewardCardPointFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class RewardCardPointFragment : BaseFragment(R.layout.reward_card_point_fragment) {
    private val binding by viewBinding(RewardCardPointFragmentBinding::bind)
    private val viewModel: RewardCardPointViewModel by viewModels()

    /**
     * Empty extras mean the viewModels() factory gets none of the fragment's default arguments, so
     * the card reaches the view model only through bindCard.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, including when the view is rebuilt after returning from the
        // back stack.
        viewModel.bindCard(arguments)

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // Passing false sets the value without animating the bar.
            binding.progress.setProgressCompat(it, false)
        }
        viewModel.progressTitle.observe(viewLifecycleOwner) {
            binding.pointContent.text = it
        }
        viewModel.progressSubTitle.observe(viewLifecycleOwner) {
            binding.pointValue.text = it
        }
        viewModel.cardLiveData.observe(viewLifecycleOwner) { item ->
            item ?: return@observe
            // A new adapter and a five-column grid are set on each card emission, so a page change
            // rebuilds the whole grid from the new card's point, maxPoint and giftPoints.
            val adapter = PointAdapter(item.point, item.maxPoint, item.giftPoints)
            binding.pointList.adapter = adapter
            binding.pointList.layoutManager = GridLayoutManager(context, 5)
        }
        viewModel.expireDateLiveData.observe(viewLifecycleOwner) {
            binding.expireDate.text = it
        }

        binding.ivNextPage.setOnClickListener(::onNextPageClick)
        binding.ivPreviousPage.setOnClickListener(::onPreviousPageClick)

        viewModel.cardPageIndicatorLiveData.observe(viewLifecycleOwner) {
            binding.tvPageIndicator.text = it
        }
        // Besides losing clicks, the disabled arrow switches to its own disabled drawable.
        viewModel.previousPageControlEnabledLiveData.observe(viewLifecycleOwner) {
            binding.ivPreviousPage.isEnabled = it
            if (it) {
                binding.ivPreviousPage.setImageResource(R.drawable.arrow_left)
            } else {
                binding.ivPreviousPage.setImageResource(R.drawable.arrow_left_disabled)
            }
        }

        viewModel.hasPageControlLiveData.observe(viewLifecycleOwner) {
            binding.llPageControl.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    fun onPreviousPageClick(view: View) {
        viewModel.previousCardPage()
    }

    fun onNextPageClick(view: View) {
        viewModel.nextCardPage()
    }

    companion object {
        fun newInstance(rewardCard: RewardCard): RewardCardPointFragment {
            val bundle = Bundle()
            bundle.putParcelable("card", rewardCard)
            return RewardCardPointFragment().apply {
                arguments = bundle
            }
        }
    }
}
