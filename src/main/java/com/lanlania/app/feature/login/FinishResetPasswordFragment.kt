/*
 * Shows the screen at the end of a password reset, whose only action closes the hosting activity.
 */
package com.lanlania.app.feature.login

import android.os.Bundle
import android.view.View
import com.lanlania.app.R
import com.lanlania.app.databinding.FinishResetPasswordFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class FinishResetPasswordFragment : BaseFragment(R.layout.finish_reset_password_fragment) {

    private val binding:FinishResetPasswordFragmentBinding by viewBinding(FinishResetPasswordFragmentBinding::bind)
    companion object {
        fun newInstance() = FinishResetPasswordFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         binding.send.setOnClickListener {
             // Finishes the whole activity rather than popping this fragment; activity is null if
             // the fragment is detached, and then the tap does nothing.
             activity?.finish()

         }
    }



}
