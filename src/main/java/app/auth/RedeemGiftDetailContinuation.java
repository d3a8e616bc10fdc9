/*
 * Holds self and an id for PointcardRepository.redeemGiftDetail while suspended, plus the value
 * delivered on resumption and the step label; invokeSuspend re-enters redeemGiftDetail with this
 * object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of PointcardRepository.redeemGiftDetail.
public final class RedeemGiftDetailContinuation extends ContinuationImpl {
   public PointcardRepository self;
   public String id;
   public Object result;
   public int label;
   public final PointcardRepository repository;

   public RedeemGiftDetailContinuation(PointcardRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.redeemGiftDetail(null, this);
   }
}
