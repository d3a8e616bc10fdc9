/*
 * Minimal suspension state for StartupTasks.markFirstTime, holding only the resumed value and step
 * label; invokeSuspend records the value, flags the label and calls markFirstTime again.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of StartupTasks.markFirstTime.
public final class MarkFirstTimeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StartupTasks repository;

   public MarkFirstTimeContinuation(StartupTasks repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.markFirstTime(this);
   }
}
