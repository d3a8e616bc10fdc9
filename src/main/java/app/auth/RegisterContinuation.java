/*
 * Holds the MemberApi.RegisterBody and a self reference for MemberRepository.register across a
 * suspension, together with the resumed value and step label; invokeSuspend resumes register by
 * calling it with this object.
 */
package app.auth;

import com.lanlania.app.repository.remote.api.service.MemberApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.register.
public final class RegisterContinuation extends ContinuationImpl {
   public MemberRepository self;
   public MemberApi.RegisterBody registerBody;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public RegisterContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.register(null, this);
   }
}
