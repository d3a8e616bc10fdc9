/*
 * Binds a member card screen under a ConstraintLayout root. The tree holds a CardView and a nested
 * ConstraintLayout, plus bar code, QR code, tier logo and close images. It also has member name,
 * number, code and tier texts, and point, coupon and ticket groups, each made of a LinearLayout
 * and a value text. bind searches the sixteen children below the root by id, in id-name order, and
 * throws on the first missing one. Otherwise it casts the root, and the constructor stores every
 * reference.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class MemberCardFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView barCode;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView codeValue;

    /**
     * A LinearLayout here, while the home binding types R.id.coupon_layout as ConstraintLayout.
     * The field type follows this layout's own view class, and a mismatch fails at the lookup's
     * cast.
     */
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

    /**
     * Same per-layout typing as couponLayout: a LinearLayout here, but a ConstraintLayout under
     * the same id in the home binding.
     */
    @NonNull
    public final LinearLayout ticketLayout;

    @NonNull
    public final TextView ticketValue;

    @NonNull
    public final TextView tierLabel;

    /**
     * Four ImageViews, seven TextViews and three LinearLayouts share types. Position is the only
     * thing tying each argument to its field, so a swap such as pointValue with couponValue
     * compiles and shows the wrong number.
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

    /**
     * Example: if qr_code is absent, the twelve lookups before it pass, id holds R.id.qr_code at
     * the break, and the error names it. ticket_layout, ticket_value and tier_label are not
     * searched.
     */
    @NonNull
    public static MemberCardFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.bar_code;
            ImageView barCode = ViewBindings.findChildViewById(rootView, id);
            if (barCode == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.code_value;
            TextView codeValue = ViewBindings.findChildViewById(rootView, id);
            if (codeValue == null) {
                break missingId;
            }

            id = R.id.coupon_layout;
            LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.coupon_value;
            TextView couponValue = ViewBindings.findChildViewById(rootView, id);
            if (couponValue == null) {
                break missingId;
            }

            id = R.id.main_layout;
            CardView mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // Each lookup starts from rootView, not from member or mainLayout, so views nested
            // inside them are found without a separate step.
            id = R.id.member;
            ConstraintLayout member = ViewBindings.findChildViewById(rootView, id);
            if (member == null) {
                break missingId;
            }

            id = R.id.member_name;
            TextView memberName = ViewBindings.findChildViewById(rootView, id);
            if (memberName == null) {
                break missingId;
            }

            id = R.id.member_number;
            TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
            if (memberNumber == null) {
                break missingId;
            }

            id = R.id.member_tier_logo;
            ImageView memberTierLogo = ViewBindings.findChildViewById(rootView, id);
            if (memberTierLogo == null) {
                break missingId;
            }

            id = R.id.point_layout;
            LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointLayout == null) {
                break missingId;
            }

            id = R.id.point_value;
            TextView pointValue = ViewBindings.findChildViewById(rootView, id);
            if (pointValue == null) {
                break missingId;
            }

            id = R.id.qr_code;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.ticket_layout;
            LinearLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketLayout == null) {
                break missingId;
            }

            id = R.id.ticket_value;
            TextView ticketValue = ViewBindings.findChildViewById(rootView, id);
            if (ticketValue == null) {
                break missingId;
            }

            id = R.id.tier_label;
            TextView tierLabel = ViewBindings.findChildViewById(rootView, id);
            if (tierLabel == null) {
                break missingId;
            }

            // The root is cast only once all sixteen lookups succeed; a root of another class then
            // throws ClassCastException.
            return new MemberCardFragmentBinding((ConstraintLayout) rootView, barCode, close,
                    codeValue, couponLayout, couponValue, mainLayout, member, memberName,
                    memberNumber, memberTierLogo, pointLayout, pointValue, qrCode, ticketLayout,
                    ticketValue, tierLabel);
        }
        // Reached only through a break, with id still on the missing view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
