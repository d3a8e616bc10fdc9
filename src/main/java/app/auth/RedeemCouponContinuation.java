/*
 * Keeps an id and two result slots for CouponRemoteSource.redeemCoupon across suspensions, along
 * with the step label used to pick up where the method stopped.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of CouponRemoteSource.redeemCoupon.
public final class RedeemCouponContinuation extends ContinuationImpl {
   public String id;
   public Object result;
   public Object result2;
   public int label;
   public final CouponRemoteSource repository;

   public RedeemCouponContinuation(CouponRemoteSource repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Only result2 receives the resumed value, and result is left as it was.
      this.result2 = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.redeemCoupon(null, this);
   }
}
