/*
 * Displays a brand's branches grouped by city and lets the user switch city, open a branch or pin
 * it. The host pushes the city list and brand detail in through bindBranchCityList and bindDetail,
 * which only write to the view model. onViewCreated wires the list adapter and observes the branch
 * and city LiveData, so the list and area title follow every city change. The city picker dialog
 * reports its choice back through the view model. Branch taps need the bound brand detail.
 */
package com.lanlania.app.feature.brand.branch

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlania.app.util.viewBinding
import com.lanlania.app.R
import com.lanlania.app.data.Branch
import com.lanlania.app.data.BranchCity
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.databinding.BrandLocationFragmentBinding
import com.lanlania.app.util.BaseFragment

class BrandLocationFragment : BaseFragment(R.layout.brand_location_fragment) {
    private val binding: BrandLocationFragmentBinding by viewBinding(BrandLocationFragmentBinding::bind)
    private val viewModel: BrandLocationViewModel by viewModels()

    companion object {
        fun newInstance() : BrandLocationFragment {
            return BrandLocationFragment()
        }
    }

    /**
     * Only writes to the view model, so observers registered later in onViewCreated still receive
     * the latest value.
     */
    fun bindBranchCityList(list: List<BranchCity>) {
        viewModel.bindBranchCityList(list)
    }

    fun bindDetail(brandDetail: BrandDetail) {
        viewModel.bindBrandDetail(brandDetail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val branchOnClick = object : BranchListAdapter.BranchOnClick {
            override fun onClick(branch: Branch) {
                // If the brand detail has not been bound yet, the tap is ignored: no navigation
                // and no click event.
                viewModel.brandDetailLiveData.value?.let { brand ->
                    val imageUrl = brand.logoImgUrl
                    // A null bookingUrl is passed on as an empty string.
                    pushFragment(BranchDetailFragment.newInstance(branch, brand.bmId, imageUrl, brand.bookingUrl
                        ?: "", brand.brandName))
                    viewModel.click(ClickEvent.BrandStore(branch.id, branch.name, brand.brandName))
                }
            }

            override fun onPin(isPinned: Boolean, branchId: String, branchName: String) {
                // The pin is stored even when brand detail is missing; only the analytics event
                // below depends on it.
                viewModel.onPin(isPinned, branchId)
                // Only pinning is logged, as "Save"; unpinning updates storage but sends no event.
                if (isPinned) {
                    viewModel.brandDetailLiveData.value?.let { brand ->
                        viewModel.click(ClickEvent.BrandStoreIndex(branchId, branchName, brand.brandName, "Save"))
                    }
                }
            }
        }
        val adapter = BranchListAdapter()
        adapter.branchOnClick = branchOnClick
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.area.setOnClickListener { showBranchCityDialog(it) }
        viewModel.branchLiveData.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list) {
                binding.list.scrollToPosition(0)
            }
            // The empty layout is shown only for an empty list; a city with branches hides it
            // again.
            if (list.isEmpty()) {
                binding.emptyLayout.isVisible = true
            } else {
                binding.emptyLayout.isVisible = false
            }
        }
        viewModel.cityLiveData.observe(viewLifecycleOwner) { city ->
            binding.areaTitle.text = city.cityName
        }
    }

    private fun showBranchCityDialog(view: View) {
        // Does nothing until a city list has been bound.
        viewModel.branchCityList?.let { list ->
            val branchCityDialog = BranchCityDialog(list, object : BranchCityDialog.OnBranchCitySelectListener {
                override fun onBranchCitySelect(branchCity: BranchCity) {
                    viewModel.selectBranchCity(branchCity)
                }
            })
            branchCityDialog.show(childFragmentManager, "BranchCityDialog")
        }
    }

}
