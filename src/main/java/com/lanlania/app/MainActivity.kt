/*
 * Hosts the main tab screen: five fragments managed by FragmentStackHelper, where the bottom menu
 * item at position i shows the fragment at position i. onNewIntent routes both the launch intent
 * and later intents. Its "action" extra switches tabs, then a URL from the NMUrl/WebUrl extras or
 * the intent data is matched by scheme, host and path to tabs, news loading, container screens or
 * the browser. News loaded by the view model comes back through the pages LiveData and opens a
 * detail screen. onSaveInstanceState writes the helper's index, mode, current tag and per-tab tag
 * stacks under the helper's keys, which the helper gets back as savedInstanceState.
 */
package com.lanlania.app

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lanlania.app.databinding.ActivityMainBinding
import com.lanlania.app.feature.brand.list.BrandListFragment
import com.lanlania.app.feature.home.HomeFragment
import com.lanlania.app.feature.member.member.MemberFragment
import com.lanlania.app.feature.ticket.Mode
import com.lanlania.app.feature.ticket.TicketFragment
import app.core.BaseActivity
import app.core.Screen
import app.main.MainViewModel
import app.session.AppSession
import app.navigation.FragmentStackHelper
import org.json.JSONArray
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * onNewIntent reads this binding, so no intent may be handled before onCreate has inflated it.
     */
    lateinit var binding: ActivityMainBinding

    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater, null, false)
        // The status bar is set up from the binding before it becomes the content view.
        initialStatusBar(binding)
        setContentView(binding.root)

        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

        // The initial item is set before the listeners are attached, so that selection triggers
        // neither of them. A selected tab shows the page of the same index; returning true accepts
        // every selection.
        binding.bottomNavigation.apply {
            selectedItemId = R.id.action_home
            setOnItemSelectedListener { item ->
                fragmentStackHelper?.selectPage(menu.children.indexOf(item))
                true
            }
            setOnItemReselectedListener { }
        }

        // The list order is the page index: 0 brand list, 1 test page, 2 home, 3 ticket, 4 member.
        // The saved instance state lets the helper restore the stacks written by
        // onSaveInstanceState.
        fragmentStackHelper = (
            FragmentStackHelper(
                savedInstanceState,
                this,
                ArrayList<Fragment>().apply {
                    add(BrandListFragment.newInstance())
                    add(TestFragment().apply { arguments = Bundle() })
                    add(HomeFragment.newInstance())
                    add(TicketFragment.newInstance())
                    add(MemberFragment.newInstance())
                }
            )
        )
        // The page of the highlighted tab (home) is shown first.
        fragmentStackHelper?.selectPage(binding.bottomNavigation.menu.children.indexOf(binding.bottomNavigation.menu.findItem(R.id.action_home)))

        // Only a non-null result of takeOnce opens the news detail screen, with the news passed as
        // the parcelable "news" argument.
        viewModel.pages.observe(this) {
            it.takeOnce()?.let { news -> startContainerActivity(Screen.NewsDetail, Bundle().apply { putParcelable("news", news) }) }
        }

        AppSession.user.observeForever {
        }

        // The launch intent goes through the same handler as later intents, once: a recreated
        // activity has handled it already. This must come after setFragmentStackHelper, because
        // the handler reads the stack helper.
        if (savedInstanceState == null) onNewIntent(intent)

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, nothing is
        // asked, and when already granted nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                checkSelfPermission(
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                }
                else -> requestPermissions(
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    0
                )
            }
        }

        AppSession.notice.observe(this) {
        }

    }

    /**
     * setIntent makes later getIntent calls see this intent rather than the one that first started
     * the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        intent.getStringExtra("action")?.let {
            when (it) {
                "home" -> {
                    // "home" and "backToHome" behave the same way.
                    binding.bottomNavigation.selectedItemId = R.id.action_home
                }
                "backToHome" -> {
                    binding.bottomNavigation.selectedItemId = R.id.action_home
                }
                "ticket" -> {
                    // Setting selectedItemId fires the item-selected listener, which switches the
                    // helper's page. The mode then changes only if the top fragment of that tab
                    // really is a TicketFragment; if another fragment was pushed on top, the cast
                    // yields null and the mode is left alone.
                    binding.bottomNavigation.selectedItemId = R.id.action_ticket
                    (fragmentStackHelper?.topFragment() as? TicketFragment)
                        ?.switchMode(Mode.Brand)
                }
                "eticket" -> {
                    binding.bottomNavigation.selectedItemId = R.id.action_ticket
                    (fragmentStackHelper?.topFragment() as? TicketFragment)
                        ?.switchMode(Mode.ETicket)
                }
                "togo" -> {
                    binding.bottomNavigation.selectedItemId = R.id.action_toGo
                }
                "brand" -> {
                    // With no helper, "brand" does nothing at all. Otherwise it shows the ticket
                    // tab and pops that stack back to its root.
                    fragmentStackHelper?.also {
                        binding.bottomNavigation.selectedItemId = R.id.action_ticket
                        it.popToRoot()
                    }
                }
            }
        }

        // A URL found in the extras replaces any data already on the intent, checking NMUrl before
        // WebUrl. When the app is in the background, system-shown push notifications deliver their
        // data keys as launch extras, so this covers taps that never reached the messaging
        // service.
        intent.extras?.let {
            when {
                it.getString("NMUrl") != null -> intent.data = Uri.parse(it.getString("NMUrl"))
                it.getString("WebUrl") != null -> intent.data = Uri.parse(it.getString("WebUrl"))
            }
        }
        intent.data?.also {
            Log.d("MainActivity", "uri = $it")

            when (it.scheme) {
                "ieat" -> {
                    when (it.host?.lowercase()) {
                        "orders.example" -> {
                            when (it.path?.lowercase()) {
                                "/order/ticket" -> {
                                    // Both order hosts take the same route. Running in
                                    // lifecycleScope cancels the work if the activity is
                                    // destroyed.
                                    lifecycleScope.launch {
                                        openTicketOrder(this@MainActivity, it)
                                    }
                                }
                            }
                        }
                        "orders-staging.example" -> {
                            when (it.path?.lowercase()) {
                                "/order/ticket" -> {
                                    lifecycleScope.launch {
                                        openTicketOrder(this@MainActivity, it)
                                    }
                                }
                            }
                        }
                        "news.example" -> {
                            when (it.path?.lowercase()) {
                                "/latestnews" -> it.getQueryParameter("id")?.also { id ->
                                    val model = viewModel
                                    // With an id query, the news is loaded and shown through the
                                    // pages observer in onCreate. The elvis applies only when
                                    // getQueryParameter returns null, since also returns the
                                    // non-null id; in that case the news list opens instead.
                                    model.viewModelScope.launch { model.loadNews(id) }
                                } ?: startContainerActivity(Screen.News)
                            }
                        }
                        "partner.example" -> {
                            when (it.path?.lowercase()) {
                                "/eticketlist" -> {
                                    // These two paths start MainActivity again with an action
                                    // extra. Whichever instance receives the intent handles the
                                    // tab switch through the action branch above.
                                    Intent(this@MainActivity, MainActivity::class.java).apply {

                                        putExtra("action", "eticket")
                                        startActivity(this)
                                    }
                                }
                                "/couponlist" -> {
                                    Intent(this@MainActivity, MainActivity::class.java).apply {

                                        putExtra("action", "ticket")
                                        startActivity(this)
                                    }
                                }
                                "/pointcard" -> {
                                    startContainerActivity(Screen.RewardCard)
                                }
                                "/bonushistory" -> {
                                    startContainerActivity(Screen.PointHistory)
                                }
                                "/membercoupon" -> {
                                    // The user ticket screen gets its mode as the parcelable
                                    // "mode" argument, Brand here and ETicket below.
                                    startContainerActivity(Screen.UserTicket, Bundle().apply { putParcelable("mode", Mode.Brand) })
                                }
                                "/membereticket" -> {
                                    startContainerActivity(Screen.UserTicket, Bundle().apply { putParcelable("mode", Mode.ETicket) })
                                }
                                "/latestnews" -> it.getQueryParameter("id")?.also { id ->
                                    val model = viewModel
                                    model.viewModelScope.launch { model.loadNews(id) }
                                } ?: startContainerActivity(Screen.News)
                            }
                        }
                        else -> {

                            // Unknown ieat hosts, and unknown paths on the known hosts, only log
                            // or do nothing.
                            Log.d("MainActivity", "unknown host = ${it.host}")
                        }
                    }
                }
                "https" -> {
                    // Plain https links open in the browser rather than inside the app.
                    openBrowser(this@MainActivity, it.toString())
                }
                else -> {
                    Log.d("MainActivity", "unknown scheme = ${it.scheme}")
                }
            }
        }
    }

    // Saves the fragment stack state so it can be restored later
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        fragmentStackHelper?.also {
            // The selected tab index is saved so the helper can reselect it on restore.
            outState.putInt(FragmentStackHelper.KEY_INDEX, it.selectedIndex)
            // This throws if mode has no value.
            outState.putInt(FragmentStackHelper.KEY_MODE, it.mode.value!!)
            // The tag of the fragment on screen is saved only when there is one.
            it.currentFragment()?.also {
                outState.putString(FragmentStackHelper.KEY_TAG, it.tag)
            }

            // The stacks are stored as a JSON array of tag arrays, one inner array per tab, for
            // example [["a","b"],["c"]] for two tabs. If building the array fails, runCatching
            // drops the error and KEY_STACKS is left unset.
            runCatching {
                outState.putString(FragmentStackHelper.KEY_STACKS, JSONArray().also { array ->
                    it.stacks.forEach { stack ->
                        array.put(JSONArray().also { tags ->
                            stack.forEach { fragment ->
                                tags.put(fragment.tag)
                            }
                        })
                    }
                }.toString())
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
