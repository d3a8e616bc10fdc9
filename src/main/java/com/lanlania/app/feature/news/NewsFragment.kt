/*
 * Shows the news screen, whose RecyclerView swaps between a list adapter and an image adapter
 * according to the view model's mode. Both adapters receive every news update, so changing mode
 * only changes which adapter is attached. Tapping an item either opens its content in the browser
 * or starts the detail screen with the item parcelled under "news". A brand filter dialog appears
 * whenever the view model publishes brand items, and the chosen brand is sent back to the view
 * model. refresh shows the loading overlay, which stays visible until finishLiveData emits.
 */
package com.lanlania.app.feature.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Screen
import com.lanlania.app.R
import com.lanlania.app.data.Brand
import com.lanlania.app.data.News
import com.lanlania.app.databinding.NewsFragmentBinding
import com.lanlania.app.feature.custom.itemdecoration.GeneralDivider
import com.lanlania.app.feature.news.NewsViewModel.Mode
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

/**
 * 最新消息
 */
class NewsFragment : BaseFragment(R.layout.news_fragment) {

    //<editor-fold desc="view">
    private val binding: NewsFragmentBinding by viewBinding(NewsFragmentBinding::bind)
    //</editor-fold>

    private val imageModeAdapter = ImageModeAdapter()
    private val listModeAdapter = ListModeAdapter()

    internal val viewModel: NewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialStatusBar(binding)

        binding.list.layoutManager = LinearLayoutManager(context)

        binding.apply {
            topBar.title.text = "最新消息"
        }

        // view click listener.
        binding.apply {
            topBar.back.setOnClickListener { activity?.onBackPressed() }
            modeImage.setOnClickListener { viewModel.changeMode(Mode.IMAGE) }
            modeList.setOnClickListener { viewModel.changeMode(Mode.LIST) }
            // This does not open the dialog itself; the dialog appears only when brandListLiveData
            // later emits brand items.
            filter.setOnClickListener { viewModel.fetchBrand() }
            swipeRefreshLayout.setOnRefreshListener {
                // The swipe spinner is cleared at once, and progress is shown by the loading
                // overlay that refresh makes visible.
                binding.swipeRefreshLayout.isRefreshing = false
                refresh()
            }
            backToHome.setOnClickListener { activity?.finish() }
        }

        // rv action
        listModeAdapter.newsOnClick = object: NewsOnClick{
            override fun onClick(news: News, position: Int) {
                // type 2 opens its link in the browser
                if (news.newestType == 2) {
                    openBrowser(this@NewsFragment, news.content)
                } else {
                    // Any newestType other than 2 opens the detail screen, which receives the
                    // whole News object under the key "news".
                    val bundle = Bundle()
                    bundle.putParcelable("news", news)
                    startContainerActivity(Screen.NewsDetail, bundle)
                }
            }

            override fun onBind(news: News, position: Int) {
            }
        }

        imageModeAdapter.newsOnClick = object: NewsOnClick{
            override fun onClick(news: News, position: Int) {
                // type 2 opens its link in the browser
                if (news.newestType == 2) {
                    openBrowser(this@NewsFragment, news.content)
                } else {
                    val bundle = Bundle()
                    bundle.putParcelable("news", news)
                    startContainerActivity(Screen.NewsDetail, bundle)
                }
            }

            override fun onBind(news: News, position: Int) {
            }
        }

        // A single divider instance is kept so that IMAGE mode can remove the same object that
        // LIST mode added.
        val divider = GeneralDivider(requireContext())
        viewModel.modeLiveData.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                Mode.LIST -> {
                    binding.list.apply {
                        adapter = listModeAdapter
                        addItemDecoration(divider)
                    }
                    binding.modeList.isSelected = true
                    binding.modeImage.isSelected = false
                }
                Mode.IMAGE -> {
                    binding.list.apply {
                        adapter = imageModeAdapter
                        removeItemDecoration(divider)
                    }
                    binding.modeList.isSelected = false
                    binding.modeImage.isSelected = true
                }
                else -> {}
            }
        }

        // Both adapters are fed every update, so switching mode shows current items without
        // fetching again.
        viewModel.newsLiveData.observe(viewLifecycleOwner) { allItems ->
            listModeAdapter.submitList(allItems)
            imageModeAdapter.submitList(allItems)
            // A null list counts as empty, so the empty layout shows for null as well as for zero
            // items.
            if (allItems.isNullOrEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }
        }

        viewModel.selectedLiveData.observe(viewLifecycleOwner) { brand ->
            binding.filterTitle.text = brand.name
        }

        // Each emission builds and shows a new dialog, and the chosen brand goes back through
        // selectBrand, which updates selectedLiveData and the filter title.
        viewModel.brandListLiveData.observe(viewLifecycleOwner) { brandItems ->
            val dialog = BrandFilterDialog(brandItems, object: OnBrandSelectListener{
                override fun onBrandSelect(brand: Brand) {
                    viewModel.selectBrand(brand)
                }
            })
            dialog.show(childFragmentManager, "NewsFilterDialog")
        }

        // The emitted value is ignored, and any emission hides the loading overlay that refresh
        // showed.
        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            binding.loading.root.visibility = View.GONE
        }

        // Loads the first page on each view creation and shows the loading overlay before the
        // request.
        refresh()
    }

    fun refresh() {
        // This uses binding, so it must only be called while the fragment's view exists.
        binding.loading.root.visibility = View.VISIBLE
        viewModel.refresh()
    }

    companion object {

        fun newInstance(): NewsFragment {
            return NewsFragment()
        }
    }
}
