/*
 * Reads a Question from a fragment argument Bundle under the key "question" and publishes it
 * through LiveData for observers.
 */
package com.lanlania.app.feature.member.faq;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlania.app.data.Question;

public final class QuestionViewModel extends ViewModel {
    private final MutableLiveData<Question> questionLiveData = new MutableLiveData<>();

    public final MutableLiveData<Question> getQuestionLiveData() {
        return this.questionLiveData;
    }

    /**
     * A null bundle or a missing entry leaves the LiveData unchanged, so observers keep the
     * previous value or none.
     */
    public final void bindQuestion(Bundle bundle) {
        Question question = bundle != null ? (Question) bundle.getParcelable("question") : null;
        if (question != null) {
            this.questionLiveData.setValue(question);
        }
    }
}
