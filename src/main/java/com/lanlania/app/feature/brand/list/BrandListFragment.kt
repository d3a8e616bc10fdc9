/*
 * Shows the brand list as a full page rather than a dialog. The view model's brands fill a
 * two-column grid of plain thumbnails, and a tap logs a click event and opens the brand screen
 * through startContainerActivity with the tapped brand in the bundle. The viewModels delegate
 * creates the view model lazily. onViewCreated reads it first, wires its brand list to the adapter
 * and its progress flag to the overlay, and then calls fetchBrand to start the load. The top bar's
 * back button is hidden.
 */
package com.lanlania.app.feature.brand.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.Brand
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.BrandImageViewHolderBinding
import com.lanlania.app.databinding.BrandListDialogBinding
import com.lanlania.app.util.BaseFragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanlania.app.util.viewBinding
import app.core.Screen

class BrandListFragment : BaseFragment(R.layout.brand_list_dialog) {

    companion object {
        /**
         * Attaches an empty argument bundle, so arguments is non-null but holds no keys.
         */
        fun newInstance(): BrandListFragment {
            val args = Bundle()

            val fragment = BrandListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val brandImageAdapter = BrandImageAdapter(
        object : BrandOnClickListener {
            override fun onClick(brand: Brand) {

                // The click event carries the brand's id and name, and the fragment stays in place
                // while the brand screen opens.
                viewModel.click(ClickEvent.BrandIndex(brand.id, brand.name))

                val bundle = Bundle()
                bundle.putParcelable("brand", brand)

                startContainerActivity(
                    Screen.Brand,
                    bundle
                )
            }
        }
    )

    class BrandImageViewHolder(val binding: BrandImageViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface BrandOnClickListener {
        fun onClick(brand: Brand)
    }

    class BrandImageAdapter(private val brandOnClickListener: BrandOnClickListener) :
        ListAdapter<Brand, BrandImageViewHolder>(Callback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandImageViewHolder {
            val holder =
                BrandImageViewHolder(
                    BrandImageViewHolderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            // Looks up the item by the holder's position at tap time and ignores taps while that
            // position is NO_POSITION.
            holder.binding.root.setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    brandOnClickListener.onClick(getItem(position))
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: BrandImageViewHolder, position: Int) {
            val brand = getItem(position)
            // Loads the thumbnail without any transform, and Glide replaces the earlier request on
            // a recycled image view.
            Glide.with(holder.binding.image)
                .load(brand.thumbnailImage)
                .into(holder.binding.image)
        }

        class Callback : DiffUtil.ItemCallback<Brand>() {
            override fun areItemsTheSame(oldItem: Brand, newItem: Brand): Boolean =
                oldItem.id == newItem.id

            /**
             * Always false, so every brand whose id survives a submitList is rebound.
             */
            override fun areContentsTheSame(oldItem: Brand, newItem: Brand): Boolean = false
        }
    }

    val binding by viewBinding(BrandListDialogBinding::bind)
    /**
     * Created on first access, which happens in onViewCreated; click handling and onResume then
     * reuse that same instance.
     */
    private val viewModel by viewModels<BrandListViewModel>()

    /**
     * The view-model factory gets no extras, so it receives neither the fragment's arguments nor
     * its saved-state owner.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onResume() {
        super.onResume()

        viewModel.screenView(ScreenView.BrandIndex.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialStatusBar(binding)

        binding.topBar.title.text = "品牌列表"
        binding.topBar.back.visibility = View.GONE

        binding.list.adapter = brandImageAdapter
        binding.list.layoutManager = GridLayoutManager(context, 2)

        viewModel.brandsLiveData.observe(viewLifecycleOwner) { brands ->
            brandImageAdapter.submitList(brands)
        }
        // A null value falls to the else branch and leaves the overlay as it is.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { isRunning ->
            when (isRunning) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
                else -> {}
            }
        }
        viewModel.fetchBrand()
    }
}
