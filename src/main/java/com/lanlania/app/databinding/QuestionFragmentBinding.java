/*
 * Binds an already inflated question screen to its answer and question TextViews and its nested
 * top bar. bind looks up answer, question and top_bar under the given root in that order. The top
 * bar view is then passed to TopBarWithBackBinding.bind, so callers reach its children through
 * topBar. The first missing id ends the build with a NullPointerException that names it.
 */
package com.lanlania.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlania.app.R;

/**
 * 常見問題詳情
 */
public final class QuestionFragmentBinding implements ViewBinding {

    @NonNull
    public final TextView answer;

    @NonNull
    public final TextView question;

    @NonNull
    public final TopBarWithBackBinding topBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores each argument as given; bind is the path that guarantees none of them is null.
     */
    public QuestionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
                                    @NonNull TextView question, @NonNull TopBarWithBackBinding topBar) {
        this.rootView = rootView;
        this.answer = answer;
        this.question = question;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on a root inflated elsewhere; it neither inflates nor attaches anything.
     */
    @NonNull
    public static QuestionFragmentBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress names the missing view in the error.
        int id;
        missingId: {
            id = R.id.answer;
            TextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // The nested binding is built only after every lookup in this method has succeeded.
            TopBarWithBackBinding binding_topBar = TopBarWithBackBinding.bind(topBar);

            return new QuestionFragmentBinding((ConstraintLayout) rootView, answer, question,
                    binding_topBar);
        }
        // Reached only through a break, so id still holds the failed lookup. If answer exists but
        // question does not, the message ends with the app package followed by :id/question.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
