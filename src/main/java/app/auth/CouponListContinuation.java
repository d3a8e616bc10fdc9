/*
 * Suspension state for CouponRemoteSource.fetchCouponList: a self reference, an id, the value
 * delivered on resume and the step label, with invokeSuspend looping back into that method.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of CouponRemoteSource.fetchCouponList.
public final class CouponListContinuation extends ContinuationImpl {
   public CouponRemoteSource self;
   public String id;
   public Object result;
   public int label;
   public final CouponRemoteSource repository;

   /**
    * completion is the caller's continuation, which is resumed once fetchCouponList finishes.
    */
   public CouponListContinuation(CouponRemoteSource repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchCouponList(null, this);
   }
}
