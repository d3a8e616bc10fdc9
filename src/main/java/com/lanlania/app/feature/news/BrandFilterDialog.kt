/*
 * Bottom sheet that lists the brands handed in by the caller and returns one on confirm. The list
 * goes to BrandFilterViewModel through fetchBrand, and the adapter redraws from its brandLiveData.
 * Row taps go back to the view model through selectBrand. The confirm button closes the sheet and
 * passes the view model's selectedBrand to the caller's listener.
 */
package com.lanlania.app.feature.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlania.app.R
import com.lanlania.app.data.Brand
import com.lanlania.app.databinding.NewsFilterDialogBinding
import com.lanlania.app.feature.login.BrandFilterViewModel
import com.lanlania.app.util.viewBinding

class BrandFilterDialog() : BottomSheetDialogFragment() {

  lateinit var brandList: List<Brand>
  lateinit var onBrandSelectListener: OnBrandSelectListener

  // The system rebuilds a shown dialog after a restart through the empty constructor, without
  // what the caller gave: that one closes in onCreate.
  constructor(brandList: List<Brand>, onBrandSelectListener: OnBrandSelectListener) : this() {
    this.brandList = brandList
    this.onBrandSelectListener = onBrandSelectListener
  }

  companion object {
    const val TAG = "NewsFilterDialog"
  }

  private val layoutManager = LinearLayoutManager(context)
  private val adapter = BrandAdapter()
  private val binding by viewBinding(NewsFilterDialogBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    if (!::onBrandSelectListener.isInitialized) dismiss()
  }

  override val defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Created here rather than in onViewCreated because every listener and observer set up there
    // reads viewModel.
    viewModel = ViewModelProvider(this)[BrandFilterViewModel::class.java]
    return inflater.inflate(R.layout.news_filter_dialog, container, false)
  }

  lateinit var viewModel: BrandFilterViewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.topBar.title.text = "篩選品牌"
    // Back closes without a callback; only the confirm button reports to the caller.
    binding.topBar.back.setOnClickListener { dismiss() }

    binding.list.layoutManager = layoutManager
    binding.list.adapter = adapter

    // Row taps only update the view model; the caller hears of a choice only on confirm.
    adapter.setBrandSelector(object : OnBrandSelectListener {
      override fun onBrandSelect(brand: Brand) {
        viewModel.selectBrand(brand)
      }
    })

    binding.confirmButton.setOnClickListener {
      dismiss()
      onBrandSelectListener.onBrandSelect(viewModel.selectedBrand)
    }

    // Each brand list the view model posts replaces the adapter's contents through submitList.
    viewModel.brandLiveData.observe(this) {
      adapter.submitList(it)
    }
    viewModel.fetchBrand(brandList)
  }
}
