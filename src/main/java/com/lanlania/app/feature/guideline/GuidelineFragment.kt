/*
 * Renders one page of the welcome pager from its arguments. newInstance packs an isLast flag and
 * an optional image into a Bundle, and bindArguments hands that Bundle to GuidelineViewModel. The
 * ViewModel's LiveData then drives the buttons and the image views. Each button click records a
 * Welcome ClickEvent before pushing its screen.
 */
package com.lanlania.app.feature.guideline

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.data.analytics.ClickEvent
import com.lanlania.app.databinding.GuidelineFragmentBinding
import com.lanlania.app.feature.login.LoginFragment
import com.lanlania.app.feature.register.RegisterFragment
import com.lanlania.app.repository.remote.api.service.SystemApi
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class GuidelineFragment : BaseFragment(R.layout.guideline_fragment) {
    private val binding by viewBinding(GuidelineFragmentBinding::bind)
    private val viewModel by viewModels<GuidelineViewModel>()

    /**
     * Empty extras mean the ViewModel is created without the fragment's default arguments, which
     * is why they reach it through bindArguments instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loginButton.setOnClickListener {
            viewModel.click(ClickEvent.Welcome("Login"))
            pushFragment(LoginFragment.newInstance())
        }

        binding.registerButton.setOnClickListener {
            viewModel.click(ClickEvent.Welcome("Register"))
            // Login is pushed first and Register on top of it, in that order.
            pushFragment(LoginFragment.newInstance())
            pushFragment(RegisterFragment.newInstance())
        }

        // A null value changes nothing. False uses isInvisible, so the hidden buttons keep their
        // space and the layout does not shift between pages.
        viewModel.isLastLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.loginButton.isVisible = true
                binding.registerButton.isVisible = true
            } else if (it == false) {
                binding.loginButton.isInvisible = true
                binding.registerButton.isInvisible = true
            }
        }

        viewModel.welcomeImageLiveData.observe(viewLifecycleOwner) {
            val image = it
            Glide.with(binding.image).load(image.imgUrl).centerCrop().into(binding.image)
            binding.title.text = image.imgTitle
            binding.content.text = image.imgContent
        }

        // Runs after both observers are attached and passes the Bundle built in newInstance.
        viewModel.bindArguments(arguments)
    }

    companion object {
        /**
         * isLast is always stored. The welcomeImage key is left out when image is null, so the
         * Bundle then holds only the flag.
         */
        fun newInstance(isLast: Boolean, image: SystemApi.WelcomeImage?): GuidelineFragment {
            val args = Bundle()
            args.putBoolean("isLast", isLast)
            if (image != null) {
                args.putParcelable("welcomeImage", image)
            }
            val fragment = GuidelineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
