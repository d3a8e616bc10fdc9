/*
 * Holds email, list, name, password and phone for FeedbackUseCase.saveFeedback across a
 * suspension, beside the resumed value and step label; invokeSuspend re-enters saveFeedback with
 * this object as its last argument.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

// Coroutine state of FeedbackUseCase.saveFeedback.
public final class SaveFeedbackContinuation extends ContinuationImpl {
   public String email;
   public List list;
   public String name;
   public String password;
   public String phone;
   public Object result;
   public int label;
   public final FeedbackUseCase repository;

   public SaveFeedbackContinuation(FeedbackUseCase repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveFeedback(null, null, null, null, null, this);
   }
}
