/*
 * Keeps the id for PointcardRepository.getPointcardDetail while it is suspended, along with the
 * resumed value and step label; invokeSuspend sets the sign bit and calls getPointcardDetail with
 * this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of PointcardRepository.getPointcardDetail.
public final class PointcardDetailContinuation extends ContinuationImpl {
   public String id;
   public Object result;
   public int label;
   public final PointcardRepository repository;

   public PointcardDetailContinuation(PointcardRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getPointcardDetail(null, this);
   }
}
