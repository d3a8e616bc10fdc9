/*
 * Gives typed access to a transaction screen: a TabLayout, a ViewPager2 and a nested back bar
 * under a ConstraintLayout root. bind finds tab_layout, then top_bar, and binds top_bar as a
 * TopBarWithBackBinding before it looks for view_pager. As a result, the nested bar's own checks
 * run before the pager is searched.
 */
package com.lanlania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanlania.app.R;

public final class TransactionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Built from the top_bar view; reach its back and title through this field.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Throws from inside for a bar without back or title; if the pager is also missing, this
      // earlier error is the one seen.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TransactionFragmentBinding((ConstraintLayout) rootView, tabLayout, binding_topBar,
          viewPager);
    }
    // id stays at the outer id that failed, for example R.id.view_pager when only the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
