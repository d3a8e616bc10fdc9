/*
 * Shows one store branch's detail screen: a collapsing app bar over an image pager, plus contact,
 * opening hours, seating, and HTML sections that hide themselves when they have no text.
 * newInstance packs the branch and brand strings into the fragment arguments. onViewCreated first
 * wires the toolbar and click listeners and registers the LiveData observers, and only then hands
 * the arguments to the view model and asks it for the pager turn interval. Call, map and
 * reservation clicks each send a ClickEvent.BrandStoreIndex through viewModel.click, using the
 * branch id, the branch name, the brand name or "", and an item label.
 */
package com.lanlania.app.feature.brand.branch

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.Branch
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.databinding.BranchDetailFragmentBinding
import com.lanlania.app.feature.brand.ImagePageAdapter
import com.lanlania.app.util.BaseFragment
import kotlin.math.abs
import com.lanlania.app.util.viewBinding

class BranchDetailFragment : BaseFragment(R.layout.branch_detail_fragment) {
    private val binding by viewBinding(BranchDetailFragmentBinding::bind)
    private val viewModel: BranchDetailViewModel by viewModels()
    /**
     * Public flag written by the app bar offset listener: false once the bar is fully collapsed,
     * true at any other offset. It stays false until the first offset callback.
     */
    var appBarExpanded = false
    private val storeImagePagerAdapter = ImagePageAdapter()

    companion object {
        fun newInstance(
            branch: Branch,
            bmId: String,
            bmImageUrl: String,
            bookingUrl: String,
            bmName: String,
        ): BranchDetailFragment {

            val args = Bundle()
            // Writes onto the caller's Branch object before parceling it, so the caller's instance
            // also keeps this image URL after the call.
            branch.brandImageUrl = bmImageUrl
            args.putParcelable("branch", branch)
            // These argument keys must match the ones read when bindBranch receives the arguments.
            args.putString("bmId", bmId)
            args.putString("bookingUrl", bookingUrl)
            args.putString("bmName", bmName)
            val fragment = BranchDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.layoutParams.apply {
                // Grows the toolbar by the status bar height and pads its top by the same amount.
                // Its content then sits below the status bar while keeping its original usable
                // height. Reassigning layoutParams below applies the change.
                height += getStatusBarHeight()
                toolbar.setPadding(0, getStatusBarHeight(), 0, 0)
                toolbar.layoutParams = this
            }

            (activity as AppCompatActivity).apply {
                // The cast assumes the host is an AppCompatActivity and throws a
                // ClassCastException for any other activity type.
                setSupportActionBar(toolbar)
                supportActionBar?.apply {
                    show()
                    setDisplayShowTitleEnabled(false)
                }
            }

            back.setOnClickListener { activity?.onBackPressed() }
            home.setOnClickListener {
                val intent =
                    Intent(context, MainActivity::class.java).apply {
                        // Starts MainActivity with the "backToHome" action extra, which tells the
                        // main screen to return to home.
                        putExtra("action", "backToHome")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                startActivity(intent)
            }

            // The toolbar title is shown only while the app bar is fully collapsed
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val isCollapsed = abs(verticalOffset) - appBarLayout.totalScrollRange == 0
                // verticalOffset runs from 0 when fully expanded to -totalScrollRange when fully
                // collapsed. With a range of 600, an offset of -600 gives 0 and counts as
                // collapsed, while -599 does not. The title therefore appears only at the final
                // pixel.
                if (isCollapsed) {
                    appBarExpanded = false
                    toolbarTitle.visibility = View.VISIBLE
                } else {
                    appBarExpanded = true
                    toolbarTitle.visibility = View.GONE
                }
            })

            phoneCall.setOnClickListener {
                // Reads the current value at click time, so a tap before any branch has loaded
                // does nothing.
                viewModel.branchLiveData.value?.let {
                    val intent =
                        Intent(Intent.ACTION_DIAL).apply {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
                            data = String.format("tel:%s", it.contact).toUri()
                        }
                    startActivity(intent)
                    viewModel.click(ClickEvent.BrandStoreIndex(
                        brandStoreID = it.id, brandStoreName =  it.name, brandName = viewModel.bmName ?: "", itemName = "Call"))
                }
            }

            storeImagePager.apply {
                adapter = storeImagePagerAdapter
                // The empty tab callback still makes one tab per page, so the tab layout works as
                // a page indicator. It is attached after the adapter is set.
                TabLayoutMediator(imageTabLayout, storeImagePager) { _, _ ->
                }.attach()
            }
        }
        viewModel.brandImageLiveData.observe(viewLifecycleOwner) { url ->
            Glide.with(binding.brandIcon).load(url).circleCrop().into(binding.brandIcon)
        }

        // Runs again on every branch emission and rebinds every view and listener, so the click
        // handlers capture the newest branch.
        viewModel.branchLiveData.observe(viewLifecycleOwner) { branch ->
            branch.storeCoordinate?.let { location ->
                binding.navigationCard.setOnClickListener {
                    val uri = "google.navigation:q=$location".toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Limits the view intent to the Google Maps app, which handles the
                    // google.navigation URI.
                    intent.setPackage("com.google.android.apps.maps")
                    startActivity(intent)
                    viewModel.click(ClickEvent.BrandStoreIndex(
                        brandStoreID = branch.id, brandStoreName =  branch.name, brandName = viewModel.bmName ?: "", itemName = "Map"))
                }
            }

            binding.apply {
                title.text = branch.name
                address.text = branch.address
                contact.text = branch.contact
                openTime.text = String.format("營業時間: %s", branch.openTime)
                locationAddress.text = branch.address

                // A count of 0 means no data. For seat 12 and compartment 0, seatInfo is shown
                // with "12席" and "無", and it hides only when both counts are 0.
                val hasSeat = branch.seat != 0
                val hasCompartment = branch.compartment != 0
                val hasNoSeatInfo = !hasSeat && !hasCompartment

                if (hasNoSeatInfo) {
                    seatInfo.visibility = View.GONE
                } else {
                    seatInfo.visibility = View.VISIBLE
                }

                seatValue.text = if (hasSeat) String.format("%d席", branch.seat) else "無"
                compartmentValue.text = if (hasCompartment) String.format("%d間", branch.compartment) else "無"

                // A null image list leaves whatever the adapter was showing before.
                branch.storeImageUrls?.let {
                    storeImagePagerAdapter.submitList(it)
                }

                // Null and empty text are treated the same and hide the view. Otherwise the HTML
                // is rendered with the credit card label in front.
                branch.creditCard.let {
                    if (it.isNullOrEmpty()) {
                        creditCard.visibility = View.GONE
                    } else {
                        creditCard.visibility = View.VISIBLE
                        showHtmlContent(creditCard, it, "刷卡: ")
                    }
                }

                branch.parkingInfo.let {
                    if (it.isNullOrEmpty()) {
                        // Title, indicator and content are hidden or shown together, so a section
                        // never shows without its body. The transport and store info blocks below
                        // follow the same pattern.
                        parkingTitle.visibility = View.GONE
                        parkingIndicator.visibility = View.GONE
                        parkingContent.visibility = View.GONE
                    } else {
                        parkingTitle.visibility = View.VISIBLE
                        parkingIndicator.visibility = View.VISIBLE
                        parkingContent.visibility = View.VISIBLE
                        showHtmlContent(parkingContent, it)
                    }
                }

                branch.transportInfo.let {
                    if (it.isNullOrEmpty()) {
                        transportationTitle.visibility = View.GONE
                        transportationIndicator.visibility = View.GONE
                        transportationContent.visibility = View.GONE
                    } else {
                        transportationTitle.visibility = View.VISIBLE
                        transportationIndicator.visibility = View.VISIBLE
                        transportationContent.visibility = View.VISIBLE
                        showHtmlContent(transportationContent, it)
                    }
                }

                branch.storeInfo.let {
                    if (it.isNullOrEmpty()) {
                        storeInfoTitle.visibility = View.GONE
                        storeInfoIndicator.visibility = View.GONE
                        storeInfoContent.visibility = View.GONE
                    } else {
                        storeInfoTitle.visibility = View.VISIBLE
                        storeInfoIndicator.visibility = View.VISIBLE
                        storeInfoContent.visibility = View.VISIBLE
                        showHtmlContent(storeInfoContent, it)
                    }
                }

                // Registered inside the branch observer, so the reservation click pairs the latest
                // booking URL with the branch from this emission.
                viewModel.bookingUrlLiveData.observe(viewLifecycleOwner) { url ->
                    onlineReservation.setOnClickListener {
                        openBrowser(this@BranchDetailFragment, url)
                        viewModel.click(ClickEvent.BrandStoreIndex(
                            brandStoreID = branch.id, brandStoreName =  branch.name, brandName = viewModel.bmName ?: "", itemName = "Reserve"))
                    }
                }
            }
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) { showProgress ->
            when (showProgress) {
                // The progress dialog lives in the child fragment manager, so it is tied to this
                // fragment.
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
            }
        }

        viewModel.turnSecLiveData.observe(viewLifecycleOwner) { turnSec ->
            binding.storeImagePager.autoScrollBanner(turnSec * 1000L)
        }

        // Called only after every observer above is registered, so the first emitted values reach
        // the views.
        viewModel.bindBranch(arguments)
        viewModel.getTurnSecFromSystem()
    }
}
