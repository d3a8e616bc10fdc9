/*
 * Holds the views of a tabbed screen under a ConstraintLayout root: a TabLayout, a ViewPager2, an
 * edit_layout ConstraintLayout, three TextViews (delete, read, select_all) and a nested top bar
 * binding. bind looks up seven ids in the order shown. It builds the nested top bar binding as
 * soon as that view is found, which is before view_pager is checked. Construction happens only
 * after all eight pieces, root included, are in hand.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * delete, read and selectAll are resolved from the root, not from editLayout, so bind does not
   * require them to be inside it.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stored as a TopBarWithBackAndFunctionBinding built from the view under R.id.top_bar. The raw
   * view is not kept as a field.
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

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Kept as a plain View so that the nested binding can do its own lookups inside it.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before the view_pager lookup, so anything this call throws surfaces ahead of a
      // missing view pager.
      TopBarWithBackAndFunctionBinding binding_topBar = TopBarWithBackAndFunctionBinding.bind(topBar);

      // Reassigning id here means a later break reports view_pager rather than top_bar.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. The nested binding is passed in place of the top bar
      // view.
      return new MessageFragmentBinding((ConstraintLayout) rootView, delete, editLayout, read,
          selectAll, tabLayout, binding_topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
