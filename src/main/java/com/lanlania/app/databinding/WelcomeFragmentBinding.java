package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class WelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The skip-style bar binding, whose one field is reached as topBar.function.
   */
  @NonNull
  public final TopBarIconSkipBinding topBar;

  /**
   * No link to tabLayout is made here, so attaching the tabs to the pager is left to the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public WelcomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView next,
      @NonNull TabLayout tabLayout, @NonNull TopBarIconSkipBinding topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.next = next;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
