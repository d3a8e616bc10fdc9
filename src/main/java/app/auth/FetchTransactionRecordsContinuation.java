/*
 * Holds count and pageIndex for MemberRepository.fetchTransactionRecords while it is suspended,
 * together with the resumed value and step label; invokeSuspend re-enters the method with this
 * object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.fetchTransactionRecords.
public final class FetchTransactionRecordsContinuation extends ContinuationImpl {
   public int count;
   /**
    * A boxed Integer, so unlike count it can hold null.
    */
   public Integer pageIndex;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public FetchTransactionRecordsContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchTransactionRecords(0, null, this);
   }
}
