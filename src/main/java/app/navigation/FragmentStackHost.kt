package app.navigation

import androidx.fragment.app.Fragment

/**
 * What a screen asks of the activity that stacks its fragments.
 */
interface FragmentStackHost {
    fun currentFrag(): Fragment?

    fun pushFragment(frag: Fragment?)

    fun popToFirst()

    fun popFragment()

    fun reload(frag: Fragment?)
}
