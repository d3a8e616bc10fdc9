/*
 * Gives typed access to a ticket list screen: a filter row and its title, a list, a point-mode
 * title and a nested back bar, all under a ConstraintLayout root. The static bind looks up each
 * child by id in a fixed order, turns the top_bar view into a TopBarWithBackBinding, and calls the
 * constructor only after that. Each field is set once and is never null.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

public final class TicketListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView pointModeTitle;

  /**
   * Nested binding built from the top_bar view, so its back and title are reached as topBar.back
   * and topBar.title.
   */
  @NonNull
  public final TopBarWithBackBinding topBar;

  public TicketListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filter, @NonNull TextView filterTitle, @NonNull RecyclerView list,
      @NonNull TextView pointModeTitle, @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterTitle = filterTitle;
    this.list = list;
    this.pointModeTitle = pointModeTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static TicketListFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.point_mode_title;
      TextView pointModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointModeTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs the nested lookups; a top bar lacking back or title throws from inside this call and
      // names that inner id.
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      return new TicketListFragmentBinding((ConstraintLayout) rootView, filter, filterTitle, list,
          pointModeTitle, binding_topBar);
    }
    // Reached only by a break; for example, if filter is found but filter_title is missing, id
    // stays at filter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
