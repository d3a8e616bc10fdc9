package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComboViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView pricePerPerson;

  @NonNull
  public final TextView title;

  /**
   * amount, description, pricePerPerson and title are all TextViews, and image and next are both
   * ImageViews. Argument order alone maps each field to its view.
   */
  public ComboViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView next,
      @NonNull TextView pricePerPerson, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.image = image;
    this.next = next;
    this.pricePerPerson = pricePerPerson;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
