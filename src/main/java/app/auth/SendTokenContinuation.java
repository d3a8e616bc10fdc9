/*
 * Only the resumed value and step label are kept for MemberRepository.sendTokenVoid; invokeSuspend
 * stores the value, flags the label and calls sendTokenVoid again with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.sendTokenVoid.
public final class SendTokenContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MemberRepository repository;

   public SendTokenContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.sendTokenVoid(this);
   }
}
