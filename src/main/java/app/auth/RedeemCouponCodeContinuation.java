/*
 * Lets CouponRemoteSource.redeemCouponCode pause and continue, keeping self, an id, the resumed
 * value and the step label; invokeSuspend passes this object back into redeemCouponCode.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of CouponRemoteSource.redeemCouponCode.
public final class RedeemCouponCodeContinuation extends ContinuationImpl {
   public CouponRemoteSource self;
   public String id;
   public Object result;
   public int label;
   public final CouponRemoteSource repository;

   /**
    * completion is resumed with the final result once redeemCouponCode finishes.
    */
   public RedeemCouponCodeContinuation(CouponRemoteSource repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.redeemCouponCode(null, this);
   }
}
