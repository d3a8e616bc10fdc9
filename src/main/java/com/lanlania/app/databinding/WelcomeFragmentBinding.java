/*
 * Gives typed access to a welcome screen: a next image, a TabLayout, a ViewPager2 and a nested
 * skip top bar under a ConstraintLayout root. bind finds next and tab_layout, binds top_bar as a
 * TopBarIconSkipBinding, then finds view_pager. It builds the binding only when all of these
 * succeed.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlania.app.R;

public final class WelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Built from the top_bar view; its function text is reached as topBar.function.
   */
  @NonNull
  public final TopBarIconSkipBinding topBar;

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

  /**
   * rootView must be a ConstraintLayout holding next, tab_layout, top_bar and view_pager; the cast
   * comes after all lookups.
   */
  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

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
      // A top bar lacking function throws here and names function, before any check on view_pager.
      TopBarIconSkipBinding binding_topBar = TopBarIconSkipBinding.bind(topBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WelcomeFragmentBinding((ConstraintLayout) rootView, next, tabLayout,
          binding_topBar, viewPager);
    }
    // For example, next present but tab_layout missing leaves id at R.id.tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
