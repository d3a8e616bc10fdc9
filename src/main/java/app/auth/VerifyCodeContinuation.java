/*
 * Holds a phone, a MemberAuthApi.VerifyType and a self reference for MemberRepository.verifySms
 * while it is suspended, beside the resumed value and step label; invokeSuspend re-enters
 * verifySms with this object.
 */
package app.auth;

import com.lanlania.app.repository.remote.api.service.MemberAuthApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.verifySms.
public final class VerifyCodeContinuation extends ContinuationImpl {
   public MemberRepository self;
   public String phone;
   public MemberAuthApi.VerifyType verifyType;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public VerifyCodeContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.verifySms(null, null, this);
   }
}
