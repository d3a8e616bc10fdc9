/*
 * Suspension state for PointcardRepository.getPointcardHistory: self, the id, the resumed value
 * and the step label; on resumption invokeSuspend records the value, marks the label and re-enters
 * getPointcardHistory.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of PointcardRepository.getPointcardHistory.
public final class PointcardHistoryContinuation extends ContinuationImpl {
   public PointcardRepository self;
   public String id;
   public Object result;
   public int label;
   public final PointcardRepository repository;

   public PointcardHistoryContinuation(PointcardRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getPointcardHistory(null, this);
   }
}
