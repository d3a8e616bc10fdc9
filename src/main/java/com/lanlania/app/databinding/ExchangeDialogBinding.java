/*
 * Inflates an exchange dialog layout that holds a RecyclerView, point, point-content and unit
 * texts, and an included top bar. inflate builds the tree and attaches it on request. It then
 * looks up list, point, point_content, top_bar and unit in that order, wrapping the top bar in a
 * TopBarWithBackBinding as soon as it is found. The first missing id is named in a
 * NullPointerException.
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

public final class ExchangeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointContent;

  /**
   * Nested binding built from the included bar's root view.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  @NonNull
  public final TextView unit;

  public ExchangeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView point, @NonNull TextView pointContent,
      @NonNull TopBarWithBackBinding topBar, @NonNull TextView unit) {
    this.rootView = rootView;
    this.list = list;
    this.point = point;
    this.pointContent = pointContent;
    this.topBar = topBar;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, and the root is added to it before any
   * lookup runs.
   */
  @NonNull
  public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exchange_dialog, parent, false);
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

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(root, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_content;
      TextView pointContent = ViewBindings.findChildViewById(root, id);
      if (pointContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(root, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind runs before unit is looked up, so a failure inside it is raised first even
      // if unit is also missing.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(root, id);
      if (unit == null) {
        break missingId;
      }

      return new ExchangeDialogBinding((ConstraintLayout) root, list, point, pointContent,
          binding_topBar, unit);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
