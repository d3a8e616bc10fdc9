package com.lanlania.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.feature.custom.IEatAutoCompleteTextView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each entry has two fields, the IEatsTextInputLayout and the matching Input view, and they are
   * distinct objects.
   */
  @NonNull
  public final IEatsTextInputLayout brand;

  @NonNull
  public final IEatAutoCompleteTextView brandInput;

  @NonNull
  public final IEatsTextInputLayout email;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final IEatsTextInputLayout feedback;

  @NonNull
  public final TextInputEditText feedbackInput;

  /**
   * A RecyclerView, which shows nothing until it is given an adapter.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TopBarWithBackBinding topBar;

  @NonNull
  public final IEatsTextInputLayout type;

  @NonNull
  public final IEatAutoCompleteTextView typeInput;

  /**
   * Eleven views are passed by position. brand, email, feedback and type are all
   * IEatsTextInputLayout, and brandInput and typeInput are both IEatAutoCompleteTextView, so a
   * swap compiles and binds the wrong field.
   */
  public FeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IEatsTextInputLayout brand, @NonNull IEatAutoCompleteTextView brandInput,
      @NonNull IEatsTextInputLayout email, @NonNull TextInputEditText emailInput,
      @NonNull IEatsTextInputLayout feedback, @NonNull TextInputEditText feedbackInput,
      @NonNull RecyclerView imageList, @NonNull MaterialButton send,
      @NonNull TopBarWithBackBinding topBar, @NonNull IEatsTextInputLayout type,
      @NonNull IEatAutoCompleteTextView typeInput) {
    this.rootView = rootView;
    this.brand = brand;
    this.brandInput = brandInput;
    this.email = email;
    this.emailInput = emailInput;
    this.feedback = feedback;
    this.feedbackInput = feedbackInput;
    this.imageList = imageList;
    this.send = send;
    this.topBar = topBar;
    this.type = type;
    this.typeInput = typeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
