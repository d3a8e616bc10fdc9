/*
 * Suspension state for CouponRemoteSource.fetchThemes with a self reference, the resumed value and
 * the step label; each resumption stores the value, sets the label's sign bit and calls
 * fetchThemes.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of CouponRemoteSource.fetchThemes.
public final class FetchThemesContinuation extends ContinuationImpl {
   public CouponRemoteSource self;
   public Object result;
   public int label;
   public final CouponRemoteSource repository;

   public FetchThemesContinuation(CouponRemoteSource repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchThemes(this);
   }
}
