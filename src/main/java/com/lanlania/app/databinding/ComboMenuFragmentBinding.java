/*
 * Binds a combo-menu screen with three RecyclerViews (combos, a general list and menu categories),
 * a bottom layout, online-order and online-reservation texts, a combo-selection layout and an
 * included combo top bar. bind finds eight ids in order and converts the top bar's root with
 * TopBarComboBinding.bind. That is a different nested binding from the back-button bar used by the
 * other screens here. A missing id throws a NullPointerException that names it, and the root must
 * be a ConstraintLayout for the final cast.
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

public final class ComboMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The three RecyclerViews each need their own adapter and layout manager from the caller; this
   * binding configures none of them.
   */
  @NonNull
  public final RecyclerView comboList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView menuCategoryList;

  @NonNull
  public final TextView onlineOrder;

  @NonNull
  public final TextView onlineReservation;

  @NonNull
  public final LinearLayout selectComboLayout;

  /**
   * Typed as TopBarComboBinding, so code that expects a TopBarWithBackBinding cannot take this
   * field.
   */
  @NonNull
  public final TopBarComboBinding topBar;

  public ComboMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView comboList,
      @NonNull RecyclerView list, @NonNull RecyclerView menuCategoryList,
      @NonNull TextView onlineOrder, @NonNull TextView onlineReservation,
      @NonNull LinearLayout selectComboLayout, @NonNull TopBarComboBinding topBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.comboList = comboList;
    this.list = list;
    this.menuCategoryList = menuCategoryList;
    this.onlineOrder = onlineOrder;
    this.onlineReservation = onlineReservation;
    this.selectComboLayout = selectComboLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboMenuFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.combo_list;
      RecyclerView comboList = ViewBindings.findChildViewById(rootView, id);
      if (comboList == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.menu_category_list;
      RecyclerView menuCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (menuCategoryList == null) {
        break missingId;
      }

      id = R.id.online_order;
      TextView onlineOrder = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrder == null) {
        break missingId;
      }

      id = R.id.online_reservation;
      TextView onlineReservation = ViewBindings.findChildViewById(rootView, id);
      if (onlineReservation == null) {
        break missingId;
      }

      id = R.id.select_combo_layout;
      LinearLayout selectComboLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectComboLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Fetched as a plain View and checked for null before the nested bind, so a missing include
      // is named here as top_bar.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarComboBinding binding_topBar = TopBarComboBinding.bind(topBar);

      return new ComboMenuFragmentBinding((ConstraintLayout) rootView, bottomLayout, comboList,
          list, menuCategoryList, onlineOrder, onlineReservation, selectComboLayout,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
