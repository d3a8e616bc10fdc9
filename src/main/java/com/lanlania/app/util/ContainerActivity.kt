/*
 * Hosts one screen per launch. onCreate reads the "target" extra as a Screen name, and openTarget
 * maps that Screen to a fragment built from further intent extras read under fixed keys. The
 * chosen fragment becomes the only entry in the list handed to a FragmentStackHelper, which also
 * receives the saved instance state. Screens whose required extra is absent make openTarget return
 * before the helper is created, so nothing is installed. The binding is inflated and set as
 * content before openTarget runs.
 */
package com.lanlania.app.util

import android.net.Uri
import android.os.Bundle
import com.lanlania.app.data.Brand
import com.lanlania.app.data.ExchangeItem
import com.lanlania.app.data.News
import com.lanlania.app.data.RewardCard
import com.lanlania.app.data.Ticket
import com.lanlania.app.data.TicketLayout
import com.lanlania.app.data.UserTicket
import com.lanlania.app.databinding.ActivityContainerBinding
import com.lanlania.app.feature.brand.BrandDetailFragment
import com.lanlania.app.feature.brand.MenuImageFragment
import com.lanlania.app.feature.country.SelectCountryFragment
import com.lanlania.app.feature.login.ForgetPasswordFragment
import com.lanlania.app.feature.login.LoginFragment
import com.lanlania.app.feature.member.faq.FAQFragment
import com.lanlania.app.feature.member.membercard.MemberCardFragment
import com.lanlania.app.feature.member.memberinfo.MemberInfoFragment
import com.lanlania.app.feature.member.message.MessageFragment
import com.lanlania.app.feature.member.pointhistory.PointHistoryFragment
import com.lanlania.app.feature.member.policy.PolicyFragment
import com.lanlania.app.feature.member.rewardcard.ExchangeItemFragment
import com.lanlania.app.feature.member.rewardcard.RewardCardFragment
import com.lanlania.app.feature.member.rewardcard.RewardPointHistroyFragment
import com.lanlania.app.feature.member.setting.SettingAgreementFragment
import com.lanlania.app.feature.member.setting.SettingFragment
import com.lanlania.app.feature.member.transaction.TransactionFragment
import com.lanlania.app.feature.news.NewsDetailFragment
import com.lanlania.app.feature.news.NewsFragment
import com.lanlania.app.feature.ticket.Mode
import com.lanlania.app.feature.ticket.TicketDetailFragment
import com.lanlania.app.feature.ticket.TicketListFragment
import com.lanlania.app.feature.ticket.userticket.UserTicketCodeFragment
import com.lanlania.app.feature.ticket.userticket.UserTicketFragment
import com.lanlania.app.feature.webview.WebViewFragment
import com.lanlania.app.feature.welcome.WelcomeFragment
import androidx.core.view.ViewCompat
import app.core.BaseActivity
import app.core.Screen
import app.navigation.FragmentStackHelper

open class ContainerActivity : BaseActivity() {
    lateinit var binding: ActivityContainerBinding

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Every when branch either yields a fragment or returns from the whole method. A missing
     * mandatory extra therefore leaves fragmentStackHelper unassigned and the container empty.
     * savedInstanceState is passed through unchanged from onCreate.
     */
    fun openTarget(target: Screen, savedInstanceState: Bundle?) {

        val fragment = when (target) {
            Screen.Welcome -> {
                WelcomeFragment.newInstance()
            }
            Screen.CountrySelect -> {
                SelectCountryFragment.newInstance()
            }
            Screen.ForgetPassword -> {
                // The login image URL is optional, and a null value is handed to the fragment as
                // it is.
                val loginImageUrl = intent.extras?.getString("loginImgUrl")
                ForgetPasswordFragment.newInstance(loginImageUrl)
            }
            Screen.News -> {
                NewsFragment.newInstance()
            }
            Screen.MemberCard -> {
                MemberCardFragment.newInstance()
            }
            Screen.MemberInfo -> {
                // The "pd" string is required. Without it the method returns and no fragment is
                // shown.
                val pd = intent.extras?.getString("pd")
                if (pd != null) {
                    MemberInfoFragment.newInstance(pd)
                } else {
                    return
                }
            }
            Screen.Transaction -> {
                TransactionFragment.newInstance()
            }
            Screen.PointHistory -> {
                PointHistoryFragment.newInstance()
            }
            Screen.RewardCard -> {
                RewardCardFragment.newInstance()
            }
            Screen.ExchangeItem -> {
                // Both parcelables are required. If exchange_item is present but reward_card is
                // null, for example, the else branch returns.
                val exchangeItem =
                    intent.extras?.getParcelable<ExchangeItem?>("exchange_item")
                val rewardCard =
                    intent.extras?.getParcelable<RewardCard?>("reward_card")
                if (exchangeItem != null && rewardCard != null) {
                    ExchangeItemFragment.newInstance(exchangeItem, rewardCard)
                } else {
                    return
                }
            }
            Screen.Messages -> {
                MessageFragment.newInstance()
            }
            Screen.NewsDetail -> {
                val news = intent.extras?.getParcelable<News?>("news")
                if (news != null) {
                    NewsDetailFragment.newInstance(news)
                } else {
                    return
                }
            }
            Screen.Policy -> {
                PolicyFragment.newInstance()
            }
            Screen.UserTicket -> {
                // Neither extra is required here. A missing mode falls back to Mode.Brand and a
                // missing target_uri stays null, so this branch always produces a fragment.
                val mode = intent.extras?.getParcelable<Mode?>("mode")
                val uri = intent.extras?.getParcelable<Uri?>("target_uri")
                UserTicketFragment.newInstance(mode ?: Mode.Brand, uri)
            }
            Screen.TicketList -> {
                val ticketLayout = intent.extras?.getParcelable<TicketLayout?>(
                    "ticket_layout"
                )
                if (ticketLayout != null) {
                    TicketListFragment.newInstance(ticketLayout)
                } else {
                    return
                }
            }
            Screen.Ticket -> {
                val ticket = intent.extras?.getParcelable<Ticket?>("ticket")
                if (ticket != null) {
                    TicketDetailFragment.newInstance(ticket)
                } else {
                    return
                }
            }
            Screen.Brand -> {
                val brand = intent.extras?.getParcelable<Brand?>("brand")
                if (brand != null) {
                    BrandDetailFragment.newInstance(brand)
                } else {
                    return
                }
            }
            Screen.FAQ -> {
                FAQFragment.newInstance()
            }
            Screen.Setting -> {
                SettingFragment.newInstance()
            }
            Screen.Login -> {
                // The name may be null and is passed through without a check.
                val name = intent.extras?.getString("name")
                LoginFragment.newInstance(name)
            }
            Screen.SettingAgreement -> {
                SettingAgreementFragment.newInstance()
            }
            Screen.UserTicketCode -> {
                val userTicket = intent.extras?.getParcelable<UserTicket?>(
                    "user_ticket"
                )
                if (userTicket != null) {
                    UserTicketCodeFragment.newInstance(userTicket)
                } else {
                    return
                }
            }
            Screen.MenuImage -> {
                // The ?: run { return } form is the same early exit as the if/else branches. A
                // null image_url skips fragment creation and leaves the method.
                intent.extras?.getString("image_url")?.let {
                    MenuImageFragment.newInstance(it)
                } ?: kotlin.run { return }
            }
            Screen.RewardPointHistory -> {
                // The same early-exit pattern applies to the "pointcardId" key: a null id returns
                // without a fragment.
                val pointCardId = intent.extras?.getString("pointcardId")
                pointCardId?.let {
                    RewardPointHistroyFragment.newInstance(it)
                } ?: kotlin.run { return }
            }
            Screen.WebView -> {
                // A missing url or title becomes an empty string rather than causing a return, so
                // WebViewFragment is always created for this target.
                val url = intent.extras?.getString("url") ?: ""
                val title = intent.extras?.getString("title") ?: ""
                WebViewFragment.newInstance(url, title)
            }
        }

        // This is reached only when a branch produced a fragment, so fragmentStackHelper is
        // assigned only for a resolved target. Its initial stack is a one-element list holding
        // that fragment.
        fragmentStackHelper =
            FragmentStackHelper(
                savedInstanceState, this, arrayListOf(
                    fragment
                )
            )
        fragmentStackHelper?.popBackStackToIndex(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set up before any fragment is installed by openTarget below.
        binding = ActivityContainerBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The listener returns the insets exactly as received and applies no padding or other
        // handling of its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
        // The "target" extra must be the exact name of a Screen constant. No extras, or no
        // "target" key, yields null and opens nothing. Any other string goes to valueOf unchecked.
        val target: Screen? = intent.extras?.let {
            it.getString("target")?.let { target: String ->
                Screen.valueOf(target)
            }
        }

        target?.let {
            openTarget(it, savedInstanceState)
        }
        intent.getStringExtra("name")
    }
}
