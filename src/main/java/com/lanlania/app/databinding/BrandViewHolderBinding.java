/*
 * Binds a list-row layout with a ConstraintLayout root that holds a check image and a title text.
 * bind finds both children by id, check first, and throws a NullPointerException that names the
 * first id with no view.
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

public final class BrandViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView title;

  public BrandViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.title = title;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use layout methods on the row root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the row's ConstraintLayout. A root of another type fails the cast only
   * after both lookups have succeeded.
   */
  @NonNull
  public static BrandViewHolderBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BrandViewHolderBinding((ConstraintLayout) rootView, check, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
