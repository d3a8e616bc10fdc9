package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor, so
 * a binding always refers to the same view instances.
 */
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

  /**
   * Returns the NestedScrollView typed only as View, so callers must cast to use scroll methods.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
