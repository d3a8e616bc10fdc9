/*
 * Holds code, email and phone for MemberRepository.editMemberMobile while it is suspended; on
 * resumption invokeSuspend saves the delivered value, flags the label and re-enters that method.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.editMemberMobile.
public final class EditMemberMobileContinuation extends ContinuationImpl {
   public String code;
   public String email;
   public String phone;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public EditMemberMobileContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting only the sign bit leaves the lower step bits of label untouched.
      this.label |= Integer.MIN_VALUE;
      return this.repository.editMemberMobile(null, null, this);
   }
}
