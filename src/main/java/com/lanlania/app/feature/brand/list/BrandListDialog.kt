/*
 * Shows every brand from BrandListViewModel as a two-column grid of rounded thumbnails in a
 * full-height bottom sheet, and passes the tapped brand to the caller's listener. The caller must
 * build the dialog with the listener constructor. onViewCreated creates the view model, feeds its
 * brand list to the ListAdapter through submitList, lets its progress flag drive the progress
 * overlay, and calls fetchBrand to start the load. A tap goes from the holder's click listener to
 * the adapter's listener, which dismisses the dialog and then calls the caller's listener.
 */
package com.lanlania.app.feature.brand.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanlania.app.R
import com.lanlania.app.data.Brand
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.BrandImageViewHolderBinding
import com.lanlania.app.databinding.BrandListDialogBinding
import com.lanlania.app.feature.custom.itemdecoration.GridItemDecoration
import com.lanlania.app.util.BaseBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class BrandListDialog() : BaseBottomSheetDialogFragment() {

    /**
     * Only the secondary constructor sets this, and a tapped cell reads it, so it must be set
     * before any click reaches the adapter's listener.
     */
    lateinit var brandOnClickListener: BrandOnClickListener

    // The system rebuilds a shown dialog after a restart through the empty constructor, without
    // what the caller gave: that one closes in onCreate.
    constructor(brandOnClickListener: BrandOnClickListener) : this() {
        this.brandOnClickListener = brandOnClickListener
    }

    companion object {
        const val TAG = "BrandListDialog"
    }

    // Closes the dialog before handing the chosen brand to the caller
    private val brandImageAdapter: BrandImageAdapter =
        BrandImageAdapter(
            object : BrandOnClickListener {
                override fun onClick(brand: Brand) {
                    dismiss()
                    brandOnClickListener.onClick(brand)
                }
            })

    /**
     * Builds the centre-crop-and-round transform once per view holder from the medium corner
     * radius, so each bind reuses it instead of reading resources again.
     */
    class BrandImageViewHolder(val binding: BrandImageViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val roundedCorners =
            RoundedCorners(
                itemView.context.resources.getDimensionPixelSize(R.dimen.medium_corner_radius)
            )
        val transform = MultiTransformation(CenterCrop(), roundedCorners)
    }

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
            // The listener is set once per holder and finds the item by the holder's position at
            // tap time, so it stays correct after the list shifts.
            holder.binding.root.setOnClickListener {
                val position = holder.adapterPosition
                // The position is NO_POSITION while the holder is being removed or a layout is
                // pending, and the tap is then dropped rather than reading a wrong index.
                if (position != RecyclerView.NO_POSITION) {
                    brandOnClickListener.onClick(getItem(position))
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: BrandImageViewHolder, position: Int) {
            val brand = getItem(position)
            // Glide ties the request to the image view, so a recycled holder's earlier load is
            // replaced by this one.
            Glide.with(holder.binding.image)
                .load(brand.thumbnailImage)
                .transform(holder.transform)
                .into(holder.binding.image)
        }

        class Callback : DiffUtil.ItemCallback<Brand>() {
            override fun areItemsTheSame(oldItem: Brand, newItem: Brand): Boolean =
                oldItem.id == newItem.id

            /**
             * Always false, so a brand whose id is kept still counts as changed, and every kept
             * item is rebound on each submitList.
             */
            override fun areContentsTheSame(oldItem: Brand, newItem: Brand): Boolean = false
        }
    }

    lateinit var viewModel: BrandListViewModel
    lateinit var binding: BrandListDialogBinding

    /**
     * The view-model factory gets no creation extras, so it receives neither the fragment's
     * arguments nor its saved-state owner.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the frameless style and bottom-sheet
        // theme take effect.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // Without this, the first tap would read the unset lateinit listener and throw.
        if (!::brandOnClickListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BrandListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        viewModel.screenView(ScreenView.BrandIndex.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topBar.title.text = "品牌列表"
        binding.topBar.back.setOnClickListener { dismiss() }

        binding.list.adapter = brandImageAdapter
        binding.list.layoutManager = GridLayoutManager(context, 2)
        binding.list.addItemDecoration(
            GridItemDecoration(
                2,
                resources.getDimensionPixelSize(R.dimen.small_margin),
            )
        )

        // Scoped to this dialog, so the loaded brands and progress state last as long as the
        // dialog's view-model store.
        viewModel = ViewModelProvider(this)[BrandListViewModel::class.java]
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // adapter is never fed after that.
        viewModel.brandsLiveData.observe(viewLifecycleOwner) { brands ->
            brandImageAdapter.submitList(brands)
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) { isRunning ->
            when (isRunning) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
                else -> {}
            }
        }
        viewModel.fetchBrand()

        // Stretch the bottom sheet to full height and open it expanded
        val bottomSheet =
            dialog?.window?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT

        bottomSheet.layoutParams = layoutParams
        bottomSheet.setBackgroundColor(resources.getColor(R.color.color_primary_background))

        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
