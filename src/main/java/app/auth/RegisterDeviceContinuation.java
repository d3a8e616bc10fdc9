/*
 * Keeps an email for MemberRepository.registerDevice while it waits, with the resumed value and
 * step label; invokeSuspend marks a resumption and calls registerDevice again with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.registerDevice.
public final class RegisterDeviceContinuation extends ContinuationImpl {
   public String email;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public RegisterDeviceContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.registerDevice(null, this);
   }
}
