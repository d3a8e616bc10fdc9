/*
 * Holds the MemberApi.MemberInfoBody for MemberRepository.editMemberInfo while it waits, plus the
 * resumed value and step label; invokeSuspend sets the label's sign bit and calls editMemberInfo
 * with this object.
 */
package app.auth;

import com.lanlania.app.repository.remote.api.service.MemberApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.editMemberInfo.
public final class MemberInfoContinuation extends ContinuationImpl {
   public MemberApi.MemberInfoBody infoBody;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public MemberInfoContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.editMemberInfo(null, this);
   }
}
