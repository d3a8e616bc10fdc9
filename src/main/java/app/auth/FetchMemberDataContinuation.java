/*
 * State for MemberRepository.fetchMemberData: self, the id being fetched, the resumed value and
 * the label; invokeSuspend passes this object back into the method so it continues instead of
 * restarting.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.fetchMemberData.
public final class FetchMemberDataContinuation extends ContinuationImpl {
   public MemberRepository self;
   public String id;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public FetchMemberDataContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchMemberData(null, this);
   }
}
