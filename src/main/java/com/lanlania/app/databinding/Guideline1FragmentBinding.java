/*
 * Binds a ConstraintLayout root holding an image and two texts, a title and a content; bind finds
 * the three children by id, and the constructor only stores them.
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

public final class Guideline1FragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * Parameter order differs from field order: root comes last and content precedes title. Both
     * are TextView, so swapping them compiles and silently points each field at the other view.
     */
    public Guideline1FragmentBinding(@NonNull ImageView image, @NonNull TextView content,
            @NonNull TextView title, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Searches content, image and title in that order. For example, with image missing, content is
     * found, id is left at R.id.image, and the exception names it.
     */
    @NonNull
    public static Guideline1FragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs only once all three views are found.
            return new Guideline1FragmentBinding(image, content, title,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
