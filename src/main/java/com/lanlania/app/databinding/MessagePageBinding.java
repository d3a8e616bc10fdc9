package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

/**
 * Page binding with a list and an emptyLayout group. PointHistoryPageBinding has the same fields
 * and types.
 */
public final class MessagePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToHome;

  @NonNull
  public final TextView content;

  /**
   * The emptyLayout group holds image, content and backToHome. These are kept apart from the list.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  public MessagePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToHome, @NonNull TextView content,
      @NonNull ConstraintLayout emptyLayout, @NonNull ImageView image, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.content = content;
    this.emptyLayout = emptyLayout;
    this.image = image;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
