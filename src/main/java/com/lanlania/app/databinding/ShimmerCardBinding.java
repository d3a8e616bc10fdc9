/*
 * Wraps a view that must itself be a ShimmerFrameLayout. bind does no child lookups, only a null
 * check and a cast.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * 全局通用閃爍效果
 */
public final class ShimmerCardBinding implements ViewBinding {

    @NonNull
    private final ShimmerFrameLayout rootView;

    public ShimmerCardBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerCardBinding bind(@NonNull View rootView) {
        // A null argument is rejected with a NullPointerException whose message is "rootView"; a
        // view that is not a ShimmerFrameLayout fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerCardBinding((ShimmerFrameLayout) rootView);
    }
}
