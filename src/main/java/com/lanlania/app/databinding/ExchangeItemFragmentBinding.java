/*
 * Binds an exchange item screen: a bottom area, a content text, an exchange button, an image, an
 * item title, a scroll container and an included top bar. bind works on a root that has already
 * been inflated and resolves seven ids in order. It wraps the top bar via
 * TopBarWithBackBinding.bind and throws a NullPointerException naming the first id it cannot find.
 * getRoot is typed as View although the root is a ConstraintLayout.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lanlania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExchangeItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton exchange;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemTitle;

  /**
   * A plain ScrollView, unlike the NestedScrollView root of the brand-story screen.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TopBarWithBackBinding topBar;

  public ExchangeItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomArea, @NonNull TextView content,
      @NonNull MaterialButton exchange, @NonNull ImageView image, @NonNull TextView itemTitle,
      @NonNull ScrollView scrollContainer, @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.content = content;
    this.exchange = exchange;
    this.image = image;
    this.itemTitle = itemTitle;
    this.scrollContainer = scrollContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout. The cast runs last, after the nested top-bar
   * binding has already been created.
   */
  @NonNull
  public static ExchangeItemFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.bottom_area;
      ConstraintLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exchange;
      MaterialButton exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The include is found as a View because its root type comes from the included layout. null
      // is checked here, so a missing bar is reported under top_bar.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      return new ExchangeItemFragmentBinding((ConstraintLayout) rootView, bottomArea, content,
          exchange, image, itemTitle, scrollContainer, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
