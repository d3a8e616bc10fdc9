/*
 * Builds a shortcut cell's view binding. inflate creates the layout and then finds the icon and
 * the title by id, checking them in that order. It returns the binding only when both views exist,
 * and otherwise throws with the missing view's resource name.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * One shortcut of the member screen's function grid: an icon above its title.
 */
public final class FastFuncViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public FastFuncViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastFuncViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.fast_func_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    // A null lookup breaks out of the block, so control reaches the throw below with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new FastFuncViewHolderBinding((ConstraintLayout) root, icon, title);
    }
    // For a missing title, the message ends with the full resource name of R.id.title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
