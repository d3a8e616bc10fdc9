package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import binding.ViewRootProvider;

/**
 * Holds the branch detail screen's views. The class has no bind method, so whoever constructs it
 * must find every view and pass it in.
 */
public final class BranchDetailFragmentBinding implements ViewRootProvider {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView brandIcon;

    @NonNull
    public final TextView compartmentValue;

    @NonNull
    public final TextView contact;

    @NonNull
    public final TextView creditCard;

    @NonNull
    public final ImageView home;

    /**
     * imageTabLayout and storeImagePager are independent fields. Keeping the tab strip in step
     * with the pager is left to the code using this binding.
     */
    @NonNull
    public final TabLayout imageTabLayout;

    @NonNull
    public final TextView locationAddress;

    @NonNull
    public final ImageView locationIndicator;

    @NonNull
    public final TextView navigation;

    @NonNull
    public final CardView navigationCard;

    @NonNull
    public final MaterialButton onlineReservation;

    @NonNull
    public final TextView openTime;

    @NonNull
    public final TextView parkingContent;

    /**
     * The indicator fields are typed only as View, so no text or image methods are available on
     * them without a cast.
     */
    @NonNull
    public final View parkingIndicator;

    @NonNull
    public final TextView parkingTitle;

    @NonNull
    public final ImageView phoneCall;

    @NonNull
    public final LinearLayout seatInfo;

    @NonNull
    public final TextView seatValue;

    @NonNull
    public final ViewPager2 storeImagePager;

    @NonNull
    public final TextView storeInfoContent;

    @NonNull
    public final View storeInfoIndicator;

    @NonNull
    public final TextView storeInfoTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView transportationContent;

    @NonNull
    public final View transportationIndicator;

    @NonNull
    public final TextView transportationTitle;

    /**
     * Arguments follow field order, which is alphabetical after rootView. Many share the TextView
     * or ImageView type, so swapping two still compiles but binds the wrong view.
     */
    public BranchDetailFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView address, @NonNull final AppBarLayout appBar,
            @NonNull final ImageView back, @NonNull final ConstraintLayout bottomLayout,
            @NonNull final ImageView brandIcon, @NonNull final TextView compartmentValue,
            @NonNull final TextView contact, @NonNull final TextView creditCard,
            @NonNull final ImageView home, @NonNull final TabLayout imageTabLayout,
            @NonNull final TextView locationAddress, @NonNull final ImageView locationIndicator,
            @NonNull final TextView navigation, @NonNull final CardView navigationCard,
            @NonNull final MaterialButton onlineReservation, @NonNull final TextView openTime,
            @NonNull final TextView parkingContent, @NonNull final View parkingIndicator,
            @NonNull final TextView parkingTitle, @NonNull final ImageView phoneCall,
            @NonNull final LinearLayout seatInfo, @NonNull final TextView seatValue,
            @NonNull final ViewPager2 storeImagePager, @NonNull final TextView storeInfoContent,
            @NonNull final View storeInfoIndicator, @NonNull final TextView storeInfoTitle,
            @NonNull final TextView title, @NonNull final Toolbar toolbar,
            @NonNull final TextView toolbarTitle, @NonNull final TextView transportationContent,
            @NonNull final View transportationIndicator,
            @NonNull final TextView transportationTitle) {
        this.rootView = rootView;
        this.address = address;
        this.appBar = appBar;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.brandIcon = brandIcon;
        this.compartmentValue = compartmentValue;
        this.contact = contact;
        this.creditCard = creditCard;
        this.home = home;
        this.imageTabLayout = imageTabLayout;
        this.locationAddress = locationAddress;
        this.locationIndicator = locationIndicator;
        this.navigation = navigation;
        this.navigationCard = navigationCard;
        this.onlineReservation = onlineReservation;
        this.openTime = openTime;
        this.parkingContent = parkingContent;
        this.parkingIndicator = parkingIndicator;
        this.parkingTitle = parkingTitle;
        this.phoneCall = phoneCall;
        this.seatInfo = seatInfo;
        this.seatValue = seatValue;
        this.storeImagePager = storeImagePager;
        this.storeInfoContent = storeInfoContent;
        this.storeInfoIndicator = storeInfoIndicator;
        this.storeInfoTitle = storeInfoTitle;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.transportationContent = transportationContent;
        this.transportationIndicator = transportationIndicator;
        this.transportationTitle = transportationTitle;
    }

    /**
     * Returns the root ConstraintLayout. This class offers no typed getRoot.
     */
    @Override
    @NonNull
    public final View getRootView() {
        return this.rootView;
    }
}
