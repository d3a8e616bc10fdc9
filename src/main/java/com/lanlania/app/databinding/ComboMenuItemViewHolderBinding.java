/*
 * Inflates a list-item layout that holds a nested RecyclerView and a title, and returns a binding
 * to both. inflate builds the view tree, optionally adds it to parent, then looks up list and
 * title, throwing a NullPointerException that names the first id not found.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class ComboMenuItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public ComboMenuItemViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent must not be true when parent is null, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static ComboMenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the parent supply the root's layout
    // params, while attachment is left to the explicit addView below. A RecyclerView adapter
    // passes false because RecyclerView attaches item views itself.
    View root = inflater.inflate(R.layout.combo_menu_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ComboMenuItemViewHolderBinding((ConstraintLayout) root, list, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
