/*
 * Shows one exchange item's image, title and HTML content, and lets the member spend stamps on it
 * after a confirmation dialog. The fragment only binds views to LiveData from
 * ExchangeItemViewModel, which receives the arguments bundle through bindExchangeItem. Progress,
 * button text and enabled state, success and error all come back as LiveData. Success and error
 * events pass through takeOnce before a toast is shown.
 */
package com.lanlania.app.feature.member.rewardcard

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.ExchangeItem
import com.lanlania.app.data.RewardCard
import com.lanlania.app.databinding.ExchangeItemFragmentBinding
import com.lanlania.app.util.BaseFragment
import app.core.ToastHelper
import com.lanlania.app.util.viewBinding

class ExchangeItemFragment: BaseFragment(R.layout.exchange_item_fragment) {

    companion object {
        /**
         * These arguments reach the view model only as the bundle handed to
         * viewModel.bindExchangeItem, so the keys must match what it reads.
         */
        fun newInstance(exchangeItem: ExchangeItem, rewardCard: RewardCard): ExchangeItemFragment {
            val fragment = ExchangeItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("exchange_item", exchangeItem)
            bundle.putParcelable("reward_card", rewardCard)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModels<ExchangeItemViewModel>()
    private val binding by viewBinding(ExchangeItemFragmentBinding::bind)

    /**
     * Empty extras mean the view model is built without the fragment's default extras, such as its
     * arguments, leaving bindExchangeItem as the only way it gets the item and card.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialStatusBar(binding)

        binding.topBar.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.topBar.title.text = "兌換專區"

        // set scroll container padding by bottom bar height
        binding.bottomArea.post {
            binding.scrollContainer.setPadding(
                binding.scrollContainer.paddingLeft,
                binding.scrollContainer.paddingTop,
                binding.scrollContainer.paddingRight,
                binding.bottomArea.measuredHeight
            )
        }

        binding.exchange.setOnClickListener {
            // Tapping before an item has been bound does nothing.
            viewModel.exchangeItemLiveData.value?.let {  exchangeItem ->
                AlertDialog.Builder(requireContext()).run {
                    setTitle("優惠兌換")
                    // With a cost of 5, the message reads "將會扣除5枚集章" followed by the question
                    // line.
                    setMessage(
                        String.format(
                            "將會扣除%d枚集章\n請問確定是否兌換？",
                            exchangeItem.cost
                        )
                    )
                    setPositiveButton("確定") { dialog, _ ->
                        dialog.dismiss()
                        // The result is not returned here; it arrives later through the progress,
                        // finish and error LiveData observed below.
                        viewModel.exchangeGift(exchangeItem)
                    }
                    setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    create()
                }.show()
            }
        }

        viewModel.exchangeItemLiveData.observe(viewLifecycleOwner) { data ->
            Glide.with(binding.image)
                .load(data.imageUrl)
                .centerCrop()
                .into(binding.image)

            binding.itemTitle.text = data.title
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) { isShow ->
            when {
                // A null value matches neither branch and leaves the progress indicator as it is.
                isShow == true -> showProgress(childFragmentManager)
                isShow == false -> dismissProgress()
            }
        }

        viewModel.finishLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let {
                ToastHelper.getToast().setView(ToastHelper.toastExchangeBinding.root)
                ToastHelper.getToast().show()
            }
        }

        viewModel.errorToastLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { errorMessage ->
                ToastHelper.showPlain(errorMessage)
            }
        }

        viewModel.exchangeLiveData.observe(viewLifecycleOwner) { exchange ->
            binding.exchange.text = exchange
        }

        viewModel.exchangeAvailableLiveData.observe(viewLifecycleOwner) { available ->
            binding.exchange.isEnabled = available
        }

        // Observers are registered before binding, and contentLiveData, observed afterwards, still
        // receives the current value when observation starts.
        viewModel.bindExchangeItem(arguments)

        viewModel.contentLiveData.observe(viewLifecycleOwner) { content ->
            binding.content.showHtmlContent(content)
        }
    }
}
