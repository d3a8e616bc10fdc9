/*
 * Shows a fixed welcome page whose login and register buttons each push their screen through
 * pushFragment. A GuidelineViewModel scoped to this fragment supplies system image data. When that
 * data holds a third welcome image, it fills the picture, title and text.
 */
package com.lanlania.app.feature.guideline

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.databinding.Guideline3FragmentBinding
import com.lanlania.app.feature.login.LoginFragment
import com.lanlania.app.feature.register.RegisterFragment
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class Guideline3Fragment : BaseFragment(R.layout.guideline_3_fragment) {
    private val binding by viewBinding(Guideline3FragmentBinding::bind)
    /**
     * Assigned in onViewCreated before the observer that reads it is attached; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GuidelineViewModel

    /**
     * Returns empty extras, so the ViewModel is created without the default arguments or
     * saved-state entries.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loginButton.setOnClickListener {
            pushFragment(LoginFragment.newInstance())
        }

        binding.registerButton.setOnClickListener {
            pushFragment(RegisterFragment.newInstance())
        }

        viewModel = ViewModelProvider(this).get(GuidelineViewModel::class.java)

        viewModel.sysImageLiveData.observe(viewLifecycleOwner) {
            val welcomeImageList = it?.welcomeImgs
            // Index 2 is the third image, so the list needs at least three entries. A null payload
            // or a shorter list leaves the layout's own views unchanged.
            if (welcomeImageList != null && welcomeImageList.size > 2) {
                val image = welcomeImageList[2]
                Glide.with(binding.image).load(image.imgUrl).centerCrop().into(binding.image)
                binding.title.text = image.imgTitle
                binding.content.text = image.imgContent
            }
        }
    }
}
