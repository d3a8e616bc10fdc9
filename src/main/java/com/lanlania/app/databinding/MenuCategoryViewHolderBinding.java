/*
 * Inflates the menu_category_view_holder layout and binds its single title TextView under a
 * ConstraintLayout root. Unlike the bind-only classes, inflate creates the views itself, adds them
 * to the parent only on request, then looks up the title and throws with its resource name if it
 * is absent.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class MenuCategoryViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public MenuCategoryViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root's real class without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCategoryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters for the root. Any
    // attachment happens through the explicit addView below.
    View root = inflater.inflate(R.layout.menu_category_view_holder, parent, false);
    if (attachToParent) {
      // Runs before the title lookup. A root lacking its title is therefore already inside parent
      // when the exception is thrown.
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the inflated root is another
      // class.
      return new MenuCategoryViewHolderBinding((ConstraintLayout) root, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
