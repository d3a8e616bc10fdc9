/*
 * Wraps a ConstraintLayout root holding two ImageViews, close and image, and a CardView,
 * main_layout. bind resolves them in that order and throws naming the first id it cannot find.
 * Unlike most bindings here, the constructor takes the root as its last argument, so callers must
 * follow its signature rather than the field order.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class MenuImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  /**
   * Each of the three views is found from the root on its own, so bind does not check that close
   * or image sit inside this card.
   */
  @NonNull
  public final CardView mainLayout;

  /**
   * The two ImageView parameters share a type, so swapping close and image compiles but binds each
   * field to the other view.
   */
  public MenuImageFragmentBinding(@NonNull ImageView close, @NonNull ImageView image,
      @NonNull CardView mainLayout, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuImageFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_layout;
      CardView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Passes the arguments in constructor order with the root last. The root is cast to
      // ConstraintLayout here.
      return new MenuImageFragmentBinding(close, image, mainLayout, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
