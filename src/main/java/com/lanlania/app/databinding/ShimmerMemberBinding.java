/*
 * Binds the member loading placeholder: a NestedScrollView root with six function entries, each
 * made of a circle icon and a card title. It also holds an avatar circle and five more cards:
 * greeting, invite, member layout, member number and notice. bind walks the eighteen ids in
 * constructor order, wrapping circle ids with ShimmerCircleBinding.bind and card ids with
 * ShimmerCardBinding.bind as each is found. Both bind calls cast to ShimmerFrameLayout, so every
 * one of these views must be one. The walk stops at the first missing id and throws naming it.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 會員
 */
public final class ShimmerMemberBinding implements ViewBinding {

    /**
     * The NestedScrollView passed to the constructor; getRoot returns it as a View and getRootView
     * with its concrete type.
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * icon
     */
    @NonNull
    public final ShimmerCircleBinding fun1Icon;
    /**
     * title
     */
    @NonNull
    public final ShimmerCardBinding fun1Title;
    /**
     * icon
     */
    @NonNull
    public final ShimmerCircleBinding fun2Icon;
    /**
     * title
     */
    @NonNull
    public final ShimmerCardBinding fun2Title;
    /**
     * icon
     */
    @NonNull
    public final ShimmerCircleBinding fun3Icon;
    /**
     * title
     */
    @NonNull
    public final ShimmerCardBinding fun3Title;
    /**
     * icon
     */
    @NonNull
    public final ShimmerCircleBinding fun4Icon;
    /**
     * title
     */
    @NonNull
    public final ShimmerCardBinding fun4Title;
    /**
     * icon
     */
    @NonNull
    public final ShimmerCircleBinding fun5Icon;
    /**
     * title
     */
    @NonNull
    public final ShimmerCardBinding fun5Title;
    /**
     * icon
     */
    @NonNull
    public final ShimmerCircleBinding fun6Icon;
    /**
     * title
     */
    @NonNull
    public final ShimmerCardBinding fun6Title;
    /**
     * 會員頭像 icon
     */
    @NonNull
    public final ShimmerCircleBinding shimmerAvatar;
    /**
     * 歡迎卡片
     */
    @NonNull
    public final ShimmerCardBinding shimmerGreeting;
    /**
     * invite
     */
    @NonNull
    public final ShimmerCardBinding shimmerInvite;
    /**
     * 卡片
     */
    @NonNull
    public final ShimmerCardBinding shimmerMemberLayout;
    /**
     * 會員編號
     */
    @NonNull
    public final ShimmerCardBinding shimmerMemberNumber;
    /**
     * The last id in bind's walk, so its absence is reported only when all seventeen earlier ids
     * were found.
     */
    @NonNull
    public final ShimmerCardBinding shimmerNotice;

    /**
     * Parameters alternate circle and card bindings for fun1 to fun6, followed by the avatar
     * circle and five cards. Same-typed parameters such as fun1Title and shimmerGreeting still
     * compile when swapped, so the argument order must follow the field order.
     */
    public ShimmerMemberBinding(@NonNull NestedScrollView rootView,
                                @NonNull ShimmerCircleBinding fun1Icon,
                                @NonNull ShimmerCardBinding fun1Title,
                                @NonNull ShimmerCircleBinding fun2Icon,
                                @NonNull ShimmerCardBinding fun2Title,
                                @NonNull ShimmerCircleBinding fun3Icon,
                                @NonNull ShimmerCardBinding fun3Title,
                                @NonNull ShimmerCircleBinding fun4Icon,
                                @NonNull ShimmerCardBinding fun4Title,
                                @NonNull ShimmerCircleBinding fun5Icon,
                                @NonNull ShimmerCardBinding fun5Title,
                                @NonNull ShimmerCircleBinding fun6Icon,
                                @NonNull ShimmerCardBinding fun6Title,
                                @NonNull ShimmerCircleBinding shimmerAvatar,
                                @NonNull ShimmerCardBinding shimmerGreeting,
                                @NonNull ShimmerCardBinding shimmerInvite,
                                @NonNull ShimmerCardBinding shimmerMemberLayout,
                                @NonNull ShimmerCardBinding shimmerMemberNumber,
                                @NonNull ShimmerCardBinding shimmerNotice) {
        this.rootView = rootView;
        this.fun1Icon = fun1Icon;
        this.fun1Title = fun1Title;
        this.fun2Icon = fun2Icon;
        this.fun2Title = fun2Title;
        this.fun3Icon = fun3Icon;
        this.fun3Title = fun3Title;
        this.fun4Icon = fun4Icon;
        this.fun4Title = fun4Title;
        this.fun5Icon = fun5Icon;
        this.fun5Title = fun5Title;
        this.fun6Icon = fun6Icon;
        this.fun6Title = fun6Title;
        this.shimmerAvatar = shimmerAvatar;
        this.shimmerGreeting = shimmerGreeting;
        this.shimmerInvite = shimmerInvite;
        this.shimmerMemberLayout = shimmerMemberLayout;
        this.shimmerMemberNumber = shimmerMemberNumber;
        this.shimmerNotice = shimmerNotice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    /**
     * rootView must be the inflated member placeholder. Every lookup starts from this root rather
     * than from a previous result, so the order of the ids does not depend on how the views are
     * nested.
     */
    @NonNull
    public static ShimmerMemberBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.fun1_icon;
            View fun1Icon = ViewBindings.findChildViewById(rootView, id);
            if (fun1Icon == null) {
                break missingId;
            }
            // Icons go through ShimmerCircleBinding and titles through ShimmerCardBinding. Both
            // only null-check and cast, so the type check for this view happens at this call,
            // before the next lookup.
            ShimmerCircleBinding binding_fun1Icon = ShimmerCircleBinding.bind(fun1Icon);

            id = R.id.fun1_title;
            View fun1Title = ViewBindings.findChildViewById(rootView, id);
            if (fun1Title == null) {
                break missingId;
            }
            ShimmerCardBinding binding_fun1Title = ShimmerCardBinding.bind(fun1Title);

            // Each further icon and title pair repeats the same two steps. A wrong-typed view
            // fails with ClassCastException at its bind call, while an absent one breaks to the
            // throw at the end.
            id = R.id.fun2_icon;
            View fun2Icon = ViewBindings.findChildViewById(rootView, id);
            if (fun2Icon == null) {
                break missingId;
            }
            ShimmerCircleBinding binding_fun2Icon = ShimmerCircleBinding.bind(fun2Icon);

            id = R.id.fun2_title;
            View fun2Title = ViewBindings.findChildViewById(rootView, id);
            if (fun2Title == null) {
                break missingId;
            }
            ShimmerCardBinding binding_fun2Title = ShimmerCardBinding.bind(fun2Title);

            id = R.id.fun3_icon;
            View fun3Icon = ViewBindings.findChildViewById(rootView, id);
            if (fun3Icon == null) {
                break missingId;
            }
            ShimmerCircleBinding binding_fun3Icon = ShimmerCircleBinding.bind(fun3Icon);

            id = R.id.fun3_title;
            View fun3Title = ViewBindings.findChildViewById(rootView, id);
            if (fun3Title == null) {
                break missingId;
            }
            ShimmerCardBinding binding_fun3Title = ShimmerCardBinding.bind(fun3Title);

            id = R.id.fun4_icon;
            View fun4Icon = ViewBindings.findChildViewById(rootView, id);
            if (fun4Icon == null) {
                break missingId;
            }
            ShimmerCircleBinding binding_fun4Icon = ShimmerCircleBinding.bind(fun4Icon);

            id = R.id.fun4_title;
            View fun4Title = ViewBindings.findChildViewById(rootView, id);
            if (fun4Title == null) {
                break missingId;
            }
            ShimmerCardBinding binding_fun4Title = ShimmerCardBinding.bind(fun4Title);

            id = R.id.fun5_icon;
            View fun5Icon = ViewBindings.findChildViewById(rootView, id);
            if (fun5Icon == null) {
                break missingId;
            }
            ShimmerCircleBinding binding_fun5Icon = ShimmerCircleBinding.bind(fun5Icon);

            id = R.id.fun5_title;
            View fun5Title = ViewBindings.findChildViewById(rootView, id);
            if (fun5Title == null) {
                break missingId;
            }
            ShimmerCardBinding binding_fun5Title = ShimmerCardBinding.bind(fun5Title);

            id = R.id.fun6_icon;
            View fun6Icon = ViewBindings.findChildViewById(rootView, id);
            if (fun6Icon == null) {
                break missingId;
            }
            ShimmerCircleBinding binding_fun6Icon = ShimmerCircleBinding.bind(fun6Icon);

            id = R.id.fun6_title;
            View fun6Title = ViewBindings.findChildViewById(rootView, id);
            if (fun6Title == null) {
                break missingId;
            }
            ShimmerCardBinding binding_fun6Title = ShimmerCardBinding.bind(fun6Title);

            // The avatar is the only circle outside the function entries and comes after all
            // twelve function lookups.
            id = R.id.shimmer_avatar;
            View shimmerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (shimmerAvatar == null) {
                break missingId;
            }
            ShimmerCircleBinding binding_shimmerAvatar = ShimmerCircleBinding.bind(shimmerAvatar);

            // From here to the end every id is a card, wrapped with ShimmerCardBinding.bind.
            id = R.id.shimmer_greeting;
            View shimmerGreeting = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGreeting == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerGreeting = ShimmerCardBinding.bind(shimmerGreeting);

            id = R.id.shimmer_invite;
            View shimmerInvite = ViewBindings.findChildViewById(rootView, id);
            if (shimmerInvite == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerInvite = ShimmerCardBinding.bind(shimmerInvite);

            id = R.id.shimmer_member_layout;
            View shimmerMemberLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerMemberLayout == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerMemberLayout = ShimmerCardBinding.bind(shimmerMemberLayout);

            id = R.id.shimmer_member_number;
            View shimmerMemberNumber = ViewBindings.findChildViewById(rootView, id);
            if (shimmerMemberNumber == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerMemberNumber = ShimmerCardBinding.bind(shimmerMemberNumber);

            id = R.id.shimmer_notice;
            View shimmerNotice = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNotice == null) {
                break missingId;
            }
            ShimmerCardBinding binding_shimmerNotice = ShimmerCardBinding.bind(shimmerNotice);

            // The root is cast to NestedScrollView only after all eighteen children resolved, so a
            // missing child is reported ahead of a wrong root type.
            return new ShimmerMemberBinding((NestedScrollView) rootView, binding_fun1Icon,
                    binding_fun1Title, binding_fun2Icon, binding_fun2Title, binding_fun3Icon,
                    binding_fun3Title, binding_fun4Icon, binding_fun4Title, binding_fun5Icon,
                    binding_fun5Title, binding_fun6Icon, binding_fun6Title, binding_shimmerAvatar,
                    binding_shimmerGreeting, binding_shimmerInvite, binding_shimmerMemberLayout,
                    binding_shimmerMemberNumber, binding_shimmerNotice);
        }
        // Example: if fun3_title and shimmer_invite are both absent, the walk breaks at
        // fun3_title, the sixth lookup, and the message names only that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
