/*
 * Keeps the CouponRemoteSource, an id and the step label for fetchCouponDetail across suspensions;
 * invokeSuspend stores the resumed value and calls the method again with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of CouponRemoteSource.fetchCouponDetail.
public final class CouponDetailContinuation extends ContinuationImpl {
   public CouponRemoteSource self;
   public String id;
   public Object result;
   public int label;
   public final CouponRemoteSource repository;

   public CouponDetailContinuation(CouponRemoteSource repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE flags a resumption and leaves the step bits of label
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchCouponDetail(null, this);
   }
}
