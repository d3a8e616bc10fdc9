package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TransactionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The top bar's views are reached through this nested binding, for example topBar.title, not as
   * fields here.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public TransactionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TopBarWithBackBinding topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  /**
   * Returns View, so the ConstraintLayout root needs a cast for layout-specific calls.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
