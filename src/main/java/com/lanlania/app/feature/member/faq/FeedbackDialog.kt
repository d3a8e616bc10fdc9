/*
 * Lets a member send feedback from a bottom sheet, with the actual work handed to
 * FeedbackViewModel. onViewCreated wires the views and then observes the model's brand and type
 * lists, field errors, e-mail, progress and finish events. Only after that does it start the
 * brand, question and e-mail fetches. Images flow from the system content picker into
 * SelectImagesAdapter, and the adapter's list is read when the member sends.
 */
package com.lanlania.app.feature.member.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.text
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanlania.app.R
import com.lanlania.app.databinding.FeedbackDialogBinding
import com.lanlania.app.util.BaseBottomSheetDialogFragment

/**
 * Full-height sheet for sending feedback: brand and question type picked from their lists, the
 * text, a reply e-mail (filled with the member's) and up to five images from the device.
 */
class FeedbackDialog : BaseBottomSheetDialogFragment() {

    lateinit var binding: FeedbackDialogBinding
    private val viewModel by viewModels<FeedbackViewModel>()

    /**
     * The listener touches pickImage and imagesAdapter only when a tap happens, after both
     * properties are initialized. Add opens the picker for any image type, and delete drops that
     * image from the adapter.
     */
    private val imagesAdapter: SelectImagesAdapter = SelectImagesAdapter(object : SelectImageListener {
        override fun onAddImageClick() {
            pickImage.launch("image/*")
        }

        override fun onDeleteImageClick(image: Image) {
            imagesAdapter.removeImage(image)
        }
    })

    /**
     * Registering in a property initializer keeps the call inside the fragment's creation, as
     * registerForActivityResult requires. A cancelled pick gives a null uri and adds nothing; a
     * picked image is kept as its uri string.
     */
    private val pickImage: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { imagesAdapter.addImage(Image(it.toString())) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.RoundCornersBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            topBar.title.text = "意見回饋"
            topBar.back.setOnClickListener(FeedbackDialogClickListener(this@FeedbackDialog, 0))
            send.setOnClickListener(FeedbackDialogClickListener(this@FeedbackDialog, 1))
            // Brand and type are picked from their lists only.
            listOf(brandInput, typeInput).forEach {
                it.keyListener = null
                // With threshold 1 the dropdown can open after a single character.
                it.threshold = 1
            }
            imageList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            imageList.adapter = imagesAdapter
        }

        // Each new list replaces the whole adapter, so the dropdown shows the latest list.
        viewModel.brandListLiveData.observe(viewLifecycleOwner) {
            binding.brandInput.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, it.toTypedArray())
            )
        }
        viewModel.typeListLiveData.observe(viewLifecycleOwner) {
            binding.typeInput.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, it.toTypedArray())
            )
        }
        viewModel.brandEmptyLiveData.observe(viewLifecycleOwner) { binding.brand.error = it }
        viewModel.categoryEmptyLiveData.observe(viewLifecycleOwner) { binding.type.error = it }
        viewModel.contentEmptyLiveData.observe(viewLifecycleOwner) { binding.feedback.error = it }
        viewModel.emailEmptyLiveData.observe(viewLifecycleOwner) { binding.email.error = it }
        viewModel.userEmailLiveData.observe(viewLifecycleOwner) {
            // The e-mail is written into the field only when takeOnce yields it.
            it.takeOnce()?.let { email -> binding.emailInput.setText(email) }
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // Any value other than true or false, null included, leaves the progress indicator as
            // it is.
            if (it == true) {
                showProgress(childFragmentManager)
            } else if (it == false) {
                dismissProgress()
            }
        }
        // Sent: the sheet closes.
        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            it.takeOnce()?.let { dismiss() }
        }

        viewModel.fetchBrand()
        viewModel.fetchQuestions()
        viewModel.fetchEmail()

        // Stretch the bottom sheet to full height and open it expanded
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // If the dialog, its window or the sheet frame is missing, the sheet keeps its default
        // height and state.
        bottomSheet?.let {
            it.layoutParams = it.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun send() {
        // The four fields go as their current text, together with the adapter's image list at the
        // moment of the tap.
        viewModel.findIdAndSendFeedback(
            binding.brandInput.text(),
            binding.typeInput.text(),
            binding.feedbackInput.text(),
            binding.emailInput.text(),
            imagesAdapter.images
        )
    }

    companion object {
        /**
         * The companion functions take the dialog explicitly, so a click handler outside the class
         * can reach the private send.
         */
        @JvmStatic
        fun onBackClick(dialog: FeedbackDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSendClick(dialog: FeedbackDialog, view: View) {
            dialog.send()
        }
    }
}
