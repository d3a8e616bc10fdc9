/*
 * Shows a user's tickets in a list that can be narrowed to one brand and switched between two sort
 * orders. A filter tap asks UserTicketViewModel for brands, and a dialog sends the chosen brand
 * back to it. That selection, and each sort tap, runs applyFilter, which rebuilds the adapter list
 * from a copied snapshot. An adapter observer calls emptyControl, which either shows or hides the
 * empty layout or takes a new snapshot when a list arrives from outside.
 */
package com.lanlania.app.feature.ticket.userticket

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.Brand
import com.lanlania.app.data.UserTicket
import com.lanlania.app.databinding.UserTicketPageFragmentBinding
import com.lanlania.app.feature.news.BrandFilterDialog
import com.lanlania.app.feature.news.OnBrandSelectListener
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class UserTicketPageFragment: BaseFragment(R.layout.user_ticket_page_fragment) {

    val binding by viewBinding(UserTicketPageFragmentBinding::bind)
    private val viewModel by viewModels<UserTicketViewModel>()

    /**
     * The code compares sortCondition to the two constants below by string equality, so it only
     * ever holds one of them. It starts on the expiring-soon order.
     */
    var brandFilter = "全部品牌"
    var sortConditionExpireSoon = "即將到期"
    var sortConditionByNewest = "最新領取時間"
    var sortCondition = "即將到期"
    /**
     * The id "all" means no brand filter. Both applyFilter and the selection observer test for
     * that id.
     */
    var selectedBrand: Brand = Brand("all", "全部", "", true, "")

    // Snapshot of the unfiltered tickets, taken before the first filter or sort
    var originUserTicket: List<UserTicket>? = null
    // The list applyFilter last showed; another list in the adapter came from UserTicketFragment.
    private var shownUserTicket: List<UserTicket>? = null
    /**
     * True only while applyFilter notifies the adapter. This stops the onChanged callback that the
     * notify causes from treating the fragment's own list as a new one from outside.
     */
    private var applying = false
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * A filter tap sets this flag and the first brand list clears it. This way, a brand list that
     * LiveData redelivers to a new view's observer does not open a dialog by itself.
     */
    private var brandRequested = false
    lateinit var adapter: UserTicketAdapter

    companion object {
        /**
         * The adapter is kept only in a field, not in the arguments. A fragment recreated by the
         * system therefore reaches onViewCreated without it and creates a fresh one there.
         */
        fun newInstance(adapter: UserTicketAdapter): UserTicketPageFragment {
            val fragment = UserTicketPageFragment()
            fragment.adapter = adapter
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(!::adapter.isInitialized) {
            adapter = UserTicketAdapter(UserTicketAdapter.Status.Available)
        }
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                emptyControl()
            }
        }
        // The observer is registered for each view and removed in onDestroyView, because the
        // adapter can outlive this view.
        adapter.registerAdapterDataObserver(dataObserver!!)

        binding.list.adapter = adapter
        binding.goToBrand.setOnClickListener {
            val bundle = Bundle().apply {
                putString("action", "brand")
            }
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }

        // Each brand list that a tap on the filter asks for opens a new filter dialog. The chosen brand
        // goes back through the view model.
        viewModel.brandListLiveData.observe(viewLifecycleOwner) { brands ->
            if (!brandRequested) return@observe
            brandRequested = false
            BrandFilterDialog(brands, object : OnBrandSelectListener {
                override fun onBrandSelect(brand: Brand) {
                    viewModel.selectBrand(brand)
                }
            }).show(childFragmentManager, "NewsFilterDialog")
        }
        viewModel.selectedLiveData.observe(viewLifecycleOwner) { selectedBrand ->
            brandFilter = selectedBrand.name
            // The brand name is shown only for a real brand, and the orange tint marks an active
            // filter.
            if(selectedBrand.id == "all") {
                brandFilter = "全部品牌"
                binding.ivFilter.setColorFilter(resources.getColor(R.color.gray30))
            }else{
                brandFilter = selectedBrand.name
                binding.ivFilter.setColorFilter(resources.getColor(R.color.orange50))
            }
            this.selectedBrand = selectedBrand
            binding.tvFilterCondition.text = brandFilter + "，依${sortCondition}排序"

            applyFilter()
        }
        binding.tvFilterCondition.text = brandFilter + "，依${sortCondition}排序"
        binding.ivFilter.setOnClickListener {
            // Taken once here and renewed by emptyControl when UserTicketFragment hands over a new
            // list, so filters and sorts always start from the full list.
            if(originUserTicket == null) {
                originUserTicket = adapter.currentList.map {
                    it.copy()
                }
            }
            brandRequested = true
            viewModel.fetchBrand()
        }
        binding.ivSort.setOnClickListener {
            if(originUserTicket == null) {
                originUserTicket = adapter.currentList.map {
                    it.copy()
                }
            }
            // Switches between the two orders: expiring soon becomes newest first, and any other
            // value returns to expiring soon.
            sortCondition = if(sortCondition == sortConditionExpireSoon) {
                sortConditionByNewest
            }else{
                sortConditionExpireSoon
            }
            binding.tvFilterCondition.text = brandFilter + "，依${sortCondition}排序"
            // Gray marks the default order and orange the newest-first order, matching the colours
            // of the filter icon.
            if(sortCondition == sortConditionExpireSoon) {
                binding.ivSort.setColorFilter(resources.getColor(R.color.gray30))
            }else{
                binding.ivSort.setColorFilter(resources.getColor(R.color.orange50))
            }
            applyFilter()
        }
        // A page created after UserTicketFragment handed over the lists checks its own empty state.
        emptyControl()
    }

    override fun onDestroyView() {
        // Unregistering here stops the adapter from calling emptyControl on a destroyed binding.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDestroyView()
    }

    /**
     * Sorts (expiring soonest first, or newest first), then filters by brand. With no snapshot the
     * list is null and the empty layout shows.
     */
    private fun applyFilter() {
        var filteredList = if (sortCondition == sortConditionExpireSoon) {
            // Puts the soonest redeemEndDtm first, while the other branch puts the latest
            // redeemStartDtm first. With no snapshot, the result is null.
            originUserTicket?.sortedBy { it.redeemEndDtm }
        } else {
            originUserTicket?.sortedByDescending { it.redeemStartDtm }
        }

        if(selectedBrand.id != "all") {
            filteredList = filteredList?.filter {
                // A ticket stays only if its bmIdList contains the brand id, and a null bmIdList
                // drops it. For example, brand b1 keeps [b1, b2] and drops [b2]. With no snapshot,
                // the result is an empty list, not null.
                it.bmIdList?.contains(selectedBrand.id)  == true
            } ?: listOf()
        }

        applying = true
        // shownUserTicket is set in the commit callback, after currentList has become this list.
        // emptyControl can then tell it apart by identity from a list handed in later.
        adapter.submitList(filteredList) { shownUserTicket = adapter.currentList }
        // The full refresh fires onChanged, which runs emptyControl while applying is still true.
        adapter.notifyDataSetChanged()
        applying = false
        // Visibility follows the list just built, not adapter.itemCount, which may still reflect
        // the old list while the diff runs.
        if(filteredList.isNullOrEmpty()) {
            binding.list.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }else{
            binding.list.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }

    fun emptyControl() {
        // A new list from UserTicketFragment after a filter or sort: filtered and sorted again.
        if (originUserTicket != null && !applying && adapter.currentList !== shownUserTicket) {
            originUserTicket = adapter.currentList.map { it.copy() }
            applyFilter()
            return
        }
        // Reached when there is no snapshot yet, or when the adapter holds the list applyFilter
        // showed. Only the empty layout is toggled, based on the item count.
        val isEmpty = adapter.itemCount == 0
        if(isEmpty) {
            binding.list.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }else{
            binding.list.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }
}
