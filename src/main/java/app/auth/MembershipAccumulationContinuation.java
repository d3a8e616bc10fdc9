/*
 * Suspension state for MemberRepository.submitMembershipAccumulation; the Object-typed repository
 * field is writable state kept across suspensions, while repository2 is the fixed instance that
 * invokeSuspend calls back into.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.submitMembershipAccumulation.
public final class MembershipAccumulationContinuation extends ContinuationImpl {
   public Object repository;
   public Object result;
   public int label;
   public final MemberRepository repository2;

   public MembershipAccumulationContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository2 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository2.submitMembershipAccumulation(this);
   }
}
