package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * loading is a nested ShimmerMemberBinding, so its views are reached through it rather than as
 * fields of this class.
 */
public final class MemberFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView expireDate;

    @NonNull
    public final TextView expirePoint;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final RecyclerView funcList;

    @NonNull
    public final TextView greeting;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ShimmerMemberBinding loading;

    @NonNull
    public final ImageView megaPhone;

    @NonNull
    public final ConstraintLayout memberAccumulationLayout;

    @NonNull
    public final TextView memberBirthday;

    @NonNull
    public final CardView memberCardLayout;

    @NonNull
    public final TextView memberNumber;

    @NonNull
    public final ConstraintLayout memberPointLayout;

    @NonNull
    public final TextView memberPointValue;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View memberPurchaseCountDivider;

    @NonNull
    public final TextView memberPurchaseCountTitle;

    @NonNull
    public final TextView memberPurchaseCountValue;

    @NonNull
    public final TextView memberPurchaseSpentTitle;

    @NonNull
    public final TextView memberPurchaseSpentValue;

    @NonNull
    public final TextView memberSubLayoutTitle;

    /**
     * memberTierLogo and qrCode also exist in MemberCardFragmentBinding. They are separate views,
     * so setting one leaves the other unchanged.
     */
    @NonNull
    public final ImageView memberTierLogo;

    @NonNull
    public final TextView memberTierTitle;

    @NonNull
    public final TextView membershipExpireDate;

    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final ImageView notification;

    @NonNull
    public final LinearLayout pointExchange;

    @NonNull
    public final LinearLayout pointHistory;

    @NonNull
    public final TextView pointTitle;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final ImageView settings;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView shareContent;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final TextView sharePromoCode;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ImageView tierBackground;

    /**
     * Thirty-nine positional arguments with many same-typed neighbours. These include six
     * ConstraintLayouts (root, layout, memberAccumulationLayout, memberPointLayout, noticeLayout,
     * shareLayout), two CardViews, and many ImageViews and TextViews. A swapped pair compiles
     * silently, so keep this list aligned with the caller. No null check is done.
     */
    public MemberFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull TextView expireDate, @NonNull TextView expirePoint, @NonNull ViewFlipper flipper,
            @NonNull RecyclerView funcList, @NonNull TextView greeting,
            @NonNull ConstraintLayout layout, @NonNull ShimmerMemberBinding loading,
            @NonNull ImageView megaPhone, @NonNull ConstraintLayout memberAccumulationLayout,
            @NonNull TextView memberBirthday, @NonNull CardView memberCardLayout,
            @NonNull TextView memberNumber, @NonNull ConstraintLayout memberPointLayout,
            @NonNull TextView memberPointValue, @NonNull View memberPurchaseCountDivider,
            @NonNull TextView memberPurchaseCountTitle, @NonNull TextView memberPurchaseCountValue,
            @NonNull TextView memberPurchaseSpentTitle, @NonNull TextView memberPurchaseSpentValue,
            @NonNull TextView memberSubLayoutTitle, @NonNull ImageView memberTierLogo,
            @NonNull TextView memberTierTitle, @NonNull TextView membershipExpireDate,
            @NonNull ConstraintLayout noticeLayout, @NonNull ImageView notification,
            @NonNull LinearLayout pointExchange, @NonNull LinearLayout pointHistory,
            @NonNull TextView pointTitle, @NonNull ImageView qrCode, @NonNull ImageView settings,
            @NonNull TextView share, @NonNull TextView shareContent, @NonNull ImageView shareImage,
            @NonNull ConstraintLayout shareLayout, @NonNull TextView sharePromoCode,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView tierBackground) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.expireDate = expireDate;
        this.expirePoint = expirePoint;
        this.flipper = flipper;
        this.funcList = funcList;
        this.greeting = greeting;
        this.layout = layout;
        this.loading = loading;
        this.megaPhone = megaPhone;
        this.memberAccumulationLayout = memberAccumulationLayout;
        this.memberBirthday = memberBirthday;
        this.memberCardLayout = memberCardLayout;
        this.memberNumber = memberNumber;
        this.memberPointLayout = memberPointLayout;
        this.memberPointValue = memberPointValue;
        this.memberPurchaseCountDivider = memberPurchaseCountDivider;
        this.memberPurchaseCountTitle = memberPurchaseCountTitle;
        this.memberPurchaseCountValue = memberPurchaseCountValue;
        this.memberPurchaseSpentTitle = memberPurchaseSpentTitle;
        this.memberPurchaseSpentValue = memberPurchaseSpentValue;
        this.memberSubLayoutTitle = memberSubLayoutTitle;
        this.memberTierLogo = memberTierLogo;
        this.memberTierTitle = memberTierTitle;
        this.membershipExpireDate = membershipExpireDate;
        this.noticeLayout = noticeLayout;
        this.notification = notification;
        this.pointExchange = pointExchange;
        this.pointHistory = pointHistory;
        this.pointTitle = pointTitle;
        this.qrCode = qrCode;
        this.settings = settings;
        this.share = share;
        this.shareContent = shareContent;
        this.shareImage = shareImage;
        this.shareLayout = shareLayout;
        this.sharePromoCode = sharePromoCode;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tierBackground = tierBackground;
    }

    /**
     * Returns View rather than the ConstraintLayout held in rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
