/*
 * State for MemberRepository.getOAuthCode kept across a suspension: an int page, the resumed value
 * and the step label; invokeSuspend flags the label and calls getOAuthCode again.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.getOAuthCode.
public final class OAuthCodeContinuation extends ContinuationImpl {
   public int page;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public OAuthCodeContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getOAuthCode(0, this);
   }
}
