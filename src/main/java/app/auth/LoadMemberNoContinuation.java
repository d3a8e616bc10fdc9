package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.loadMemberNo.
public final class LoadMemberNoContinuation extends ContinuationImpl {
   public MemberRepository self;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public LoadMemberNoContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Store the result first, then set the sign bit, so both are in place before loadMemberNo
      // runs again.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.loadMemberNo(this);
   }
}
