/*
 * Suspension state for PointcardRepository.redeemGift with self, an id, the resumed value and the
 * step label; invokeSuspend flags a resumption and calls redeemGift again with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of PointcardRepository.redeemGift.
public final class RedeemGiftContinuation extends ContinuationImpl {
   public PointcardRepository self;
   public String id;
   public Object result;
   public int label;
   public final PointcardRepository repository;

   public RedeemGiftContinuation(PointcardRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.redeemGift(null, this);
   }
}
