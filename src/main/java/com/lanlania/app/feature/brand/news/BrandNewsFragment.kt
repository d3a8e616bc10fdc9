/*
 * Shows a brand's news list. A host hands the list to bindNewsList, which stores it in the view
 * model's LiveData. The observer set up in onViewCreated then submits it to the adapter and shows
 * the empty layout when nothing is left. Clicking an item with newestType 2 opens its content with
 * openBrowser. Any other item opens the news detail screen with the item stored under "news".
 */
package com.lanlania.app.feature.brand.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlania.app.R
import com.lanlania.app.data.News
import com.lanlania.app.databinding.BrandNewsFragmentBinding
import com.lanlania.app.feature.news.NewsOnClick
import com.lanlania.app.util.BaseFragment
import app.core.Screen
import com.lanlania.app.util.viewBinding

class BrandNewsFragment : BaseFragment(R.layout.brand_news_fragment) {

    private val viewModel by viewModels<BrandNewsViewModel>()
    private val binding by viewBinding(BrandNewsFragmentBinding::bind)

    /**
     * The list is held in LiveData, so it reaches the adapter once the view observes and again
     * after the view is recreated.
     */
    fun bindNewsList(newsList: List<News>) {
        viewModel.bindNewsList(newsList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.layoutManager = LinearLayoutManager(context)
        val adapter = BrandNewsAdapter().apply {
            newsOnClick = object : NewsOnClick {
                override fun onBind(news: News, position: Int) {}
                override fun onClick(news: News, position: Int) {
                    if (news.newestType == 2) {
                        openBrowser(this@BrandNewsFragment, news.content)
                    } else {
                        val bundle = Bundle().apply {
                            this.putParcelable("news", news)
                        }
                        this@BrandNewsFragment.startContainerActivity(Screen.NewsDetail, bundle)
                    }
                }
            }
        }
        binding.list.adapter = adapter

        viewModel.newsLiveData.observe(viewLifecycleOwner) { newsList ->
            adapter.submitList(newsList) {
                if (adapter.itemCount == 0) {
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                }
            }

        }
    }

    companion object {
        fun newInstance(): BrandNewsFragment {
            return BrandNewsFragment()
        }
    }
}
