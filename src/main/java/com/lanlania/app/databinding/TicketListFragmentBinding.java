package com.lanlania.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The included top bar keeps its own binding, so its back button and title are reached through
 * topBar rather than as fields here.
 */
public final class TicketListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView pointModeTitle;

  @NonNull
  public final TopBarWithBackBinding topBar;

  public TicketListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filter, @NonNull TextView filterTitle, @NonNull RecyclerView list,
      @NonNull TextView pointModeTitle, @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterTitle = filterTitle;
    this.list = list;
    this.pointModeTitle = pointModeTitle;
    this.topBar = topBar;
  }

  /**
   * Returns the root widened to View, so a caller that needs ConstraintLayout methods has to cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
