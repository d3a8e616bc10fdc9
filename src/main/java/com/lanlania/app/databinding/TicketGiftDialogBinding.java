/*
 * Binds the ticket gift dialog: a ConstraintLayout root with a confirm MaterialButton, a divider
 * View, and an IEatsTextInputLayout, a TextInputEditText and a TextView for mobile. It also holds
 * a CountryPickerView, a thumbnail, two ticket TextViews and a nested top bar. bind resolves ten
 * ids below the root in constructor order and throws naming the first one missing.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.CountryPickerView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

/**
 * 贈送票券
 */
public final class TicketGiftDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 確認贈送
     */
    @NonNull
    public final MaterialButton confirmButton;
    /**
     * 分隔
     */
    @NonNull
    public final View divider;
    /**
     * IEatsTextInputLayout under id mobile; mobileInput is looked up separately from the root, not
     * from this layout.
     */
    @NonNull
    public final IEatsTextInputLayout mobile;
    /**
     * mobile
     */
    @NonNull
    public final TextInputEditText mobileInput;
    /**
     * TextView under id mobile_title, looked up right after mobile_input.
     */
    @NonNull
    public final TextView mobileTitle;
    /**
     * country-picker
     */
    @NonNull
    public final CountryPickerView picker;
    /**
     * ImageView under id thumbnail, the seventh lookup.
     */
    @NonNull
    public final ImageView thumbnail;
    /**
     * TextView under id ticket_content, checked just before ticket_title.
     */
    @NonNull
    public final TextView ticketContent;
    /**
     * ticket-title
     */
    @NonNull
    public final TextView ticketTitle;
    // 函式列:LAYOUT:top_bar_with_back
    @NonNull
    public final TopBarWithBackBinding topBar;

    public TicketGiftDialogBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull MaterialButton confirmButton, @NonNull View divider,
                                   @NonNull IEatsTextInputLayout mobile,
                                   @NonNull TextInputEditText mobileInput,
                                   @NonNull TextView mobileTitle,
                                   @NonNull CountryPickerView picker,
                                   @NonNull ImageView thumbnail, @NonNull TextView ticketContent,
                                   @NonNull TextView ticketTitle,
                                   @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.mobile = mobile;
        this.mobileInput = mobileInput;
        this.mobileTitle = mobileTitle;
        this.picker = picker;
        this.thumbnail = thumbnail;
        this.ticketContent = ticketContent;
        this.ticketTitle = ticketTitle;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TicketGiftDialogBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is kept as a plain View, so any view class with this id is accepted; only
            // its absence fails.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.mobile;
            // The assignment casts to IEatsTextInputLayout, so a view of any other class with this
            // id throws ClassCastException here.
            IEatsTextInputLayout mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.mobile_input;
            TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
            if (mobileInput == null) {
                break missingId;
            }

            id = R.id.mobile_title;
            TextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
            if (mobileTitle == null) {
                break missingId;
            }

            id = R.id.picker;
            // The same applies to CountryPickerView: the view with this id must be that class or a
            // subclass of it.
            CountryPickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.ticket_content;
            TextView ticketContent = ViewBindings.findChildViewById(rootView, id);
            if (ticketContent == null) {
                break missingId;
            }

            id = R.id.ticket_title;
            TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketTitle == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // top_bar is the tenth and last lookup and is wrapped only once all nine others are
            // found.
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            // mobileTitle, ticketContent and ticketTitle are all TextViews, so the compiler does
            // not check their order.
            return new TicketGiftDialogBinding((ConstraintLayout) rootView, confirmButton, divider,
                    mobile, mobileInput, mobileTitle, picker, thumbnail, ticketContent,
                    ticketTitle, binding_topBar);
        }
        // Example: with picker and ticket_title both missing, bind breaks at picker, the sixth
        // lookup, and names only picker.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
