package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import viewbinding.ViewBinding;

/**
 * Screen binding that pairs a TabLayout with a ViewPager2. It also holds a separate editLayout
 * that carries the delete, read and selectAll actions.
 */
public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * editLayout is its own ConstraintLayout, distinct from the root, so it can be shown or hidden
   * on its own.
   */
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the included top bar. Its views are reached through its own fields.
   */
  @NonNull
  public final TopBarWithBackAndFunctionBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public MessageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull ConstraintLayout editLayout, @NonNull TextView read, @NonNull TextView selectAll,
      @NonNull TabLayout tabLayout, @NonNull TopBarWithBackAndFunctionBinding topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.delete = delete;
    this.editLayout = editLayout;
    this.read = read;
    this.selectAll = selectAll;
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
