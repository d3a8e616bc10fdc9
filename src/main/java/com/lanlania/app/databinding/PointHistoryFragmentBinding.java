package com.lanlania.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import viewbinding.ViewBinding;

/**
 * Points screen binding. A summary card shows the balance and the expiring amount and date, and a
 * ViewPager2 holds the history pages.
 */
public final class PointHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView expirePoint;

  @NonNull
  public final TextView memberPointValue;

  @NonNull
  public final CardView pointCardView;

  /**
   * pointExchange is a LinearLayout, not a button. Any click handling attaches to the whole row.
   */
  @NonNull
  public final LinearLayout pointExchange;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final TopBarWithBackBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public PointHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expireDate, @NonNull TextView expirePoint,
      @NonNull TextView memberPointValue, @NonNull CardView pointCardView,
      @NonNull LinearLayout pointExchange, @NonNull TextView pointTitle,
      @NonNull TopBarWithBackBinding topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.expireDate = expireDate;
    this.expirePoint = expirePoint;
    this.memberPointValue = memberPointValue;
    this.pointCardView = pointCardView;
    this.pointExchange = pointExchange;
    this.pointTitle = pointTitle;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  /**
   * The ConstraintLayout root is typed as View, so callers needing layout methods must cast it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
