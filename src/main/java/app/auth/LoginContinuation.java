/*
 * Keeps the MemberAuthApi.LoginBody and a self reference for MemberRepository.login across a
 * suspension, along with the resumed value and step label; invokeSuspend resumes login by calling
 * it again with this object.
 */
package app.auth;

import com.lanlania.app.repository.remote.api.service.MemberAuthApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.login.
public final class LoginContinuation extends ContinuationImpl {
   public MemberRepository self;
   public MemberAuthApi.LoginBody loginBody;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public LoginContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.login(null, this);
   }
}
