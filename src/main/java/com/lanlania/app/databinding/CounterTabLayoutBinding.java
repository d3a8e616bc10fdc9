/*
 * Inflates a tab view that pairs a count text with a label and binds both. The label uses the
 * framework id android.R.id.text1, not an app id. A missing view is reported as a
 * NullPointerException that names its id.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlania.app.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CounterTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView text1;

  public CounterTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.count = count;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come from the layout file alone, and
   * attaching the returned view is left to the caller.
   */
  @NonNull
  public static CounterTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.counter_tab_layout, null, false);
    int id;
    missingId: {
      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(root, id);
      if (count == null) {
        break missingId;
      }

      // android.R.id.text1 belongs to the framework package, so if it is missing getResourceName
      // reports it as android:id/text1.
      id = android.R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (text1 == null) {
        break missingId;
      }

      return new CounterTabLayoutBinding((ConstraintLayout) root, count, text1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
