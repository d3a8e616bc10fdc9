package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Row binding for list mode. It has the same fields as the image mode row except for brandImage.
 */
public final class NewsListModeViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * image comes first and rootView comes last, which is not the field order. Positional callers
   * must follow this signature.
   */
  public NewsListModeViewHolderBinding(@NonNull ImageView image, @NonNull TextView brandName,
      @NonNull TextView date, @NonNull TextView title, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.date = date;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
