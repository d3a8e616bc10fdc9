package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 會員
 */
public final class ShimmerMemberBinding implements ViewBinding {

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
    @NonNull
    public final ShimmerCardBinding shimmerNotice;

    /**
     * Eighteen parts follow the root. The first twelve alternate a ShimmerCircleBinding icon and a
     * ShimmerCardBinding title for fun1 to fun6, and icon n goes with title n. Because of the
     * alternation, swapping an icon with its title fails to compile. Swapping two titles or two
     * icons across pairs does not, and neither does swapping any of the six cards after
     * shimmerAvatar. Keep each argument in the position of its field.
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
        // shimmerAvatar is the only circle outside the six numbered icon and title pairs.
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

    /**
     * Returns the same object as getRoot, typed as NestedScrollView.
     */
    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }
}
