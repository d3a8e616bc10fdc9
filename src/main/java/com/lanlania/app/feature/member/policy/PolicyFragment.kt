/*
 * Shows the membership policy screen: four tier cards, a benefits image for the selected tier, an
 * event-terms dialog and a link to a benefits web page. Taps on the cards call switchTier with an
 * index from 0 to 3 on PolicyViewModel. The screen redraws from that view model's LiveData: the
 * tier drives the images, the tier list drives the card titles, the tier index drives the
 * indicator and the progress flag drives the spinner. fetchBenefits is called last and starts
 * loading the data these observers display.
 */
package com.lanlania.app.feature.member.policy

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lanlania.app.R
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.PolicyFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

class PolicyFragment : BaseFragment(R.layout.policy_fragment) {

    internal val binding by viewBinding(PolicyFragmentBinding::bind)
    private val viewModel: PolicyViewModel by viewModels()

    companion object {
        fun newInstance() = PolicyFragment()
        const val BLUR_RADIUS = 20f
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so each return to this screen logs
        // another screen view.
        viewModel.screenView(ScreenView.PolicyIndex.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 狀態欄高度問題
        val params = binding.topBar.root.layoutParams as ConstraintLayout.LayoutParams
        // The top bar grows by the status-bar height, and the padding below pushes its content
        // under the status bar. For example, a 56px bar with a 24px status bar becomes 80px tall,
        // with 24px of top padding.
        params.height = +params.height + getStatusBarHeight()
        binding.topBar.root.setPadding(0, getStatusBarHeight(), 0, 0)
        binding.topBar.root.layoutParams = params

        binding.topBar.back.setOnClickListener {
            activity?.onBackPressed()
        }

        // Indices 0–3 match the tierList positions and the tierIndex cases handled further down.
        binding.tier1.setOnClickListener { viewModel.switchTier(0) }
        binding.tier2.setOnClickListener { viewModel.switchTier(1) }
        binding.tier3.setOnClickListener { viewModel.switchTier(2) }
        binding.tier4.setOnClickListener { viewModel.switchTier(3) }

        // The top bar's function opens the event terms once they are loaded.
        binding.topBar.function.text = "會員活動辦法"
        binding.topBar.function.setOnClickListener {
            // Taps do nothing until the event terms have loaded, because the LiveData value is
            // null before then.
            viewModel.eventTermsLiveData.value?.let {
                PolicyInfoDialog(it).show(childFragmentManager, PolicyInfoDialog.TAG)
            }
        }

        binding.moreInfo.setOnClickListener {
            // Taps are ignored until the benefits URL has loaded.
            viewModel.memberBenefitsUrlLiveData.value?.let {
                openInAppBrowser(url = it)
            }
        }

        // Each tier card is clipped to its background shape and blurs the activity's content view
        // behind it. The window background is used to clear each frame before it is blurred.
        listOf(binding.tier1, binding.tier2, binding.tier3, binding.tier4).forEach {
            it.outlineProvider = ViewOutlineProvider.BACKGROUND
            it.clipToOutline = true
            val decorView: View? = activity?.window?.decorView
            val rootView = decorView?.findViewById<View>(android.R.id.content) as ViewGroup
            val windowBackground: Drawable? = decorView!!.background

            // RenderEffect blur on Android 12+, otherwise the context-based algorithm
            val blurAlgorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    RenderEffectBlur()
                } catch (notFoundException: NoClassDefFoundError) {
                    RenderScriptBlur(requireContext())
                }
            } else RenderScriptBlur(requireContext())
            // With auto-update on, the blur is redrawn as the content behind the card changes, at
            // the radius set in BLUR_RADIUS.
            it.setupWith(rootView, blurAlgorithm).setFrameClearDrawable(windowBackground)
                .setBlurRadius(BLUR_RADIUS)
                .setBlurAutoUpdate(true)
        }

        // Each tier emission reloads both the benefits image and the background.
        viewModel.tierLiveData.observe(viewLifecycleOwner) {
            Glide.with(binding.benefitContent).asBitmap().load(it.benefitsImgUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // "h,960:height" makes ConstraintLayout derive the view's height from its
                        // width in the ratio 960 to the bitmap height. For example, a bitmap
                        // 1920px tall gives a view twice as tall as it is wide.
                        val height: Int = resource.height
                        (binding.benefitContent.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                            "h,960:$height"
                        binding.benefitContent.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // The background image is a bundled asset, center-cropped to fill the view.
            Glide.with(binding.background)
                .load("file:///android_asset/image_policy.jpg")
                .centerCrop()
                .into(binding.background)
        }

        // A null list is skipped. A non-null list is read at positions 0 to 3 to set the four card
        // titles.
        viewModel.tierListLiveData.observe(viewLifecycleOwner) { tierList ->
            tierList?.run {
                binding.tier1Content.setText(this[0].title)
                binding.tier2Content.setText(this[1].title)
                binding.tier3Content.setText(this[2].title)
                binding.tier4Content.setText(this[3].title)
            }
        }

        // Only the indicator for the chosen tier is shown. Any value outside 0–3 leaves all
        // indicators as they were.
        viewModel.tierIndexLiveData.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    binding.tier1Indicator.visibility = View.VISIBLE
                    binding.tier2Indicator.visibility = View.GONE
                    binding.tier3Indicator.visibility = View.GONE
                    binding.tier4Indicator.visibility = View.GONE
                }
                1 -> {
                    binding.tier1Indicator.visibility = View.GONE
                    binding.tier2Indicator.visibility = View.VISIBLE
                    binding.tier3Indicator.visibility = View.GONE
                    binding.tier4Indicator.visibility = View.GONE
                }
                2 -> {
                    binding.tier1Indicator.visibility = View.GONE
                    binding.tier2Indicator.visibility = View.GONE
                    binding.tier3Indicator.visibility = View.VISIBLE
                    binding.tier4Indicator.visibility = View.GONE
                }
                3 -> {
                    binding.tier1Indicator.visibility = View.GONE
                    binding.tier2Indicator.visibility = View.GONE
                    binding.tier3Indicator.visibility = View.GONE
                    binding.tier4Indicator.visibility = View.VISIBLE
                }
            }
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) { show ->
            when (show) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
            }
        }

        // Starts the load that fills the LiveData observed above.
        viewModel.fetchBenefits()
    }
}
