package com.lanlania.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ComboMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView comboList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView menuCategoryList;

  @NonNull
  public final TextView onlineOrder;

  @NonNull
  public final TextView onlineReservation;

  @NonNull
  public final LinearLayout selectComboLayout;

  /**
   * This top bar is a TopBarComboBinding, not the TopBarWithBackBinding used by the other screens
   * here, so its views differ.
   */
  @NonNull
  public final TopBarComboBinding topBar;

  /**
   * Three RecyclerViews and two TextViews are passed by position, so a swap still compiles and
   * silently binds the wrong list.
   */
  public ComboMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView comboList,
      @NonNull RecyclerView list, @NonNull RecyclerView menuCategoryList,
      @NonNull TextView onlineOrder, @NonNull TextView onlineReservation,
      @NonNull LinearLayout selectComboLayout, @NonNull TopBarComboBinding topBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.comboList = comboList;
    this.list = list;
    this.menuCategoryList = menuCategoryList;
    this.onlineOrder = onlineOrder;
    this.onlineReservation = onlineReservation;
    this.selectComboLayout = selectComboLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
