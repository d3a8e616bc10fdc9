/*
 * Binds the member dashboard tree: a ConstraintLayout root containing a SwipeRefreshLayout, two
 * CardViews, a ViewFlipper and a RecyclerView. It also holds point, purchase and share groups with
 * title and value texts, several images, a divider view and a nested loading sub-layout. bind
 * searches 38 children below the root by resource id in id-name order, throwing a
 * NullPointerException that names the first absent one. For loading, it hands the found view to
 * ShimmerMemberBinding.bind and keeps that binding, so the shimmer views are reached through the
 * loading field. The constructor only stores its 39 arguments.
 */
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
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class MemberFragmentBinding implements ViewBinding {
    /**
     * Only reachable through getRoot; it is set from the view that bind receives, cast to
     * ConstraintLayout after all lookups pass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView expireDate;

    @NonNull
    public final TextView expirePoint;

    /**
     * Declared as ViewFlipper, so the view under R.id.flipper must be that class or a subclass for
     * the lookup to pass.
     */
    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final RecyclerView funcList;

    @NonNull
    public final TextView greeting;

    /**
     * A ConstraintLayout found below the root. Lookups for views inside it still start from the
     * root.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * A nested binding built from the view found under R.id.loading, not that view itself.
     */
    @NonNull
    public final ShimmerMemberBinding loading;

    @NonNull
    public final ImageView megaPhone;

    @NonNull
    public final ConstraintLayout memberAccumulationLayout;

    @NonNull
    public final TextView memberBirthday;

    /**
     * One of two CardView fields, alongside cardView; the constructor tells them apart only by
     * position.
     */
    @NonNull
    public final CardView memberCardLayout;

    @NonNull
    public final TextView memberNumber;

    @NonNull
    public final ConstraintLayout memberPointLayout;

    @NonNull
    public final TextView memberPointValue;

    /**
     * Typed as plain View, so a view of any class at member_purchase_count_divider passes the
     * lookup; only its presence is checked.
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
     * Thirty-nine arguments with heavy type overlap: seventeen TextViews, seven ImageViews, five
     * ConstraintLayouts besides the root, two CardViews and two LinearLayouts. Nothing checks that
     * an argument reaches its intended field, so the order here and in the return call in bind
     * must stay identical. A swap such as memberPurchaseCountValue with memberPurchaseSpentValue
     * compiles and displays the wrong figures.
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
     * Declared as View; callers wanting ConstraintLayout methods on the root must cast it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Example: if notice_layout is absent, the 24 lookups before it pass, including the nested
     * loading bind. id holds R.id.notice_layout at the break, and the error names it; the 13
     * lookups after it never run.
     */
    @NonNull
    public static MemberFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // The search starts here and follows id-name order. Adding a view means adding a
            // lookup, a field, a constructor parameter and a return argument, all in matching
            // positions.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.expire_date;
            TextView expireDate = ViewBindings.findChildViewById(rootView, id);
            if (expireDate == null) {
                break missingId;
            }

            id = R.id.expire_point;
            TextView expirePoint = ViewBindings.findChildViewById(rootView, id);
            if (expirePoint == null) {
                break missingId;
            }

            id = R.id.flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.func_list;
            RecyclerView funcList = ViewBindings.findChildViewById(rootView, id);
            if (funcList == null) {
                break missingId;
            }

            id = R.id.greeting;
            TextView greeting = ViewBindings.findChildViewById(rootView, id);
            if (greeting == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // Fetched as a plain View, so any class passes; only its presence is checked before
            // the nested bind.
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The nested bind runs at once, before mega_phone is searched. Anything it throws
            // propagates from this call rather than through the missingId break, and it stops the
            // remaining lookups.
            ShimmerMemberBinding binding_loading = ShimmerMemberBinding.bind(loading);

            id = R.id.mega_phone;
            ImageView megaPhone = ViewBindings.findChildViewById(rootView, id);
            if (megaPhone == null) {
                break missingId;
            }

            id = R.id.member_accumulation_layout;
            ConstraintLayout memberAccumulationLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberAccumulationLayout == null) {
                break missingId;
            }

            id = R.id.member_birthday;
            TextView memberBirthday = ViewBindings.findChildViewById(rootView, id);
            if (memberBirthday == null) {
                break missingId;
            }

            id = R.id.member_card_layout;
            CardView memberCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberCardLayout == null) {
                break missingId;
            }

            id = R.id.member_number;
            TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
            if (memberNumber == null) {
                break missingId;
            }

            id = R.id.member_point_layout;
            ConstraintLayout memberPointLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberPointLayout == null) {
                break missingId;
            }

            id = R.id.member_point_value;
            TextView memberPointValue = ViewBindings.findChildViewById(rootView, id);
            if (memberPointValue == null) {
                break missingId;
            }

            // Declared as View, making this the one lookup here with no widget type to match.
            id = R.id.member_purchase_count_divider;
            View memberPurchaseCountDivider = ViewBindings.findChildViewById(rootView, id);
            if (memberPurchaseCountDivider == null) {
                break missingId;
            }

            id = R.id.member_purchase_count_title;
            TextView memberPurchaseCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (memberPurchaseCountTitle == null) {
                break missingId;
            }

            id = R.id.member_purchase_count_value;
            TextView memberPurchaseCountValue = ViewBindings.findChildViewById(rootView, id);
            if (memberPurchaseCountValue == null) {
                break missingId;
            }

            id = R.id.member_purchase_spent_title;
            TextView memberPurchaseSpentTitle = ViewBindings.findChildViewById(rootView, id);
            if (memberPurchaseSpentTitle == null) {
                break missingId;
            }

            id = R.id.member_purchase_spent_value;
            TextView memberPurchaseSpentValue = ViewBindings.findChildViewById(rootView, id);
            if (memberPurchaseSpentValue == null) {
                break missingId;
            }

            id = R.id.member_sub_layout_title;
            TextView memberSubLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (memberSubLayoutTitle == null) {
                break missingId;
            }

            // memberTierLogo, like qrCode below, also appears in the member card binding. Each
            // bind call searches only the tree it is given, so the ids resolve separately.
            id = R.id.member_tier_logo;
            ImageView memberTierLogo = ViewBindings.findChildViewById(rootView, id);
            if (memberTierLogo == null) {
                break missingId;
            }

            id = R.id.member_tier_title;
            TextView memberTierTitle = ViewBindings.findChildViewById(rootView, id);
            if (memberTierTitle == null) {
                break missingId;
            }

            id = R.id.membership_expire_date;
            TextView membershipExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (membershipExpireDate == null) {
                break missingId;
            }

            id = R.id.notice_layout;
            ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.notification;
            ImageView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.point_exchange;
            LinearLayout pointExchange = ViewBindings.findChildViewById(rootView, id);
            if (pointExchange == null) {
                break missingId;
            }

            id = R.id.point_history;
            LinearLayout pointHistory = ViewBindings.findChildViewById(rootView, id);
            if (pointHistory == null) {
                break missingId;
            }

            id = R.id.point_title;
            TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
            if (pointTitle == null) {
                break missingId;
            }

            id = R.id.qr_code;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            // share, share_content, share_image, share_layout and share_promo_code are five
            // separate lookups, each found from the root rather than from shareLayout.
            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.share_content;
            TextView shareContent = ViewBindings.findChildViewById(rootView, id);
            if (shareContent == null) {
                break missingId;
            }

            id = R.id.share_image;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.share_layout;
            ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_promo_code;
            TextView sharePromoCode = ViewBindings.findChildViewById(rootView, id);
            if (sharePromoCode == null) {
                break missingId;
            }

            // Looked up among the root's descendants, so the refresh layout sits inside the
            // ConstraintLayout root rather than being the root itself.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // This is the last lookup; once it passes, control falls to the return, and no break
            // remains possible.
            id = R.id.tier_background;
            ImageView tierBackground = ViewBindings.findChildViewById(rootView, id);
            if (tierBackground == null) {
                break missingId;
            }

            // Passes binding_loading, not the raw loading view. The root cast runs only here,
            // after all 38 lookups pass, so a root of another class throws ClassCastException
            // instead of the missing-view error.
            return new MemberFragmentBinding((ConstraintLayout) rootView, cardView, expireDate,
                    expirePoint, flipper, funcList, greeting, layout, binding_loading, megaPhone,
                    memberAccumulationLayout, memberBirthday, memberCardLayout, memberNumber,
                    memberPointLayout, memberPointValue, memberPurchaseCountDivider,
                    memberPurchaseCountTitle, memberPurchaseCountValue, memberPurchaseSpentTitle,
                    memberPurchaseSpentValue, memberSubLayoutTitle, memberTierLogo,
                    memberTierTitle, membershipExpireDate, noticeLayout, notification,
                    pointExchange, pointHistory, pointTitle, qrCode, settings, share, shareContent,
                    shareImage, shareLayout, sharePromoCode, swipeRefreshLayout, tierBackground);
        }
        // Reached only by a break. getResourceName turns the int in id into its full resource name
        // for the message, and no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
