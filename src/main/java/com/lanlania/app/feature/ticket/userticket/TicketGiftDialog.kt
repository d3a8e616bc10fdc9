/*
 * Shows a ticket's title, brand and thumbnail in a bottom sheet and collects a mobile number and a
 * country dial code to gift it to. Typing and the confirm button hand the trimmed number to the
 * view model. Its live data drives the input error and, once the number is non-empty, a single
 * event that calls the confirm listener and closes the sheet. The view model is created in
 * onViewCreated, and the ticket is pushed into it there so its observer fills the header.
 */
package com.lanlania.app.feature.ticket.userticket

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlania.app.R
import com.lanlania.app.data.CountryCode
import com.lanlania.app.data.UserTicket
import com.lanlania.app.databinding.TicketGiftDialogBinding
import com.lanlania.app.feature.country.CountryPickerDialog
import com.lanlania.app.feature.country.OnCountrySelectListener

class TicketGiftDialog() : BottomSheetDialogFragment() {
    /**
     * Set only by the two-argument constructor; the ticket is read in onViewCreated.
     */
    lateinit var userTicket: UserTicket
    lateinit var confirmListener: TicketGiftConfirmListener

    // The system rebuilds a shown dialog after a restart through the empty constructor, without
    // what the caller gave: that one closes in onCreate.
    constructor(userTicket: UserTicket, confirmListener: TicketGiftConfirmListener) : this() {
        this.userTicket = userTicket
        this.confirmListener = confirmListener
    }

    lateinit var viewModel: TicketGiftDialogViewModel
    lateinit var binding: TicketGiftDialogBinding
    // 預設是台灣電話號碼 +886
    private var selectedMobileCountryCode = "886"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
        if (!::confirmListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.ticket_gift_dialog, container, false)
        binding = TicketGiftDialogBinding.bind(rootView)
        // 設定 TopBar 標題
        binding.topBar.title.text = "轉贈對象"

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.back.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Empty input only shows the error; a non-empty number comes back through
            // inputValidateLiveData.
            viewModel.checkValidation(binding.mobileInput.text.toString().trim())
        }
        binding.mobileInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so the error clears with the first character and returns
                // when the field is emptied.
                viewModel.checkMobileIsEmpty(s.toString().trim())
            }
        })

        viewModel = ViewModelProvider(this)[TicketGiftDialogViewModel::class.java]
        viewModel.mobileInputErrorLiveData.observe(viewLifecycleOwner) { errorMessage ->
            binding.mobile.setError(errorMessage)
        }
        viewModel.inputValidateLiveData.observe(viewLifecycleOwner) { content ->
            content.takeOnce()?.let {
                confirmListener.confirm(it, selectedMobileCountryCode)
                this.dismiss()
            }
        }
        viewModel.ticketLiveData.observe(viewLifecycleOwner) { ticket ->
            binding.ticketTitle.text = ticket.title
            binding.ticketContent.text = ticket.brand
            Glide.with(binding.thumbnail)
                .load(ticket.thumbnailUrl)
                .into(binding.thumbnail)
        }
        viewModel.bindUserTicket(userTicket)

        // 國碼選擇
        binding.picker.setOnClickListener {
            CountryPickerDialog(object : OnCountrySelectListener {
                override fun onCountrySelect(country: CountryCode) {
                    binding.picker.setCountry(country)
                    // Strips the plus so the stored code has the same form as the default, e.g.
                    // +81 becomes 81.
                    selectedMobileCountryCode = country.dial_code.replace("+", "")
                }
            }).show(childFragmentManager, "CountryPickerDialog")
        }
    }

    companion object {
        const val TAG = "TicketGiftDialog"
    }
}
