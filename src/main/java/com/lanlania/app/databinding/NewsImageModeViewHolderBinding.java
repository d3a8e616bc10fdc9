/*
 * Binds a row whose root is a CardView rather than a ConstraintLayout. The row holds a
 * FloatingActionButton brand_image, an ImageView image and three TextViews (brand_name, date,
 * title). bind checks the five ids in order and throws naming the first absent one. Because it
 * casts the root to CardView, it fits only a layout whose top element is a CardView.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsImageModeViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as FloatingActionButton, not ImageView, and bind casts to that class.
   */
  @NonNull
  public final FloatingActionButton brandImage;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public NewsImageModeViewHolderBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton brandImage, @NonNull TextView brandName, @NonNull TextView date,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.brandName = brandName;
    this.date = date;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsImageModeViewHolderBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.brand_image;
      FloatingActionButton brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // title is the last id checked. A row missing both image and title reports only image.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to CardView is the only check on the root's class. A ConstraintLayout root would
      // throw ClassCastException after all children were found.
      return new NewsImageModeViewHolderBinding((CardView) rootView, brandImage, brandName, date,
          image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
