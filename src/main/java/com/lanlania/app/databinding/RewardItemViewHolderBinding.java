/*
 * Binds a reward item row: an image, an expiry date, a reward text and a title, with no nested
 * binding. bind looks up expire_date, image, reward and title under an existing root and throws a
 * NullPointerException naming the first one missing. It then passes them to a constructor whose
 * argument order differs from that lookup order.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 獎勵項目
 */
public final class RewardItemViewHolderBinding implements ViewBinding {
    public final TextView expireDate;

    public final ImageView image;

    public final TextView reward;

    public final TextView title;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The argument order is image, expireDate, reward, title, then root last. expireDate, reward
     * and title are all TextViews, so passing them in another order compiles but binds the wrong
     * text.
     */
    public RewardItemViewHolderBinding(ImageView image,
                                        TextView expireDate
    ,             TextView reward,
    TextView title, ConstraintLayout rootView) {
        // Stored as given without checks.
        this.rootView = rootView;
        this.expireDate = expireDate;
        this.image = image;
        this.reward = reward;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate. It needs a ConstraintLayout root that holds all four ids.
     */
    @NonNull
    public static RewardItemViewHolderBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            // expire_date is looked up before image, so with both missing, the error names
            // expire_date.
            id = R.id.expire_date;
            TextView expireDate = ViewBindings.findChildViewById(rootView, id);
            if (expireDate == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.reward;
            TextView reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The call reorders the found views to fit the constructor, with the cast root last.
            return new RewardItemViewHolderBinding(image, expireDate, reward, title,
                    (ConstraintLayout) rootView);
        }
        // A missing title yields a message ending in :id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
