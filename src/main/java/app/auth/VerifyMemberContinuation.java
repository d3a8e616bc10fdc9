/*
 * Keeps a token for MemberRepository.verifyMember across a suspension, plus the resumed value and
 * step label; invokeSuspend sets the sign bit and calls verifyMember again.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.verifyMember.
public final class VerifyMemberContinuation extends ContinuationImpl {
   public String token;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public VerifyMemberContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.verifyMember(null, this);
   }
}
