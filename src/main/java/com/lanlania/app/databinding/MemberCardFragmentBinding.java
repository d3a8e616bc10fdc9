package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * couponLayout and ticketLayout are LinearLayout here but ConstraintLayout in HomeFragmentBinding.
 * The same-named fields cannot be handled as one type across the two screens.
 */
public final class MemberCardFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView barCode;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView codeValue;

    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final TextView couponValue;

    @NonNull
    public final CardView mainLayout;

    @NonNull
    public final ConstraintLayout member;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView memberNumber;

    @NonNull
    public final ImageView memberTierLogo;

    @NonNull
    public final LinearLayout pointLayout;

    @NonNull
    public final TextView pointValue;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final LinearLayout ticketLayout;

    @NonNull
    public final TextView ticketValue;

    @NonNull
    public final TextView tierLabel;

    /**
     * Seventeen positional arguments. barCode, close, memberTierLogo and qrCode are all ImageView,
     * rootView and member are both ConstraintLayout, and the LinearLayouts and TextViews also
     * repeat. Reordering compiles but binds the wrong view.
     */
    public MemberCardFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCode,
            @NonNull ImageView close, @NonNull TextView codeValue, @NonNull LinearLayout couponLayout,
            @NonNull TextView couponValue, @NonNull CardView mainLayout, @NonNull ConstraintLayout member,
            @NonNull TextView memberName, @NonNull TextView memberNumber,
            @NonNull ImageView memberTierLogo, @NonNull LinearLayout pointLayout,
            @NonNull TextView pointValue, @NonNull ImageView qrCode,
            @NonNull LinearLayout ticketLayout, @NonNull TextView ticketValue,
            @NonNull TextView tierLabel) {
        this.rootView = rootView;
        this.barCode = barCode;
        this.close = close;
        this.codeValue = codeValue;
        this.couponLayout = couponLayout;
        this.couponValue = couponValue;
        this.mainLayout = mainLayout;
        this.member = member;
        this.memberName = memberName;
        this.memberNumber = memberNumber;
        this.memberTierLogo = memberTierLogo;
        this.pointLayout = pointLayout;
        this.pointValue = pointValue;
        this.qrCode = qrCode;
        this.ticketLayout = ticketLayout;
        this.ticketValue = ticketValue;
        this.tierLabel = tierLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
