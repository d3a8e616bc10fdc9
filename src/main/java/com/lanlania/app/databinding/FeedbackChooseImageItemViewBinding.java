/*
 * Inflates a feedback item for choosing images, made of a CardView and an image-count text, and
 * binds both. inflate builds the item and attaches it to parent only when asked. It then looks up
 * card_view and tv_image_count, naming the first missing one in a NullPointerException.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class FeedbackChooseImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Text view for the image count; this class neither sets nor formats its text.
   */
  @NonNull
  public final TextView tvImageCount;

  public FeedbackChooseImageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params even when attachToParent is false. It may be null only in that
   * case, because addView is called on it when attachToParent is true.
   */
  @NonNull
  public static FeedbackChooseImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_choose_image_item_view, parent, false);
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

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(root, id);
      if (tvImageCount == null) {
        break missingId;
      }

      return new FeedbackChooseImageItemViewBinding((ConstraintLayout) root, cardView,
          tvImageCount);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
