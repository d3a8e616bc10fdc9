/*
 * Shows the member home screen: tier artwork, points and spending figures, a rotating notice bar,
 * a grid of quick functions and the membership period. onViewCreated wires every click to a screen
 * launch or dialog plus, for most of them, an analytics click event on MemberViewModel. It then
 * observes the view model's LiveData streams and writes each value into the bound views. One-shot
 * events, such as the member card result and a chosen news item, are consumed with takeOnce so
 * they fire only once. A full-screen loading overlay is shown by refresh() and hidden again when
 * finishLiveData emits.
 */
package com.lanlania.app.feature.member.member

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.lanlania.app.MainActivity
import com.lanlania.app.R
import com.lanlania.app.data.FastFunc
import com.lanlania.app.data.Message
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.data.analytics.ScreenView
import com.lanlania.app.databinding.MemberFragmentBinding
import com.lanlania.app.databinding.NoticeItemLayoutBinding
import com.lanlania.app.feature.custom.itemdecoration.GridItemDecoration
import com.lanlania.app.feature.member.faq.FeedbackDialog
import com.lanlania.app.feature.password.PasswordConfirmListener
import com.lanlania.app.feature.password.PasswordDialog
import com.lanlania.app.feature.ticket.Mode
import com.lanlania.app.feature.home.MemberCardResultContract
import com.lanlania.app.util.BaseFragment

import app.core.Screen

import com.lanlania.app.util.viewBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The layout id is handed to BaseFragment, which inflates it; the binding below binds to that
 * inflated view rather than inflating its own.
 */
class MemberFragment : BaseFragment(R.layout.member_fragment) {
    /**
     * Built through MemberFragmentBinding::bind, so it relies on the view already inflated from
     * R.layout.member_fragment.
     */
    private val binding: MemberFragmentBinding by viewBinding(MemberFragmentBinding::bind)

    private val viewModel: MemberViewModel by viewModels()

    /**
     * Returning CreationExtras.Empty means the factory behind viewModels() receives no extras, so
     * fragment arguments and similar values are not passed to MemberViewModel this way.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from any screen opened here records another member
        // index view.
        viewModel.screenView(ScreenView.MemberIndex.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top padding clears the status bar and the bottom padding clears the bottom
        // navigation, so the first and last items are not hidden behind either bar.
        binding.layout.setPadding(0, getStatusBarHeight(), 0, binding.layout.context.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height))

        // Only the fetch starts here; the member card screen opens later, when
        // memberCardFinishLiveData delivers an event to its observer.
        binding.qrCode.setOnClickListener {
            viewModel.fetchMemberCard()
            viewModel.click(ClickEvent.MemberIndexUpper("QR"))
        }
        binding.pointHistory.setOnClickListener {
            startContainerActivity(Screen.PointHistory)
            viewModel.click(ClickEvent.MemberIndexUpper("MyPoint"))
        }
        // Same destination and the same analytics label as the point history button, so both areas
        // behave as a single target.
        binding.memberAccumulationLayout.setOnClickListener {
            startContainerActivity(Screen.PointHistory)
            viewModel.click(ClickEvent.MemberIndexUpper("MyPoint"))
        }
        binding.notification.setOnClickListener {
            startContainerActivity(Screen.Messages)
            viewModel.click(ClickEvent.MemberIndexUpper("Alert"))
        }
        binding.shareLayout.setOnClickListener {
            // inviteMsg is read at click time, so the shared text is whatever the view model holds
            // at that moment.
            shareContent(this, viewModel.inviteMsg)
            viewModel.click(ClickEvent.MemberIndexUpper("MGM"))
        }
        binding.settings.setOnClickListener {
            startContainerActivity(Screen.Setting)
            viewModel.click(ClickEvent.MemberIndexUpper("Setting"))
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull-to-refresh spinner is dismissed at once; refresh() shows the loading
            // overlay instead, and finishLiveData hides it.
            binding.swipeRefreshLayout.isRefreshing = false
            refresh()
        }
        binding.pointExchange.setOnClickListener {
            // Opens MainActivity with the extra "action" set to "ticket"; unlike the other buttons
            // here, it logs no click event.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("action", "ticket")
            startActivity(intent)
        }

        val funcAdapter = FuncAdapter().apply {
            onClickListener = object : FuncAdapter.FuncOnClickListener {
                override fun onClick(fastFunc: FastFunc) {
                    // Dispatches on the server-supplied action string; an action not listed here
                    // does nothing, and "MessageList" and "MemberCard" log no click event.
                    when (fastFunc.action) {
                        "CustomerOpinion" -> {
                            FeedbackDialog().show(childFragmentManager, "FeedbackDialog")
                            viewModel.click(ClickEvent.MemberFunction("HelpCentre"))
                        }
                        "MemberCoupon" -> {
                            startContainerActivity(Screen.UserTicket)
                            viewModel.click(ClickEvent.MemberFunction("MyTickets"))
                        }
                        "PointCard" -> {
                            startContainerActivity(Screen.RewardCard)
                            viewModel.click(ClickEvent.MemberFunction("BrandCard"))
                        }
                        "CustomerQNA" -> {
                            startContainerActivity(Screen.FAQ)
                            viewModel.click(ClickEvent.MemberFunction("HelpCentre"))
                        }
                        "MessageList" -> startContainerActivity(Screen.Messages)
                        "Consumptions" -> {
                            startContainerActivity(Screen.Transaction)
                            viewModel.click(ClickEvent.MemberFunction("Record"))
                        }
                        "MemberProfile" -> {
                            // The profile screen is only opened after the password dialog
                            // confirms; the entered value is passed to MemberInfo under the key
                            // "pd".
                            PasswordDialog(object : PasswordConfirmListener {
                                override fun confirm(pd: String) {
                                    startContainerActivity(Screen.MemberInfo, Bundle().apply { putString("pd", pd) })
                                }

                                override fun forgetPassword() {
                                    startContainerActivity(Screen.ForgetPassword)
                                }
                            }).show(childFragmentManager, "PasswordDialog")
                            viewModel.click(ClickEvent.MemberFunction("Profile"))
                        }
                        "MemberCard" -> viewModel.fetchMemberCard()
                        "MembershipMain" -> {
                            startContainerActivity(Screen.Policy)
                            viewModel.click(ClickEvent.MemberFunction("Policy"))
                        }
                    }
                }
            }
        }

        binding.funcList.adapter = funcAdapter
        // The span count of 4 has to match the count given to GridItemDecoration on the next line,
        // or the spacing would be computed for a different number of columns.
        binding.funcList.layoutManager = GridLayoutManager(context, 4)
        binding.funcList.addItemDecoration(GridItemDecoration(4, resources.getDimensionPixelSize(R.dimen.base_15dp)))

        // Opens the screen matching the result returned from the member card
        val memberResultLaunch = registerForActivityResult(MemberCardResultContract()) { result ->
            when (result) {
                "point" -> startContainerActivity(Screen.PointHistory)
                "eTicket" -> startContainerActivity(Screen.UserTicket, Bundle().apply { putParcelable("mode", Mode.ETicket) })
                "coupon" -> startContainerActivity(Screen.UserTicket, Bundle().apply { putParcelable("mode", Mode.Brand) })
            }
        }

        // Tier codes 1 to 4 each choose their own title background and upgrade label, and all four
        // show the purchase count views; any other code leaves the views as the previous emission
        // set them.
        viewModel.tierLiveData.observe(viewLifecycleOwner) {
            when (it.code) {
                1 -> {
                    Glide.with(binding.memberTierLogo).load(it.headerImageUrl).into(binding.memberTierLogo)
                    Glide.with(binding.tierBackground).load(it.backgroundImgUrl).into(binding.tierBackground)
                    binding.memberTierTitle.setBackgroundResource(R.drawable.bg_member_level_title_normal)
                    binding.memberSubLayoutTitle.text = "升等銀卡會員"
                    binding.memberPurchaseCountTitle.visibility = View.VISIBLE
                    binding.memberPurchaseCountValue.visibility = View.VISIBLE
                    binding.memberPurchaseCountDivider.visibility = View.VISIBLE
                    binding.memberTierTitle.text = it.title
                }
                2 -> {
                    Glide.with(binding.memberTierLogo).load(it.headerImageUrl).into(binding.memberTierLogo)
                    Glide.with(binding.tierBackground).load(it.backgroundImgUrl).into(binding.tierBackground)
                    binding.memberTierTitle.setBackgroundResource(R.drawable.bg_member_level_title_silver)
                    binding.memberSubLayoutTitle.text = "升等黑卡會員"
                    binding.memberPurchaseCountTitle.visibility = View.VISIBLE
                    binding.memberPurchaseCountValue.visibility = View.VISIBLE
                    binding.memberPurchaseCountDivider.visibility = View.VISIBLE
                    binding.memberTierTitle.text = it.title
                }
                3 -> {
                    Glide.with(binding.memberTierLogo).load(it.headerImageUrl).into(binding.memberTierLogo)
                    Glide.with(binding.tierBackground).load(it.backgroundImgUrl).into(binding.tierBackground)
                    binding.memberTierTitle.setBackgroundResource(R.drawable.bg_member_level_title_black)
                    binding.memberSubLayoutTitle.text = "續等黑卡會員"
                    binding.memberPurchaseCountTitle.visibility = View.VISIBLE
                    binding.memberPurchaseCountValue.visibility = View.VISIBLE
                    binding.memberPurchaseCountDivider.visibility = View.VISIBLE
                    binding.memberTierTitle.text = it.title
                }
                4 -> {
                    Glide.with(binding.memberTierLogo).load(it.headerImageUrl).into(binding.memberTierLogo)
                    Glide.with(binding.tierBackground).load(it.backgroundImgUrl).into(binding.tierBackground)
                    binding.memberTierTitle.setBackgroundResource(R.drawable.bg_member_level_title_gold)
                    binding.memberSubLayoutTitle.text = "升等金卡會員"
                    binding.memberPurchaseCountTitle.visibility = View.VISIBLE
                    binding.memberPurchaseCountValue.visibility = View.VISIBLE
                    binding.memberPurchaseCountDivider.visibility = View.VISIBLE
                    binding.memberTierTitle.text = it.title
                }
            }
        }

        // The greeting and member number are copied into their views without any change.
        viewModel.greetingsLiveData.observe(viewLifecycleOwner) {
            binding.greeting.text = it
        }

        viewModel.memberNumberLiveData.observe(viewLifecycleOwner) {
            binding.memberNumber.text = it
        }

        // An empty list hides the whole notice bar; otherwise the flipper is cleared first so that
        // a later emission replaces the items instead of appending a second copy.
        viewModel.noticeLiveData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.noticeLayout.visibility = View.GONE
            } else {
                binding.noticeLayout.visibility = View.VISIBLE
                binding.flipper.removeAllViews()
                it.forEach { message ->
                    NoticeItemLayoutBinding.inflate(layoutInflater).apply {
                        content.text = message.title
                        // The message is stored as the view's tag, and the click listener reads it
                        // back from the clicked view rather than from the loop variable.
                        root.tag = message
                        root.setOnClickListener { view ->
                            viewModel.click(ClickEvent.MemberIndexUpper("Bar"))
                            val tag = view.tag
                            if (tag != null) {
                                val clicked = tag as Message
                                // Source type 2 asks the view model for the message by nmId; type
                                // 3 opens webUrl only when it is non-null; any other type only
                                // logs the click.
                                when (clicked.sourceType) {
                                    2 -> viewModel.fetchMessage(clicked.nmId)
                                    3 -> clicked.webUrl?.let { url -> openBrowser(this@MemberFragment, url) }
                                }
                            }
                        }
                        binding.flipper.addView(root)
                    }
                }
            }
        }

        // Promo code, spent amount, purchase count, points and expiry values all arrive already
        // formatted as text and are set directly.
        viewModel.promoCodeLiveData.observe(viewLifecycleOwner) {
            binding.sharePromoCode.text = it
        }

        viewModel.memberSpentLiveData.observe(viewLifecycleOwner) {
            binding.memberPurchaseSpentValue.text = it
        }

        viewModel.memberCountLiveData.observe(viewLifecycleOwner) {
            binding.memberPurchaseCountValue.text = it
        }

        viewModel.bonusLiveData.observe(viewLifecycleOwner) {
            binding.memberPointValue.text = it
        }

        viewModel.expirePointLiveData.observe(viewLifecycleOwner) {
            binding.expirePoint.text = it
        }

        viewModel.expireDateLiveData.observe(viewLifecycleOwner) {
            binding.expireDate.text = it
        }

        // This is the only place that hides the overlay made visible by refresh().
        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            binding.loading.root.visibility = View.GONE
        }

        viewModel.memberCardFinishLiveData.observe(viewLifecycleOwner) {
            if (it.takeOnce() != null) {
                // takeOnce returns content once per event. Re-observing after a view
                // recreation therefore does not launch the member card again.
                memberResultLaunch.launch("qr")
            }
        }

        // This progress dialog is separate from the loading overlay, so the two can be visible at
        // the same time.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
            }
        }

        viewModel.fastFuncListLiveData.observe(viewLifecycleOwner) {
            // submitList hands the new function list to FuncAdapter; the click dispatch above
            // reacts to the action of whichever item was tapped.
            funcAdapter.submitList(it)
        }

        viewModel.hasNewMessageLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // The bell icon switches between an active and a default drawable depending on
                // whether there is an unread message.
                true -> Glide.with(binding.notification).load(R.drawable.icon_message_32px_active).into(binding.notification)
                false -> Glide.with(binding.notification).load(R.drawable.icon_message_32px_default).into(binding.notification)
            }
        }

        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            // takeOnce yields the news item a single time, so re-observing after the view is
            // recreated does not open the detail screen again.
            val news = it.takeOnce()
            if (news != null) {
                startContainerActivity(Screen.NewsDetail, Bundle().apply { putParcelable("news", news) })
            }
        }

        viewModel.flipperIntervalLivedata.observe(viewLifecycleOwner) {
            // flipInterval takes milliseconds; the value is applied as it arrives from the view
            // model.
            binding.flipper.flipInterval = it
        }

        // Called after the interval observer is registered, so the result of this request reaches
        // the flipper.
        viewModel.getSystemTurnSec()

        viewModel.accessTokenLiveData.observe(viewLifecycleOwner) {
            // When the token already holds a non-empty value, this runs once the view lifecycle
            // starts, in addition to the refresh() call at the end of onViewCreated.
            if (it.isNotEmpty()) {
                refresh()
            }
        }

        // A null or empty end date hides the period line; otherwise the text shows a range that
        // starts one year before the parsed end date.
        viewModel.endDateLiveData.observe(viewLifecycleOwner){ date ->
            if (date.isNullOrEmpty()) {
                binding.membershipExpireDate.visibility = View.GONE
            } else {
                binding.membershipExpireDate.visibility = View.VISIBLE
                try {
                    // The pattern is year/month/day; when parse throws, the catch below shows the
                    // raw string in the same template.
                    val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    val endDate = sdf.parse(date)
                    if (endDate != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = endDate
                        calendar.add(Calendar.YEAR, -1)
                        val startDate = sdf.format(calendar.time)
                        // The end text is formatted from the parsed end date rather than from
                        // the calendar: after the minus-one-year step clamped the day, adding the
                        // year back could show a different day than the input.
                        val endDateText = sdf.format(endDate)
                        val formattedDate = "$startDate-$endDateText"
                        binding.membershipExpireDate.text = getString(R.string.member_membership_expire_date_format, formattedDate)
                    } else {
                        // Reached when parsing returns null; the unparsed value is shown as it is,
                        // so the line still appears.
                        binding.membershipExpireDate.text = getString(R.string.member_membership_expire_date_format, date)
                    }
                } catch (e: Exception) {
                    binding.membershipExpireDate.text = getString(R.string.member_membership_expire_date_format, date)
                }
            }
        }

        viewModel.birthdayLiveData.observe(viewLifecycleOwner){ birthday ->
            if (birthday.isNullOrEmpty()) {
                // A null or empty birthday clears the text instead of hiding the view.
                binding.memberBirthday.text = ""
            } else {
                val fullText = getString(R.string.member_birth_date, birthday)
                val spannableString = SpannableString(fullText)
                // Only the first occurrence of the birthday in the formatted string is made bold
                // and black; when the template does not contain it, indexOf returns -1 and the
                // text is shown without styling.
                val start = fullText.indexOf(birthday)
                if (start != -1) {
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + birthday.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(Color.BLACK), start, start + birthday.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.memberBirthday.text = spannableString
            }
        }

        refresh()
    }

    /**
     * Shows the overlay before asking the view model to reload; it is called from pull-to-refresh,
     * from the access token observer and at the end of onViewCreated.
     */
    fun refresh() {
        binding.loading.root.visibility = View.VISIBLE
        viewModel.refresh()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment starts without any bundle.
         */
        fun newInstance(): MemberFragment = MemberFragment()
    }
}
