/*
 * Shows a single image whose URL is passed in the fragment arguments. The close button finishes
 * the whole host activity rather than just removing this fragment.
 */
package com.lanlania.app.feature.brand

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.lanlania.app.R
import com.lanlania.app.databinding.MenuImageFragmentBinding
import com.lanlania.app.util.BaseFragment
import com.lanlania.app.util.viewBinding

class MenuImageFragment: BaseFragment(R.layout.menu_image_fragment) {

    private val binding by viewBinding(MenuImageFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The URL is read from arguments rather than a field, so it survives recreation. It is
        // null when the fragment was built without newInstance.
        val imageUrl = arguments?.getString(KEY_IMAGE_URL)
        Glide.with(binding.image)
            .load(imageUrl)
            .dontAnimate()
            .into(binding.image)

        binding.close.setOnClickListener {
            activity?.finish()
        }
    }

    companion object {
        private const val KEY_IMAGE_URL = "image_url"

        /**
         * Stores the URL under the private key that onViewCreated reads, which makes this the way
         * to pass the image.
         */
        fun newInstance(imageUrl: String): MenuImageFragment {
            val args = Bundle().apply {
                putString(KEY_IMAGE_URL, imageUrl)
            }
            val fragment = MenuImageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
