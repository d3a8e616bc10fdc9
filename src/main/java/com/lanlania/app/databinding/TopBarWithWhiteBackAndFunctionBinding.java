package com.lanlania.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TopBarWithWhiteBackAndFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView function;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView title;

  /**
   * Same argument order as TopBarWithBackAndFunctionBinding, with the root last. The two
   * ImageViews and the two TextViews can be swapped without a compile error.
   */
  public TopBarWithWhiteBackAndFunctionBinding(@NonNull ImageView back,
      @NonNull ImageView functionIcon, @NonNull TextView function, @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.back = back;
    this.function = function;
    this.functionIcon = functionIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
