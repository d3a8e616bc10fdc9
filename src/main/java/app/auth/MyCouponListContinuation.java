/*
 * Keeps self, the resumed value and the step label for CouponRemoteSource.fetchMyCouponList; when
 * the coroutine resumes, invokeSuspend saves the value, marks the label and re-enters
 * fetchMyCouponList.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of CouponRemoteSource.fetchMyCouponList.
public final class MyCouponListContinuation extends ContinuationImpl {
   public CouponRemoteSource self;
   public Object result;
   public int label;
   public final CouponRemoteSource repository;

   public MyCouponListContinuation(CouponRemoteSource repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchMyCouponList(this);
   }
}
