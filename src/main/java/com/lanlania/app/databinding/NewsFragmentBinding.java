/*
 * Holds the views of a refreshable list screen under a ConstraintLayout root, with two nested
 * bindings: loading, a ShimmerNewsBinding, and topBar, a TopBarWithBackBinding. Around them sit a
 * SwipeRefreshLayout, a RecyclerView list, a filter LinearLayout with its filter_title, two mode
 * TextViews and an empty_layout group with image, content and back_to_home. bind walks twelve ids
 * in order and binds each nested layout as soon as its view is found. It throws naming the first
 * id that is missing.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToHome;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * filterTitle is resolved from the root, not from this LinearLayout, so bind does not check that
   * the title is inside the filter.
   */
  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  /**
   * Kept as a binding built from the view under R.id.loading, not as the view itself.
   */
  @NonNull
  public final ShimmerNewsBinding loading;

  /**
   * modeImage and modeList are two independent TextViews. The binding holds no state recording
   * which mode is selected.
   */
  @NonNull
  public final TextView modeImage;

  @NonNull
  public final TextView modeList;

  /**
   * Found independently of list, so bind does not check that the RecyclerView is this layout's
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TopBarWithBackBinding topBar;

  public NewsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToHome, @NonNull TextView content,
      @NonNull ConstraintLayout emptyLayout, @NonNull LinearLayout filter,
      @NonNull TextView filterTitle, @NonNull ImageView image, @NonNull RecyclerView list,
      @NonNull ShimmerNewsBinding loading, @NonNull TextView modeImage, @NonNull TextView modeList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.content = content;
    this.emptyLayout = emptyLayout;
    this.filter = filter;
    this.filterTitle = filterTitle;
    this.image = image;
    this.list = list;
    this.loading = loading;
    this.modeImage = modeImage;
    this.modeList = modeList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.back_to_home;
      MaterialButton backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      // Kept as a plain View so that the nested binding can resolve its own children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, before mode_image is looked up. id still equals
      // R.id.loading during this call, so a later break reports only ids checked after it.
      ShimmerNewsBinding binding_loading = ShimmerNewsBinding.bind(loading);

      id = R.id.mode_image;
      TextView modeImage = ViewBindings.findChildViewById(rootView, id);
      if (modeImage == null) {
        break missingId;
      }

      id = R.id.mode_list;
      TextView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // This is the last lookup. The top bar is bound only after the other eleven ids have all
      // been found.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      // The nested bindings are passed in place of the loading and top_bar views, and the root is
      // cast to ConstraintLayout.
      return new NewsFragmentBinding((ConstraintLayout) rootView, backToHome, content, emptyLayout,
          filter, filterTitle, image, list, binding_loading, modeImage, modeList,
          swipeRefreshLayout, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id, since the walk stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
