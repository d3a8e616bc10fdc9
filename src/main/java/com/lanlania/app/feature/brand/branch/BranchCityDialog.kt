/*
 * A bottom sheet that lists branch cities, lets the user tick one, and reports it to the caller's
 * listener on confirm. The list and listener arrive through the secondary constructor. Row taps go
 * through the adapter to the view model, which holds the selection. The view model then
 * republishes a copy of the list through LiveData back to the adapter. Confirm dismisses the sheet
 * and passes on the view model's selection, so nothing is reported if no city was tapped.
 */
package com.lanlania.app.feature.brand.branch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.data.BranchCity
import com.lanlania.app.databinding.NewsFilterDialogBinding
import com.lanlania.app.feature.news.BrandViewHolder
import com.lanlania.app.util.BaseBottomSheetDialogFragment
import com.lanlania.app.util.viewBinding

class BranchCityDialog() : BaseBottomSheetDialogFragment() {

    /**
     * Set only by the secondary constructor.
     */
    lateinit var branchCityList: List<BranchCity>
    lateinit var selectListener: OnBranchCitySelectListener

    // The system rebuilds a shown dialog after a restart through the empty constructor, without
    // what the caller gave: that one closes in onCreate.
    constructor(branchCityList: List<BranchCity>, selectListener: OnBranchCitySelectListener) : this() {
        this.branchCityList = branchCityList
        this.selectListener = selectListener
    }


    private val binding by viewBinding(NewsFilterDialogBinding::bind)

    lateinit var viewModel: BranchCityFilterVIewModel

    private val adapter = BranchCityAdapter()
    private val layoutManager = LinearLayoutManager(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val style = STYLE_NO_FRAME
        val theme = R.style.TransparentDialog

        setStyle(style, theme)
        if (!::selectListener.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Scoped to this dialog, so the selection survives configuration changes while the dialog
        // lives.
        viewModel = ViewModelProvider(this).get(BranchCityFilterVIewModel::class.java)

        return inflater.inflate(R.layout.news_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topBar.title.text = "選擇地區"
        binding.topBar.back.setOnClickListener {
            dismiss()
        }

        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // The adapter uses the same listener interface internally to forward taps into the view
        // model, not to the caller.
        adapter.setBranchCitySelector(object : OnBranchCitySelectListener{
            override fun onBranchCitySelect(branchCity: BranchCity) {
                viewModel.selectBranchCity(branchCity)
            }

        })

        binding.confirmButton.setOnClickListener {
            // The dialog is dismissed before the caller is notified. The view model field is still
            // read afterwards.
            dismiss()
            viewModel.selectedBrand?.let {
                selectListener.onBranchCitySelect(it)
            }
        }

        viewModel.getBranchCityListLiveData().observe(this) {
            adapter.submitList(it)
        }

        // The copy is shallow, so isSelect flags changed in this dialog also change the caller's
        // BranchCity objects.
        viewModel.fetchBranchCity(branchCityList)
    }

    class BranchCityAdapter: ListAdapter<BranchCity, BrandViewHolder>(
        DiffCallback()
    ) {

        /**
         * Remembers the ticked item so the next tap can clear its flag.
         */
        private var branchCitySelector: OnBranchCitySelectListener? = null
        private var selectedBranchCity: BranchCity? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
            val holder = BrandViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.brand_list_item_view, parent, false)
            )

            holder.binding.root.setOnClickListener {
                // Ignores taps on a row that is being removed or is not yet laid out, where
                // getItem would fail.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedBranchCity?.isSelect = false
                val item = getItem(holder.adapterPosition)
                item.isSelect = true

                branchCitySelector?.onBranchCitySelect(item)
                selectedBranchCity = item
                // A full refresh redraws both the old and the new ticked rows.
                notifyDataSetChanged()
            }

            return holder
        }

        override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
            val item = getItem(position)
            holder.binding.title.text = item.cityName
            if (item.isSelect) {
                // Rebinding an item that is already flagged, for example from an earlier opening,
                // records it so the next tap clears it.
                selectedBranchCity = item
                holder.binding.check.visibility = View.VISIBLE
            }
            else {
                holder.binding.check.visibility = View.GONE
            }
        }

        fun setBranchCitySelector(branchCitySelector: OnBranchCitySelectListener) {
            this.branchCitySelector = branchCitySelector
        }

        class DiffCallback: DiffUtil.ItemCallback<BranchCity>() {
            override fun areItemsTheSame(
                oldItem: BranchCity,
                newItem: BranchCity
            ): Boolean {
                // Rows are identified by cityCode.
                return oldItem.cityCode == newItem.cityCode
            }

            override fun areContentsTheSame(
                oldItem: BranchCity,
                newItem: BranchCity
            ): Boolean {
                // Always false, so rows are rebound on every submit and reflect the changed
                // isSelect flags.
                return false
            }

        }
    }

    /**
     * Implemented by the caller to receive the confirmed city, and by this dialog to route row
     * taps to the view model.
     */
    interface OnBranchCitySelectListener {
        fun onBranchCitySelect(branchCity: BranchCity)
    }

    companion object {
        const val TAG = "BranchCityDialog"
    }

}
