/*
 * Inflates a feedback form dialog: brand, email, feedback and type fields, each a custom input
 * layout paired with its own input view, plus an image RecyclerView, a send button and an included
 * top bar. inflate creates the tree, attaches it to parent only on request, and then checks eleven
 * ids in alphabetical order. The top bar is wrapped in a TopBarWithBackBinding when it is reached,
 * between send and type. The first id with no view is named in a NullPointerException; otherwise
 * the root is cast to ConstraintLayout.
 */
package com.lanlania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlania.app.R;
import com.lanlania.app.feature.custom.IEatAutoCompleteTextView;
import com.lanlania.app.feature.custom.IEatsTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IEatsTextInputLayout brand;

  /**
   * Brand and type use the custom auto-complete view, while email and feedback use
   * TextInputEditText, so auto-complete setup applies only to brandInput and typeInput.
   */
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
   * The image RecyclerView comes with no adapter; the caller attaches one.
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
   * The eleven views are passed in alphabetical id order, so each layout sits next to its input
   * (brand then brandInput, email then emailInput, and so on). When adding a field, keep the
   * constructor and bind's argument list in the same order.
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

  /**
   * The root is added to parent before any lookup runs when attachToParent is true, and a null
   * parent is allowed only when it is false.
   */
  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id of the lookup in progress names the missing view in the error.
    int id;
    missingId: {
      id = R.id.brand;
      IEatsTextInputLayout brand = ViewBindings.findChildViewById(root, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brand_input;
      IEatAutoCompleteTextView brandInput = ViewBindings.findChildViewById(root, id);
      if (brandInput == null) {
        break missingId;
      }

      id = R.id.email;
      IEatsTextInputLayout email = ViewBindings.findChildViewById(root, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(root, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.feedback;
      IEatsTextInputLayout feedback = ViewBindings.findChildViewById(root, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_input;
      TextInputEditText feedbackInput = ViewBindings.findChildViewById(root, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(root, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(root, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(root, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

      // type and type_input come after top_bar, so a missing type field is reported only after the
      // nested top-bar bind has run.
      id = R.id.type;
      IEatsTextInputLayout type = ViewBindings.findChildViewById(root, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_input;
      IEatAutoCompleteTextView typeInput = ViewBindings.findChildViewById(root, id);
      if (typeInput == null) {
        break missingId;
      }

      return new FeedbackDialogBinding((ConstraintLayout) root, brand, brandInput, email,
          emailInput, feedback, feedbackInput, imageList, send, binding_topBar, type, typeInput);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
