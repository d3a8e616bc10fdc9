/*
 * Shows the info page for one reward card. newInstance stores the card in the fragment's
 * arguments. onViewCreated passes those arguments to the view model, then copies its progress,
 * title, subtitle and HTML content into the bound views.
 */
package com.lanlania.app.feature.member.rewardcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanlania.app.R
import com.lanlania.app.data.RewardCard
import com.lanlania.app.databinding.RewardCardDetailInfoFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class RewardCardDetailInfoFragment : BaseFragment(R.layout.reward_card_detail_info_fragment) {

    companion object {

        fun newInstance(rewardCard: RewardCard): RewardCardDetailInfoFragment {
            return RewardCardDetailInfoFragment().apply {
                arguments = Bundle().apply {
                    // The card travels in the arguments bundle, and onViewCreated hands that
                    // bundle to bindCard.
                    putParcelable("card", rewardCard)
                }
            }
        }

    }

    private val viewModel: RewardCardDetailInfoViewModel by viewModels()

    private val binding by viewBinding(RewardCardDetailInfoFragmentBinding::bind)

    /**
     * The view model factory gets no creation extras, so the card reaches the view model only
     * through bindCard.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindCard(arguments)
        // Observers are tied to viewLifecycleOwner, so they stop once the view is destroyed and
        // never touch a dead binding.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            binding.progress.setProgressCompat(it, true)
        }
        viewModel.progressTitle.observe(viewLifecycleOwner) {
            binding.pointContent.text = it
        }
        viewModel.progressSubTitle.observe(viewLifecycleOwner) {
            binding.pointValue.text = it
        }
        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            binding.content.showHtmlContent(it)
        }
    }

}
