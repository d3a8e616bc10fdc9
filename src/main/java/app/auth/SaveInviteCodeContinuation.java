/*
 * Keeps a phone for MemberRepository.saveInviteCode while suspended, plus the resumed value and
 * step label; invokeSuspend records the value, sets the label's sign bit and calls saveInviteCode.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.saveInviteCode.
public final class SaveInviteCodeContinuation extends ContinuationImpl {
   public String phone;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public SaveInviteCodeContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveInviteCode(null, this);
   }
}
