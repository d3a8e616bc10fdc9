/*
 * Shows a full-height bottom sheet that lists the exchange items for one reward card, shows the
 * user's points and lets the user trade stamps for an item. The card given to the constructor is
 * bound to the ViewModel in onViewCreated. The ViewModel's LiveData then fills the adapter, the
 * point text, the progress dialog, toasts and alerts. Tapping an item opens ContainerActivity with
 * that item and the card. Exchanging asks for confirmation before calling the ViewModel, and a
 * finished exchange notifies the optional refresh listener. cardDataUpdate forwards a newer card
 * only while the dialog is showing.
 */
package com.lanlania.app.feature.member.rewardcard

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanlania.app.R
import com.lanlania.app.data.ExchangeItem
import com.lanlania.app.data.RewardCard
import com.lanlania.app.databinding.ExchangeDialogBinding
import com.lanlania.app.util.BaseBottomSheetDialogFragment
import com.lanlania.app.util.ContainerActivity

import app.core.ToastHelper

class ExchangeDialog() : BaseBottomSheetDialogFragment() {
    /**
     * Read in onViewCreated and in item clicks; reading it before it is assigned throws.
     */
    lateinit var rewardCard: RewardCard

    // The system rebuilds a shown dialog after a restart through the empty constructor, without
    // the card and the caller's listener: that one closes in onCreate.
    constructor(rewardCard: RewardCard) : this() {
        this.rewardCard = rewardCard
    }

    companion object {
        const val TAG = "ExchangeDialog"
    }

    lateinit var binding: ExchangeDialogBinding
    /**
     * Its click callbacks are assigned in onCreateView; until then taps do nothing here.
     */
    val exchangeAdapter = ExchangeAdapter()
    /**
     * True from onStart until onDismiss. onStart comes after onCreateView has assigned viewModel,
     * so this flag also keeps cardDataUpdate from touching an uninitialized viewModel.
     */
    private var isDialogShowing = false
    lateinit var viewModel: ExchangeViewModel
    /**
     * Called only when a successful exchange event arrives; null means nobody is notified.
     */
    var exchangeDialogOnRefreshListener: OnRefreshListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the theme is not
        // applied.
        setStyle(STYLE_NO_FRAME, R.style.RoundCornersBottomSheetDialogTheme)
        if (!::rewardCard.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ExchangeDialogBinding.inflate(inflater, container, false)
        binding.topBar.back.setOnClickListener { dismiss() }
        binding.topBar.title.text = "兌換專區"
        binding.list.adapter = exchangeAdapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        exchangeAdapter.exchangeOnClick = object : ExchangeAdapter.ExchangeItemOnClick {
            override fun onClick(exchangeItem: ExchangeItem) {
                // The "target" extra tells ContainerActivity which screen to show; the item and
                // the card travel as parcelables.
                val intent = Intent(activity, ContainerActivity::class.java)
                val bundle = Bundle()
                bundle.putString("target", "ExchangeItem")
                bundle.putParcelable("exchange_item", exchangeItem)
                bundle.putParcelable("reward_card", rewardCard)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun onExchange(exchangeItem: ExchangeItem) {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle("優惠兌換")
                    // The cost is the number of stamps deducted, so an item with cost 5 shows 5 in
                    // the message.
                    setMessage(String.format(
                        "將會扣除%d枚集章\n請問確定是否兌換？",
                        exchangeItem.cost
                    ))
                    setPositiveButton("確定") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Called only after confirmation; the outcome comes back through
                        // finishLiveData, errorToastLiveData or exchangeUnavailableAlertLiveData.
                        viewModel.exchangeGift(exchangeItem)
                    }
                    setNegativeButton("取消") { dialogInterface, _ -> dialogInterface.dismiss() }
                }.show()

            }

        }
        // Scoped to this fragment. It is created here because the observers in onViewCreated need
        // it.
        viewModel = ViewModelProvider(this)[ExchangeViewModel::class.java]
        return binding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogShowing = false
    }

    override fun onStart() {
        super.onStart()
        isDialogShowing = true
    }

    /**
     * Only the ViewModel gets the new card; the rewardCard field keeps the constructor's card, so
     * item clicks still pass that one. Calls made while the dialog is hidden are dropped.
     */
    fun cardDataUpdate(rewardCard: RewardCard) {
        if (isDialogShowing) {
            viewModel.bindRewardCard(rewardCard)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.exchangeListLiveData.observe(viewLifecycleOwner) { list ->
            exchangeAdapter.submitList(list)
        }
        viewModel.userPointLiveData.observe(viewLifecycleOwner) { point ->
            binding.point.text = point.toString()
        }
        // The value is a nullable Boolean, and null neither shows nor hides the progress.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { visibility ->
            if (visibility == true) {
                showProgress(childFragmentManager)
            } else if (visibility == false) {
                dismissProgress()
            }
        }
        viewModel.finishLiveData.observe(viewLifecycleOwner) { event ->
            if (event.takeOnce() != null) {
                ToastHelper.getToast().setView(ToastHelper.toastExchangeBinding.root)
                ToastHelper.getToast().show()
                exchangeDialogOnRefreshListener?.onRefresh()
            }
        }
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { error ->
                ToastHelper.showPlain(error)
            }
        }
        viewModel.exchangeUnavailableAlertLiveData.observe(viewLifecycleOwner) { event ->
            event.takeOnce()?.let { error ->
                AlertDialog.Builder(requireContext()).apply {
                    setTitle("優惠兌換")
                    setMessage(error)
                    setPositiveButton("確定") { dialogInterface, _ -> dialogInterface.dismiss() }
                }.show()
            }
        }
        // Runs on every view creation with the card stored from the constructor.
        viewModel.bindRewardCard(rewardCard)
        // Stretch the bottom sheet to full height and open it expanded
        val bottomSheet = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        bottomSheet.setBackgroundColor(resources.getColor(R.color.color_white))
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Opening expanded skips the collapsed peek height, so the sheet appears at the full
        // height set above.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    /**
     * Implemented by the caller so it can reload its own data after an exchange.
     */
    interface OnRefreshListener {
        fun onRefresh()
    }
}
