package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ExchangeItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton exchange;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * A nested binding, and its views are reached through topBar.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  /**
   * bottomArea is a ConstraintLayout like rootView, so the constructor accepts them swapped. Keep
   * the order.
   */
  public ExchangeItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomArea, @NonNull TextView content,
      @NonNull MaterialButton exchange, @NonNull ImageView image, @NonNull TextView itemTitle,
      @NonNull ScrollView scrollContainer, @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.content = content;
    this.exchange = exchange;
    this.image = image;
    this.itemTitle = itemTitle;
    this.scrollContainer = scrollContainer;
    this.topBar = topBar;
  }

  /**
   * Returns View though rootView is a ConstraintLayout, unlike ExchangeViewHolderBinding.getRoot.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
