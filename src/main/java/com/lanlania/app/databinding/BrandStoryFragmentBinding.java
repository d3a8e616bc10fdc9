/*
 * Holds typed references to the views of a brand-story screen whose root is a NestedScrollView,
 * built from a view tree that has already been inflated. bind looks up five children by id in a
 * fixed order, stops at the first one it cannot find and throws a NullPointerException that names
 * that id. Otherwise it hands the found views to the constructor. getRoot returns the same scroll
 * view the caller passed in, so callers attach or remove that view, not the binding.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class BrandStoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public BrandStoryFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView content,
      @NonNull TextView emptyContent, @NonNull ConstraintLayout emptyLayout,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.emptyContent = emptyContent;
    this.emptyLayout = emptyLayout;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a NestedScrollView. The lookups run first and the cast comes last, so
   * a root of the wrong type passes every lookup and then fails with a ClassCastException.
   * Example: if content is found but empty_content is not, id still holds R.id.empty_content, and
   * the message ends with that id's resource name.
   */
  @NonNull
  public static BrandStoryFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BrandStoryFragmentBinding((NestedScrollView) rootView, content, emptyContent,
          emptyLayout, image, title);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: …:id/empty_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
