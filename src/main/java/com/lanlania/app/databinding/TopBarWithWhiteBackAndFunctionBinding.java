/*
 * Wraps a top bar holding a back image, a function text, a function icon and a title, under a
 * ConstraintLayout root. bind looks up back, function, function_icon and title in turn and stops
 * at the first one not found. Otherwise it hands all four to the constructor, with the root last.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class TopBarWithWhiteBackAndFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView function;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView title;

  /**
   * Parameters run back, functionIcon, function, title, rootView; two pairs share a type, so the
   * compiler will not catch a swapped pair.
   */
  public TopBarWithWhiteBackAndFunctionBinding(@NonNull ImageView back,
      @NonNull ImageView functionIcon, @NonNull TextView function, @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.back = back;
    this.function = function;
    this.functionIcon = functionIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so no cast is needed to use layout APIs on the root.
    return rootView;
  }

  @NonNull
  public static TopBarWithWhiteBackAndFunctionBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TopBarWithWhiteBackAndFunctionBinding(back, functionIcon, function, title,
          (ConstraintLayout) rootView);
    }
    // If function_icon is the first missing child, id is R.id.function_icon and title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
