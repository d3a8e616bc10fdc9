/*
 * Holds the MemberAuthApi.VerifyType for MemberRepository.sendVerifyCode while it waits, plus the
 * resumed value and step label; invokeSuspend marks a resumption and calls sendVerifyCode again
 * with this object.
 */
package app.auth;

import com.lanlania.app.repository.remote.api.service.MemberAuthApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.sendVerifyCode.
public final class VerifyTypeContinuation extends ContinuationImpl {
   public MemberAuthApi.VerifyType verifyType;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public VerifyTypeContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.sendVerifyCode(null, this);
   }
}
