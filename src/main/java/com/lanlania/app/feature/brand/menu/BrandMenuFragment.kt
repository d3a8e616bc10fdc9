/*
 * Shows a brand's menu as a horizontal category strip above either a dish list or a combo list,
 * with a shared empty-state layout. Data pushed in through bindDetail and bindMenuCategoryList
 * goes to BrandMenuViewModel, and the fragment observes its dish, combo, category and mode
 * LiveData to feed three adapters. Category taps return to the view model, combo taps push
 * ComboMenuFragment, and thumbnail taps open TransparentActivity.
 */
package com.lanlania.app.feature.brand.menu

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.Combo
import com.lanlania.app.data.Dish
import com.lanlania.app.data.MenuCategory
import com.lanlania.app.databinding.BrandMenuFragmentBinding
import com.lanlania.app.feature.brand.menu.BrandMenuViewModel.Mode
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.TransparentActivity
import com.lanlania.app.util.viewBinding

class BrandMenuFragment : BaseFragment(R.layout.brand_menu_fragment) {
    private val binding: BrandMenuFragmentBinding by viewBinding(BrandMenuFragmentBinding::bind)
    private val viewModel: BrandMenuViewModel by viewModels()
    /**
     * Created with the fragment rather than per view, so bindMenuCategoryList can reset it at any
     * time and it survives view recreation; onDestroyView detaches it from the old list.
     */
    private val categoryAdapter = CategoryAdapter()
    fun bindDetail(brandDetail: BrandDetail) {
        viewModel.bindBrandDetail(brandDetail)
    }

    fun bindMenuCategoryList(list: List<MenuCategory>) {
        // The selection is reset before the new categories go to the view model, so a position
        // picked in the previous list is not carried into the new one.
        categoryAdapter.resetSelectedPosition()
        viewModel.bindMenuCategoryList(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dishAdapter = DishAdapter()
        val comboAdapter = ComboAdapter()

        listOf<RecyclerView>(binding.comboList, binding.dishList).forEach {
            it.layoutManager = LinearLayoutManager(context)
            // Both vertical lists drop item animations and get the same divider decoration from
            // DishAdapter.
            it.itemAnimator = null
            it.addItemDecoration(DishAdapter.DishItemDecoration(requireContext()))
        }
        binding.comboList.adapter = comboAdapter
        binding.dishList.adapter = dishAdapter
        binding.categoryList.also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = categoryAdapter
            val margin = it.resources.getDimensionPixelSize(R.dimen.page_margin_left_right)
            it.addItemDecoration(MarginItemDecoration(margin, 0))
            it.itemAnimator = null
            // Keep the parent from intercepting drags while the category list scrolls
            it.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Only moves ask the parent to stop intercepting, and returning false leaves
                    // every event to the list's own scrolling. Android clears this request at the
                    // next ACTION_DOWN, so it lasts for one gesture.
                    if (e.action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                }
            })
        }
        categoryAdapter.categoryOnClick = object : CategoryAdapter.CategoryOnClick{
            override fun onClick(category: MenuCategory) {
                viewModel.switchCategory(category)
            }
        }

        comboAdapter.comboOnClick = object : ComboAdapter.ComboOnClick{
            override fun onClick(combo: Combo) {
                // Each elvis return abandons the tap without navigating while the brand detail or
                // combo list has not been published yet.
                pushFragment(
                    ComboMenuFragment.newInstance(
                        viewModel.brandDetailLiveData.value?.bmId ?: return,
                        combo,
                        viewModel.comboListLiveData.value ?: return,
                        viewModel.brandDetailLiveData.value ?: return
                    )
                )
            }

            override fun onImageClick(combo: Combo) {
                // An empty URL means there is no image to show, so the tap is ignored.
                if (combo.thumbnailImageUrl.isNotEmpty()) {
                    val intent = Intent(context, TransparentActivity::class.java)
                    intent.putExtras(
                        bundleOf("target" to "MenuImage")
                    )
                    intent.putExtra(
                        "image_url",
                        combo.thumbnailImageUrl
                    )
                    startActivity(intent)
                }
            }
        }

        dishAdapter.dishOnClick = object : DishAdapter.DishOnClick{
            // Tapping a dish row does nothing; only its thumbnail reacts.
            override fun onClick(dish: Dish) {
            }

            override fun onImageClick(dish: Dish) {
                if (dish.thumbnailImageUrl.isNotEmpty()) {
                    val intent = Intent(context, TransparentActivity::class.java)
                    intent.putExtras(
                        bundleOf("target" to "MenuImage")
                    )
                    intent.putExtra(
                        "image_url",
                        dish.thumbnailImageUrl
                    )
                    startActivity(intent)
                }
            }
        }
        // Counts only the adapter for the current mode: in Dish mode with 0 dishes and 3 combos,
        // the empty layout shows. A null mode falls through to the dish count.
        val showEmptyView = {
            val shownCount = if (viewModel.modeLiveData.value == Mode.Combo) {
                comboAdapter.itemCount
            } else {
                dishAdapter.itemCount
            }
            if (shownCount == 0) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }
        viewModel.dishLiveData.observe(viewLifecycleOwner){
            // showEmptyView runs in the commit callback, so itemCount already reflects the new
            // list rather than the previous one.
            dishAdapter.submitList(it) {
                showEmptyView()
            }
        }
        viewModel.categoryListLiveData.observe(viewLifecycleOwner){
            // This sets the same empty layout from the category count, so whichever commit
            // callback or mode change runs last decides its visibility.
            categoryAdapter.submitList(it){
                if (categoryAdapter.itemCount == 0) {
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                }
            }
        }

        viewModel.comboListLiveData.observe(viewLifecycleOwner){
            comboAdapter.submitList(it) {
                showEmptyView()
            }
        }

        viewModel.modeLiveData.observe(viewLifecycleOwner){
            // A null mode leaves both lists' visibility unchanged but still refreshes the empty
            // layout.
            if (it == Mode.Dish) {
                binding.dishList.visibility = View.VISIBLE
                binding.comboList.visibility = View.GONE
            }else if (it == Mode.Combo){
                binding.dishList.visibility = View.GONE
                binding.comboList.visibility = View.VISIBLE
            }
            showEmptyView()
        }
    }

    /**
     * Only the category adapter needs detaching, because it is a fragment field reused across
     * views while the dish and combo adapters are created in each onViewCreated.
     */
    override fun onDestroyView() {
        // The binding is already cleared here, so the list is looked up in the view itself.
        view?.findViewById<RecyclerView>(R.id.category_list)?.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): BrandMenuFragment {
            // The argument bundle stays empty; all content arrives later through bindDetail and
            // bindMenuCategoryList.
            val args = Bundle()
            val fragment = BrandMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
