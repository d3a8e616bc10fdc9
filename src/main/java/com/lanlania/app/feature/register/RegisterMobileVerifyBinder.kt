/*
 * Adapts the generated binding's bind call to the (View) -> binding function that viewBinding
 * takes.
 */
package com.lanlania.app.feature.register

import android.view.View

import com.lanlania.app.databinding.RegisterMobileVerifyFragmentBinding

internal object RegisterMobileVerifyBinder : (View) -> RegisterMobileVerifyFragmentBinding {
    override fun invoke(view: View) =
        RegisterMobileVerifyFragmentBinding.bind(view)
}
