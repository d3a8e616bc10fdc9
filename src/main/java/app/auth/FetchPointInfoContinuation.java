/*
 * Lets MemberRepository.fetchPointInfo suspend and resume, keeping a self reference, the value
 * delivered on resumption and its step label; invokeSuspend calls fetchPointInfo again with this
 * object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.fetchPointInfo.
public final class FetchPointInfoContinuation extends ContinuationImpl {
   public MemberRepository self;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public FetchPointInfoContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchPointInfo(this);
   }
}
