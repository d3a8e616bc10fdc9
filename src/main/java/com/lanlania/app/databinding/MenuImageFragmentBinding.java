package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class MenuImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView mainLayout;

  /**
   * Argument order differs from field order, and rootView comes last. Positional callers must pass
   * close, image and mainLayout first or the views end up in the wrong fields.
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
}
