/*
 * Suspension state for MemberRepository.editMemberPd, holding a code and a phone next to the
 * resumed value and step label; invokeSuspend hands control back to editMemberPd with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.editMemberPd.
public final class EditMemberPdContinuation extends ContinuationImpl {
   public String code;
   public String phone;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public EditMemberPdContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      // repository is final, so every resumption goes back into the same instance.
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.editMemberPd(null, null, this);
   }
}
