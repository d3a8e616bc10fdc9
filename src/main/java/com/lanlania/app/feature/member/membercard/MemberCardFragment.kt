/*
 * Shows a member card at full screen brightness and fills its views from the view model's LiveData
 * streams. onViewCreated stores the window's current brightness in a companion field before
 * forcing it to the maximum, and onPause writes that stored value back. Tier data picks a label, a
 * logo and a background color that goes through safeToColorInt. Tapping the point, coupon or
 * ticket area finishes the activity with RESULT_OK and a "result" extra naming that section.
 */
package com.lanlania.app.feature.member.membercard

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.databinding.MemberCardFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class MemberCardFragment : BaseFragment(R.layout.member_card_fragment) {

    private val viewModel by viewModels<MemberCardViewModel>()
    private val binding by viewBinding(MemberCardFragmentBinding::bind)

    /**
     * Writes back whatever the latest onViewCreated stored, or 0.0f if none has run yet.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.attributes.screenBrightness = originalBrightness
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 將螢幕亮度調到最高
        originalBrightness = requireActivity().window.attributes.screenBrightness
        // Assigning the attributes back goes through the window's setter, which applies the new
        // brightness.
        requireActivity().window.attributes = requireActivity().window.attributes.apply { screenBrightness = 1F }

        // Closing finishes without setting a result.
        binding.close.setOnClickListener {
            activity?.finish()
        }

        // The caller can tell the three sections apart only by the "result" string: "point",
        // "coupon" or "eTicket".
        binding.pointLayout.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("result", "point")
            })
            activity?.finish()
        }

        binding.couponLayout.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("result", "coupon")
            })
            activity?.finish()
        }

        binding.ticketLayout.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("result", "eTicket")
            })
            activity?.finish()
        }

        viewModel.qrCodeLiveData.observe(viewLifecycleOwner) { qrCodeBitmap ->
            binding.qrCode.setImageBitmap(qrCodeBitmap)
        }

        viewModel.barCodeLiveData.observe(viewLifecycleOwner) { barCodeBitmap ->
            binding.barCode.setImageBitmap(barCodeBitmap)
        }

        // Only codes 1, 2 and 3 are handled; any other code leaves the background, label and logo
        // unchanged.
        viewModel.tierLiveData.observe(viewLifecycleOwner) { tier ->
            when (tier.code) {
                1 -> {
                    // 星卡會員
                    binding.member.setBackgroundColor(safeToColorInt(tier.color))
                    binding.tierLabel.text = "星卡會員"
                    Glide.with(binding.memberTierLogo).load(tier.headerImageUrl).into(binding.memberTierLogo)
                }
                2 -> {
                    // 金卡會員
                    binding.member.setBackgroundColor(safeToColorInt(tier.color))
                    binding.tierLabel.text = "金卡會員"
                    Glide.with(binding.memberTierLogo).load(tier.headerImageUrl).into(binding.memberTierLogo)
                }
                3 -> {
                    // 黑卡會員
                    binding.member.setBackgroundColor(safeToColorInt(tier.color))
                    binding.tierLabel.text = "黑卡會員"
                    Glide.with(binding.memberTierLogo).load(tier.headerImageUrl).into(binding.memberTierLogo)
                }
            }
        }

        viewModel.memberNameLiveData.observe(viewLifecycleOwner) {
            binding.memberName.text = it
        }

        viewModel.memberNumberLiveData.observe(viewLifecycleOwner) {
            binding.memberNumber.text = it
        }

        viewModel.barCodeStringLiveData.observe(viewLifecycleOwner) {
            binding.codeValue.text = it
        }

        viewModel.pointLiveData.observe(viewLifecycleOwner) {
            binding.pointValue.text = it
        }

        viewModel.couponLiveData.observe(viewLifecycleOwner) {
            binding.couponValue.text = it
        }

        viewModel.ticketLiveData.observe(viewLifecycleOwner) {
            binding.ticketValue.text = it
        }

        // Each card emitted here is handed back to the view model's bindMemberCard; the fragment
        // does not read it itself.
        viewModel.memberCardLiveData.observe(viewLifecycleOwner) {
            viewModel.bindMemberCard(it)
        }
    }

    /**
     * Null or blank input gives transparent, and so does any string Color.parseColor rejects. For
     * example, "#FF0000" gives opaque red, but "xyz" throws IllegalArgumentException and gives
     * transparent.
     */
    fun safeToColorInt(colorString: String?): Int {
        return try {
            if (colorString.isNullOrBlank())
                Color.TRANSPARENT
            else
                Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
    }

    companion object {
        /**
         * This lives in the companion object, so all instances share it; each newer fragment's
         * save overwrites the older one's.
         */
        private var originalBrightness: Float = 0.0f

        fun newInstance() = MemberCardFragment()
    }
}
