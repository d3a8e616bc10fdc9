package com.lanlania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FaqFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView phoneCall;

  @NonNull
  public final TopBarWithBackBinding topBar;

  /**
   * image, list, phoneCall and topBar all have distinct types, so a misordered call fails to
   * compile.
   */
  public FaqFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull TextView phoneCall,
      @NonNull TopBarWithBackBinding topBar) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
    this.phoneCall = phoneCall;
    this.topBar = topBar;
  }

  /**
   * Returns View, so a cast is needed to use the root as a ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
