/*
 * Adds a FragmentViewBindingDelegateObserver for the delegate to the lifecycle of each non-null
 * owner it is given; null owners are ignored.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lanlania.app.util.FragmentViewBindingDelegate
import com.lanlania.app.util.FragmentViewBindingDelegateObserver

class ViewLifecycleObserver(private val owner: FragmentViewBindingDelegate<*>) : Observer<LifecycleOwner?> {
    override fun onChanged(it: LifecycleOwner?) {
        it?.lifecycle?.addObserver(FragmentViewBindingDelegateObserver(owner))
    }
}
