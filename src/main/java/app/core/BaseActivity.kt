/*
 * Base activity that routes fragment navigation through an optional FragmentStackHelper, starts
 * ContainerActivity with the screen name in its extras, and sets up edge-to-edge system bars.
 * Push, pop and reload all go through the helper, which a subclass must assign. While the helper
 * is null, those calls do nothing and back presses get the default behaviour.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.cache.PendingFilterHolder
import app.navigation.FragmentStackHelper
import app.navigation.FragmentStackHost
import com.lanlania.app.data.News
import com.lanlania.app.util.ContainerActivity

abstract class BaseActivity : AppCompatActivity(), FragmentStackHost {

    /**
     * Stays null until a subclass sets it. Every use goes through a safe call or a null check, so
     * a missing helper makes navigation a no-op rather than a crash.
     */
    var fragmentStackHelper: FragmentStackHelper? = null

    override fun currentFrag(): Fragment? {
        return fragmentStackHelper?.currentFragment()
    }

    override fun pushFragment(frag: Fragment?) {
        if (frag == null) {
            return
        }
        // Exceptions from the helper are logged and swallowed rather than passed to the caller;
        // popToFirst and popFragment do the same.
        try {
            fragmentStackHelper?.push(frag)
        } catch (e: Exception) {
            Log.e("BaseActivity", "Error pushing fragment: ${e.message}", e)
        }
    }

    override fun popToFirst() {
        try {
            fragmentStackHelper?.popToFirst()
        } catch (e: Exception) {
            Log.e("BaseActivity", "Error popping to first: ${e.message}", e)
        }
    }

    override fun popFragment() {
        try {
            fragmentStackHelper?.pop()
        } catch (e: Exception) {
            Log.e("BaseActivity", "Error popping fragment: ${e.message}", e)
        }
    }

    override fun reload(frag: Fragment?) {
        if (frag == null || fragmentStackHelper == null) {
            return
        }

        // Each lookup returns early on null, so no transaction starts unless the stack, the
        // manager and the current fragment all exist.
        val stack = fragmentStackHelper?.stack() ?: return
        val fragmentManager = fragmentStackHelper?.fragmentManager() ?: return
        val currentFrag =fragmentStackHelper?.currentFragment() ?: return

        // Swap the current fragment for the reloaded one in the container
        val ft = fragmentManager.beginTransaction()
        ft.remove(currentFrag)
        val newFragmentTag = FragmentStackHelper.tagFor(frag)
        ft.add(fragmentStackHelper!!.containerId, frag, newFragmentTag)
        fragmentStackHelper?.commitTransaction(ft)
        // Runs the swap at once, so the new fragment is attached before the stack is updated.
        fragmentManager.executePendingTransactions()

        // Update stack: pop current and push reloaded fragment
        stack.pop()
        // Replacing the top entry keeps the stack size; for a stack [A, B], reloading with C gives
        // [A, C].
        stack.push(frag)
        fragmentStackHelper?.reloadedFragment = frag
    }

    open fun startContainerActivity(screen: Screen) {
        startContainerActivity(screen, Bundle())
    }

    open fun startContainerActivity(screen: Screen, bundle: Bundle) {
        val intent = Intent(this, ContainerActivity::class.java)
        // Keep the large content out of the intent extras; hand it over through a static holder
        if (screen === Screen.NewsDetail) {
            val news = bundle.getParcelable<News>("news")
            if (news != null) {
                PendingFilterHolder.pendingContent = news.content
                bundle.putParcelable("news", news.withoutContent())
            }
        }
        // Written last, so it overrides any "target" key already in the bundle; ContainerActivity
        // reads the screen from it.
        bundle.putString("target", screen.name)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 直接改用 Edge-to-Edge 功能
        val statusBarStyle = SystemBarStyle.light(
            Color.TRANSPARENT,
            Color.TRANSPARENT
        )
        val navigationBarStyle = SystemBarStyle.light(
            Color.WHITE,
            Color.WHITE
        )
        // Light styles ask for dark bar icons; the status bar stays transparent so content draws
        // under it, and the navigation bar gets a white scrim.
        this.enableEdgeToEdge(statusBarStyle, navigationBarStyle)

        // 放在 super 前面
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts as a back press; super is still called and its result
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun openBrowser(activity: Activity, url: String) {
        val uri: Uri = url.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)

        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // When no app can open the URL, the exception message is shown as a toast, or nothing
            // if the message is null.
            ex.message?.let { ToastHelper.showPlain(it) }
        }
    }


    fun openInAppBrowser(activity: Activity, url: String) {
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", "")
        }
        startContainerActivity(Screen.WebView, bundle)
    }

    override fun onBackPressed() {
        // A null helper counts as size 0. With one fragment left, back leaves through the default
        // handling instead of popping it.
        val stackSize = fragmentStackHelper?.stack()?.size ?: 0
        if (fragmentStackHelper != null && stackSize > 1) {
            popFragment()
        } else {
            super.onBackPressed()
        }
    }
    fun initialStatusBar(binding: ViewBinding){

        // Sets the root's top margin to the system status_bar_height dimension, or 0 if that
        // resource is not found; roots without margin params are only logged.
        if (binding.root.layoutParams is MarginLayoutParams) {
            val p = binding.root.layoutParams as MarginLayoutParams
            val resourceId = resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            p.topMargin = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }


            // Reassigning the params makes the view apply the new margin.
            binding.root.layoutParams = p
        }  else {
            Log.w(BaseActivity::class.java.name, "Not MarginLayoutParams!")
        }
    }
}
