package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DishViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView linkIndicator;

  @NonNull
  public final ImageView shoppingIndicator;

  /**
   * A LinearLayout container, and this binding exposes none of its children.
   */
  @NonNull
  public final LinearLayout spicyLayout;

  @NonNull
  public final TextView title;

  /**
   * Three ImageViews and three TextViews are passed by position. Swapping linkIndicator and
   * shoppingIndicator, for example, compiles and binds the wrong view.
   */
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
}
