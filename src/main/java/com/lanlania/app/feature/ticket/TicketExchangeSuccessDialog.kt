/*
 * Bottom sheet shown after an exchange, holding the redeemed UserTicket in its fragment arguments.
 * Its confirm button opens ContainerActivity with that ticket and the target "UserTicketCode",
 * then dismisses itself. The top bar's back button only dismisses. The layout is inflated in
 * onCreateView and bound lazily through viewBinding once onViewCreated runs.
 */
package com.lanlania.app.feature.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlania.app.R
import com.lanlania.app.data.UserTicket
import com.lanlania.app.databinding.TicketExchangeSuccessDialogBinding
import com.lanlania.app.util.ContainerActivity
import com.lanlania.app.util.viewBinding

class TicketExchangeSuccessDialog() : BottomSheetDialogFragment() {

    // Kept in the arguments, so the sheet that the system rebuilds after a restart shows it again.
    constructor(userTicket: UserTicket) : this() {
        arguments = Bundle().apply { putParcelable("user_ticket", userTicket) }
    }

    /**
     * Reads the arguments on every access. It throws if the sheet was made with the no-argument
     * constructor and no arguments were set.
     */
    val userTicket: UserTicket get() = requireArguments().getParcelable("user_ticket")!!

    companion object {
        const val TAG = "TicketExchangeSuccessDialog"
    }
    private val binding by viewBinding(TicketExchangeSuccessDialogBinding::bind)

    /**
     * Returns no creation extras, so view model factories using this fragment receive none of its
     * arguments or other default extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which is why it is in onCreate rather than in a
        // later callback.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Ieat_Dialog_Bootom_Full_Control_Binding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ticket_exchange_success_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.title.setText("已成功兌換優惠券")
        binding.topBar.back.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // The ticket is forwarded under the same "user_ticket" key. "target" tells
            // ContainerActivity which screen to show.
            val intent = Intent(context, ContainerActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("user_ticket", userTicket)
            bundle.putString("target", "UserTicketCode")
            intent.putExtras(bundle)
            startActivity(intent)
            dismiss()
        }
    }
}
