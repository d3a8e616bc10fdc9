package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import com.lanlania.app.R
import org.json.JSONArray
import java.util.Stack
import java.util.UUID

/**
 * One stack of fragments per page (a bottom tab, or the single page of a container), shown in the
 * activity's R.id.container. The selected page's top fragment is the one shown; the others are
 * hidden. After the activity is recreated, the stacks are rebuilt from the saved tags.
 */
class FragmentStackHelper(
    savedInstanceState: Bundle?,
    activity: FragmentActivity,
    fragments: ArrayList<Fragment>
) {
    private val manager: FragmentManager = activity.supportFragmentManager
    val containerId: Int = R.id.container
    val stacks: List<Stack<Fragment>>
    var selectedIndex: Int = savedInstanceState?.getInt(KEY_INDEX, -1) ?: -1
        private set
    val mode = MutableLiveData(savedInstanceState?.getInt(KEY_MODE, 0) ?: 0)
    var reloadedFragment: Fragment? = null

    init {
        val saved = savedInstanceState?.getString(KEY_STACKS)?.let { JSONArray(it) }
        stacks = fragments.mapIndexed { index, root ->
            val tags = saved?.optJSONArray(index)
            val restored = (0 until (tags?.length() ?: 0)).mapNotNull { manager.findFragmentByTag(tags!!.getString(it)) }
            Stack<Fragment>().apply { if (restored.isEmpty()) push(root) else addAll(restored) }
        }
    }

    fun stack(): Stack<Fragment>? = stacks.getOrNull(selectedIndex)

    fun currentFragment(): Fragment? = stack()?.lastOrNull()

    fun topFragment(): Fragment? = currentFragment()

    fun fragmentManager(): FragmentManager? = manager

    /** Shows page [index], with its stack as it was left. */
    fun selectPage(index: Int) {
        if (index !in stacks.indices) return
        val old = currentFragment()
        selectedIndex = index
        show(old, currentFragment())
    }

    fun push(fragment: Fragment) {
        val stack = stack() ?: return
        val old = stack.lastOrNull()
        stack.push(fragment)
        show(old, fragment, removeOld = false)
    }

    /** Removes the top fragment and shows the one below it; the first one always stays. */
    fun pop() {
        val stack = stack() ?: return
        if (stack.size > 1) show(stack.pop(), stack.peek(), removeOld = true)
    }

    fun popToFirst() = popBackStackToIndex(1)

    fun popToRoot() = popToFirst()

    /** Pops the selected stack down to [size] fragments (at least one) and shows its top. */
    fun popBackStackToIndex(size: Int) {
        if (selectedIndex < 0) selectedIndex = 0
        val stack = stack() ?: return
        val transaction = manager.beginTransaction()
        while (stack.size > maxOf(size, 1)) stack.pop().takeIf { it.isAdded }?.let { transaction.remove(it) }
        commitTransaction(transaction)
        show(null, stack.peek())
    }

    fun commitTransaction(transaction: FragmentTransaction) {
        transaction.commitAllowingStateLoss()
        manager.executePendingTransactions()
    }

    private fun show(old: Fragment?, new: Fragment?, removeOld: Boolean = false) {
        val transaction = manager.beginTransaction()
        if (old != null && old !== new && old.isAdded) {
            if (removeOld) transaction.remove(old) else transaction.hide(old)
        }
        if (new != null) {
            if (new.isAdded) transaction.show(new) else transaction.add(containerId, new, tagFor(new))
        }
        commitTransaction(transaction)
    }

    companion object {
        const val KEY_INDEX = "fragment_stack_index"
        const val KEY_MODE = "fragment_stack_mode"
        const val KEY_TAG = "fragment_stack_tag"
        const val KEY_STACKS = "fragment_stack_stacks"

        fun tagFor(fragment: Fragment): String = fragment.javaClass.name + ":" + UUID.randomUUID()
    }
}
