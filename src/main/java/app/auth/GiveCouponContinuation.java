/*
 * Suspension state for CouponRemoteSource.giveCoupon, keeping code, id and name across suspensions
 * together with two result slots and the step label.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of CouponRemoteSource.giveCoupon.
public final class GiveCouponContinuation extends ContinuationImpl {
   public String code;
   public String id;
   public String name;
   public Object result;
   public Object result2;
   public int label;
   public final CouponRemoteSource repository;

   public GiveCouponContinuation(CouponRemoteSource repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed value goes into result2, so this call leaves result as it was.
      this.result2 = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.giveCoupon(null, null, null, this);
   }
}
