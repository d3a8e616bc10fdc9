/*
 * Keeps an int index and a nullable Integer id for MemberRepository.fetchPointHistory while
 * suspended, plus the resumed value and step label; resumption re-enters fetchPointHistory with
 * this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.fetchPointHistory.
public final class PointHistoryContinuation extends ContinuationImpl {
   public int index;
   public Integer id;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public PointHistoryContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchPointHistory(0, null, this);
   }
}
