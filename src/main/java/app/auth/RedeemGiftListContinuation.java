/*
 * Keeps self, an id, the resumed value and the step label for PointcardRepository.redeemGiftList;
 * each resumption stores the value, ORs Integer.MIN_VALUE into label and calls redeemGiftList.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of PointcardRepository.redeemGiftList.
public final class RedeemGiftListContinuation extends ContinuationImpl {
   public PointcardRepository self;
   public String id;
   public Object result;
   public int label;
   public final PointcardRepository repository;

   public RedeemGiftListContinuation(PointcardRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.redeemGiftList(null, this);
   }
}
