/*
 * Wraps a view that must itself be a ShimmerFrameLayout, with no child lookups.
 * ShimmerMemberBinding and ShimmerNewsBinding build it for their icon placeholders.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * 全局通用閃爍效果-圓形
 */
public final class ShimmerCircleBinding implements ViewBinding {

    @NonNull
    private final ShimmerFrameLayout rootView;

    public ShimmerCircleBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerCircleBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message "rootView"; a view that is not
        // a ShimmerFrameLayout throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerCircleBinding((ShimmerFrameLayout) rootView);
    }
}
