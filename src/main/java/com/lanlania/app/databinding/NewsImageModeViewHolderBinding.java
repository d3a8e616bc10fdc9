package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import viewbinding.ViewBinding;

/**
 * Card row binding. The root is a CardView, and getRoot returns that type.
 */
public final class NewsImageModeViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * brandImage is declared as a FloatingActionButton. Code that puts the brand picture here must
   * use the methods of that type.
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
}
