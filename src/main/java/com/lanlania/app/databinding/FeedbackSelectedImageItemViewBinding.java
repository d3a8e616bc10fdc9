package com.lanlania.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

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
   * rootView is the last argument and the two ImageViews lead. imageDelete comes before
   * imageSelected, so a swap compiles and binds each to the other view.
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
}
