/*
 * Binds the branch detail screen's layout, 32 child views under a ConstraintLayout root, to public
 * final fields. bind looks up each id under the given root in a fixed order. The first lookup that
 * returns null breaks out of the labelled block, and the id it was seeking is turned into its
 * resource name and thrown in a NullPointerException. Only when every lookup succeeds does bind
 * call the constructor, which just stores the references, so a binding returned by bind has no
 * null fields. getRoot hands back the root typed as a plain View.
 */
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
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the branch detail screen's views. bind finds every view in the inflated layout and passes
 * it in.
 */
public final class BranchDetailFragmentBinding implements ViewBinding {

    /**
     * bind casts the passed view to ConstraintLayout after every lookup has passed, so a root of
     * another type fails with ClassCastException at that point.
     */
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

    /**
     * Typed as MaterialButton, so the view at online_reservation must be a MaterialButton or a
     * subclass of it, or the lookup's cast fails.
     */
    @NonNull
    public final MaterialButton onlineReservation;

    @NonNull
    public final TextView openTime;

    @NonNull
    public final TextView parkingContent;

    /**
     * Typed only as View, so any widget class at parking_indicator satisfies the lookup, and it
     * can fail only when the id is absent.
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

    /**
     * Also a plain View, with the same loose type check as parkingIndicator.
     */
    @NonNull
    public final View storeInfoIndicator;

    @NonNull
    public final TextView storeInfoTitle;

    @NonNull
    public final TextView title;

    /**
     * The androidx appcompat Toolbar, not android.widget.Toolbar; the lookup's cast requires the
     * appcompat class or a subclass.
     */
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
     * Declared to return View, so callers that need ConstraintLayout methods must cast.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BranchDetailFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        // Labelled block: each failed lookup breaks here, skips the constructor call and lands on
        // the throw.
        missingId: {
            // Lookups go in alphabetical id order, from address to transportation_title, so when
            // several views are missing the message names the alphabetically first of them.
            id = R.id.address;
            // findChildViewById searches each child's subtree in child order, skips rootView
            // itself and returns the first match. Its generic result is cast to the variable's
            // type, so a view found under this id but of another class throws ClassCastException
            // here, not the missing-view message.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // For example, with both app_bar and toolbar missing, the break happens here and
            // toolbar is never checked.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.brand_icon;
            ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
            if (brandIcon == null) {
                break missingId;
            }

            id = R.id.compartment_value;
            TextView compartmentValue = ViewBindings.findChildViewById(rootView, id);
            if (compartmentValue == null) {
                break missingId;
            }

            id = R.id.contact;
            TextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.credit_card;
            TextView creditCard = ViewBindings.findChildViewById(rootView, id);
            if (creditCard == null) {
                break missingId;
            }

            id = R.id.home;
            ImageView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.image_tab_layout;
            TabLayout imageTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageTabLayout == null) {
                break missingId;
            }

            id = R.id.location_address;
            TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
            if (locationAddress == null) {
                break missingId;
            }

            id = R.id.location_indicator;
            ImageView locationIndicator = ViewBindings.findChildViewById(rootView, id);
            if (locationIndicator == null) {
                break missingId;
            }

            id = R.id.navigation;
            TextView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.navigation_card;
            CardView navigationCard = ViewBindings.findChildViewById(rootView, id);
            if (navigationCard == null) {
                break missingId;
            }

            id = R.id.online_reservation;
            MaterialButton onlineReservation = ViewBindings.findChildViewById(rootView, id);
            if (onlineReservation == null) {
                break missingId;
            }

            id = R.id.open_time;
            TextView openTime = ViewBindings.findChildViewById(rootView, id);
            if (openTime == null) {
                break missingId;
            }

            id = R.id.parking_content;
            TextView parkingContent = ViewBindings.findChildViewById(rootView, id);
            if (parkingContent == null) {
                break missingId;
            }

            id = R.id.parking_indicator;
            // No cast beyond View, so this lookup fails only when parking_indicator is absent.
            View parkingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (parkingIndicator == null) {
                break missingId;
            }

            id = R.id.parking_title;
            TextView parkingTitle = ViewBindings.findChildViewById(rootView, id);
            if (parkingTitle == null) {
                break missingId;
            }

            id = R.id.phone_call;
            ImageView phoneCall = ViewBindings.findChildViewById(rootView, id);
            if (phoneCall == null) {
                break missingId;
            }

            id = R.id.seat_info;
            // The cast pins seat_info to LinearLayout, so turning that view into another ViewGroup
            // type means changing both this variable and the field.
            LinearLayout seatInfo = ViewBindings.findChildViewById(rootView, id);
            if (seatInfo == null) {
                break missingId;
            }

            id = R.id.seat_value;
            TextView seatValue = ViewBindings.findChildViewById(rootView, id);
            if (seatValue == null) {
                break missingId;
            }

            id = R.id.store_image_pager;
            ViewPager2 storeImagePager = ViewBindings.findChildViewById(rootView, id);
            if (storeImagePager == null) {
                break missingId;
            }

            id = R.id.store_info_content;
            TextView storeInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (storeInfoContent == null) {
                break missingId;
            }

            id = R.id.store_info_indicator;
            View storeInfoIndicator = ViewBindings.findChildViewById(rootView, id);
            if (storeInfoIndicator == null) {
                break missingId;
            }

            id = R.id.store_info_title;
            TextView storeInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeInfoTitle == null) {
                break missingId;
            }

            // Because the search covers whole subtrees, title may sit nested inside another child
            // such as the toolbar; if two descendants share the id, the one under the earlier
            // child wins.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.transportation_content;
            TextView transportationContent = ViewBindings.findChildViewById(rootView, id);
            if (transportationContent == null) {
                break missingId;
            }

            id = R.id.transportation_indicator;
            View transportationIndicator = ViewBindings.findChildViewById(rootView, id);
            if (transportationIndicator == null) {
                break missingId;
            }

            id = R.id.transportation_title;
            TextView transportationTitle = ViewBindings.findChildViewById(rootView, id);
            if (transportationTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; many neighbours are
            // TextViews, so a swap would still compile and put views in the wrong fields.
            return new BranchDetailFragmentBinding((ConstraintLayout) rootView, address, appBar,
                    back, bottomLayout, brandIcon, compartmentValue, contact, creditCard, home,
                    imageTabLayout, locationAddress, locationIndicator, navigation, navigationCard,
                    onlineReservation, openTime, parkingContent, parkingIndicator, parkingTitle,
                    phoneCall, seatInfo, seatValue, storeImagePager, storeInfoContent,
                    storeInfoIndicator, storeInfoTitle, title, toolbar, toolbarTitle,
                    transportationContent, transportationIndicator, transportationTitle);
        }
        // Reached only by a break, with id still holding the failed lookup. For example, if
        // seat_info is found but seat_value is not, the message names <package>:id/seat_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
