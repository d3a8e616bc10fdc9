package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one combo row. This class has no bind method, so the caller must supply every
 * view.
 */
public final class SelectComboViewHolderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * 勾
     */
    @NonNull
    public final ImageView check;
    @NonNull
    public final TextView title;

    public SelectComboViewHolderBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView check,
                                        @NonNull TextView title) {
        this.rootView = rootView;
        this.check = check;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
