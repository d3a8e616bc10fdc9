/*
 * Gives BonusInfoLoader.fetchBonusAndTicketNumber a place to keep its id, the last resumed value
 * and the step label between suspensions, and re-enters that method when the coroutine resumes.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of BonusInfoLoader.fetchBonusAndTicketNumber.
public final class BonusAndTicketNumberContinuation extends ContinuationImpl {
   public String id;
   public Object result;
   public int label;
   public final BonusInfoLoader repository;

   public BonusAndTicketNumberContinuation(BonusInfoLoader repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the label as a resumption, so the method continues with this object
      // instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchBonusAndTicketNumber(this);
   }
}
