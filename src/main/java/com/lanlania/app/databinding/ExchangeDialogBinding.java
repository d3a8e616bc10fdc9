package com.lanlania.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ExchangeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointContent;

  @NonNull
  public final TopBarWithBackBinding topBar;

  @NonNull
  public final TextView unit;

  /**
   * point, pointContent and unit are three separate TextViews, and topBar sits between
   * pointContent and unit in the argument list.
   */
  public ExchangeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView point, @NonNull TextView pointContent,
      @NonNull TopBarWithBackBinding topBar, @NonNull TextView unit) {
    this.rootView = rootView;
    this.list = list;
    this.point = point;
    this.pointContent = pointContent;
    this.topBar = topBar;
    this.unit = unit;
  }

  /**
   * Covariant override, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
