/*
 * Shows a combo menu screen with a horizontal category strip, a vertical menu list and a panel for
 * switching to another combo. The fragment builds three adapters, passes their taps on to
 * ComboMenuViewModel, and observes its LiveData to fill the lists, scroll, show progress, toggle
 * the panel and set the title. The arguments packed by newInstance are handed to the view model
 * only after every observer is registered. Once brand detail arrives, the reservation and order
 * buttons open a browser with a sign-on code or token added and log a click event.
 */
package com.lanlania.app.feature.brand.menu

import app.auth.MemberRepository
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlania.app.R
import com.lanlania.app.data.BrandDetail
import com.lanlania.app.data.Combo
import com.lanlania.app.data.Dish
import com.lanlania.app.data.MenuCategory
import com.lanlania.app.data.PageType
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.databinding.ComboMenuFragmentBinding
import com.lanlania.app.feature.custom.itemdecoration.MarginItemDecoration
import com.lanlania.app.repository.remote.ApiResult
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.TransparentActivity
import kotlinx.coroutines.launch
import app.core.SsoUrls
import com.lanlania.app.util.viewBinding

class ComboMenuFragment : BaseFragment(R.layout.combo_menu_fragment) {

    private val binding: ComboMenuFragmentBinding by viewBinding(ComboMenuFragmentBinding::bind)
    private val viewModel: ComboMenuViewModel by viewModels()

    companion object {

        // The bundle is passed unchanged to viewModel.bindArguments at the end of onViewCreated,
        // so these keys are what the view model can read. comboList is wrapped in an ArrayList
        // because putParcelableArrayList only accepts that type.
        fun newInstance(bmId: String, combo: Combo, comboList: List<Combo>, brandDetail: BrandDetail): ComboMenuFragment {
            val args = Bundle()
            args.putString("bmId", bmId)
            args.putParcelable("combo", combo)
            args.putParcelableArrayList("comboList", ArrayList(comboList))
            args.putParcelable("brandDetail", brandDetail)
            return ComboMenuFragment().apply {
                arguments = args
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialStatusBar(binding)

        // Back goes through the activity's back handling, not straight to the fragment manager.
        binding.topBar.back.setOnClickListener(::onBackClick)
        // A tap anywhere on the top bar toggles the combo panel through the same view model call
        // used after a combo is picked.
        binding.topBar.root.setOnClickListener(::onSelectViewClick)

        val categoryAdapter = CategoryAdapter()
        val comboMenuAdapter = ComboMenuAdapter()
        val selectComboAdapter = SelectComboAdapter()

        comboMenuAdapter.dishOnClick = object : DishAdapter.DishOnClick {
            override fun onImageClick(dish: Dish) {
                // Dishes with an empty thumbnail URL ignore image taps. Otherwise
                // TransparentActivity is opened with target "MenuImage" and the URL under
                // "image_url".
                if (dish.thumbnailImageUrl.isNotEmpty()) {
                    val intent = Intent(context, TransparentActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("target", "MenuImage")
                    intent.putExtras(bundle)
                    intent.putExtra("image_url", dish.thumbnailImageUrl)
                    startActivity(intent)
                }
            }

            override fun onClick(dish: Dish) {
            }
        }

        selectComboAdapter.comboOnClick = object : SelectComboAdapter.ComboOnClick {
            override fun onClick(combo: Combo) {
                // clickSelectView is the same call the top bar tap makes, so it toggles the panel
                // before the chosen combo is loaded.
                viewModel.clickSelectView()
                viewModel.switchCombo(combo)
            }
        }

        binding.menuCategoryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.menuCategoryList.adapter = categoryAdapter
        binding.menuCategoryList.addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.brand_horizontal_category_margin), 0))
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.adapter = comboMenuAdapter
        binding.comboList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.comboList.adapter = selectComboAdapter
        binding.comboList.addItemDecoration(DishAdapter.DishItemDecoration(binding.root.context))

        // Item animators are turned off on all three lists.
        listOf(binding.list, binding.menuCategoryList, binding.comboList).forEach {
            it.itemAnimator = null
        }
        listOf(binding.menuCategoryList, binding.list).forEach {
            it.itemAnimator = null
        }

        categoryAdapter.categoryOnClick = object : CategoryAdapter.CategoryOnClick {
            override fun onClick(category: MenuCategory) {
                // The tap returns no position here. The view model publishes it on
                // positionLiveData, and the observer below scrolls the menu list to it.
                viewModel.findCategoryPosition(category)
            }
        }

        // The same category list feeds both the strip and the menu adapter, so a strip entry and
        // its section come from one emission.
        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            categoryAdapter.submitList(it)
            comboMenuAdapter.submitList(it)
        }

        viewModel.positionLiveData.observe(viewLifecycleOwner) {
            binding.list.scrollToPosition(it)
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // A null value matches neither branch and leaves the progress dialog as it is.
            if (it == true) {
                showProgress(childFragmentManager)
            } else if (it == false) {
                dismissProgress()
            }
        }

        viewModel.comboListLiveData.observe(viewLifecycleOwner) {
            selectComboAdapter.submitList(it)
        }

        viewModel.showSelectViewLiveData.observe(viewLifecycleOwner) {
            when(it) {
                true -> binding.selectComboLayout.visibility = View.VISIBLE
                false -> binding.selectComboLayout.visibility = View.GONE
            }
        }

        viewModel.comboTitleLiveData.observe(viewLifecycleOwner) {
            binding.topBar.title.text = it
        }

        // The listeners are rebound on every emission, so each click uses the latest brand detail.
        viewModel.brandDetailLiveData.observe(viewLifecycleOwner) { brandDetail ->
            binding.onlineReservation.setOnClickListener { onOnlineReservationClick(brandDetail, it) }
            binding.onlineOrder.setOnClickListener { onOnlineOrderClick(brandDetail, it) }
        }

        // From here on, everything on screen is driven by the view model's LiveData. Nothing is
        // read from the arguments directly in this fragment.
        viewModel.bindArguments(arguments)
    }

    fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    fun onSelectViewClick(view: View) {
        viewModel.clickSelectView()
    }

    /**
     * Does nothing unless bookingUrl is non-null and non-empty. It fetches an OAuth code in the
     * view's lifecycle scope and opens the browser only on ApiResult.Success. For example,
     * bookingUrl "B" and code "C" open "B/single-sign-on/C". The "Reserve" click event is logged
     * whether or not anything opens.
     */
    private fun onOnlineReservationClick(brandDetail: BrandDetail, view: View) {
        brandDetail.bookingUrl?.let { bookingUrl ->
            if (bookingUrl.isNotEmpty()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    val operationResult = MemberRepository()
                        .getOAuthCode(PageType.RESERVATION.INSTANCE.type)
                    if (operationResult is ApiResult.Success) {
                        val openUrl = "$bookingUrl/single-sign-on/${operationResult.data.data.code}"
                        openBrowser(this@ComboMenuFragment, openUrl)
                    }
                }
            }
        }
        viewModel.click(ClickEvent.BrandContent(
                brandDetail.bmId,
                brandDetail.brandName,
                "Reserve"
        ))
    }

    /**
     * Does nothing unless orderUrl is non-null and non-empty. SsoUrls.appendToken adds the token
     * inside the view's lifecycle scope before the browser opens. The "Togo" click event is logged
     * in every case.
     */
    private fun onOnlineOrderClick(brandDetail: BrandDetail, view: View) {
        brandDetail.orderUrl?.let { orderUrl ->
            if (orderUrl.isNotEmpty()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    val orderUrl = SsoUrls.appendToken(orderUrl)
                    openBrowser(this@ComboMenuFragment, orderUrl)
                }
            }
        }
        viewModel.click(ClickEvent.BrandContent(
                brandDetail.bmId,
                brandDetail.brandName,
                "Togo"
        ))
    }
}
