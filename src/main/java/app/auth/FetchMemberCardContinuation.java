/*
 * Keeps a self reference, the resumed value and the step label for
 * MemberRepository.fetchMemberCard across a suspension; resuming calls fetchMemberCard again with
 * this object as its only argument.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.fetchMemberCard.
public final class FetchMemberCardContinuation extends ContinuationImpl {
   public MemberRepository self;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public FetchMemberCardContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchMemberCard(this);
   }
}
