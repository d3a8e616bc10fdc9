/*
 * Binds a dish list row and exposes its amount, description, image, link-indicator,
 * shopping-indicator, spicy-layout and title views. bind takes a row that has already been
 * inflated and resolves seven ids in alphabetical order. The first id with no view is named in a
 * NullPointerException. When all are found, the row root is cast to ConstraintLayout.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class DishViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * linkIndicator and shoppingIndicator are both ImageViews, so the types do not stop code from
   * setting one when the other was meant.
   */
  @NonNull
  public final ImageView linkIndicator;

  @NonNull
  public final ImageView shoppingIndicator;

  /**
   * A LinearLayout whose children are added or read by the caller; none of them is bound here.
   */
  @NonNull
  public final LinearLayout spicyLayout;

  @NonNull
  public final TextView title;

  public DishViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView linkIndicator,
      @NonNull ImageView shoppingIndicator, @NonNull LinearLayout spicyLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.image = image;
    this.linkIndicator = linkIndicator;
    this.shoppingIndicator = shoppingIndicator;
    this.spicyLayout = spicyLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call makes seven lookups, so a caller that keeps the returned binding avoids repeating
   * them. Example: if amount, description and image are found but link_indicator is not, the error
   * names link_indicator even if later views are also missing.
   */
  @NonNull
  public static DishViewHolderBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.link_indicator;
      ImageView linkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linkIndicator == null) {
        break missingId;
      }

      id = R.id.shopping_indicator;
      ImageView shoppingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shoppingIndicator == null) {
        break missingId;
      }

      id = R.id.spicy_layout;
      LinearLayout spicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (spicyLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DishViewHolderBinding((ConstraintLayout) rootView, amount, description, image,
          linkIndicator, shoppingIndicator, spicyLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
