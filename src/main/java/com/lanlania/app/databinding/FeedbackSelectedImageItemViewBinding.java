/*
 * Inflates a selected-image item for feedback, made of a CardView, a delete icon and the selected
 * image, and binds them. inflate attaches the item to parent only when asked, looks up card_view,
 * image_delete and image_selected, and names the first missing one in a NullPointerException.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class FeedbackSelectedImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageSelected;

  /**
   * The constructor takes imageDelete, imageSelected, cardView and then rootView, not the field
   * order. The two ImageViews can be swapped without a type error; inflate passes them in exactly
   * this order.
   */
  public FeedbackSelectedImageItemViewBinding(@NonNull ImageView imageDelete,
      @NonNull ImageView imageSelected, @NonNull CardView cardView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageDelete = imageDelete;
    this.imageSelected = imageSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSelectedImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_selected_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(root, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(root, id);
      if (imageSelected == null) {
        break missingId;
      }

      // The views are reordered from lookup order to match the constructor, with the root cast to
      // ConstraintLayout and passed last.
      return new FeedbackSelectedImageItemViewBinding(imageDelete, imageSelected, cardView,
          (ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
