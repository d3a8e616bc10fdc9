/*
 * Wraps a top bar with just a back image under a ConstraintLayout root; bind finds that one child
 * and builds the binding, and getRoot is typed as View.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class TopBarOnlyBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  public TopBarOnlyBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back) {
    this.rootView = rootView;
    this.back = back;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * WebviewFragmentBinding.bind calls this on its top_bar view, so a bar lacking back also stops
   * that screen's binding.
   */
  @NonNull
  public static TopBarOnlyBackBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      return new TopBarOnlyBackBinding((ConstraintLayout) rootView, back);
    }
    // id can only be R.id.back here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
