/*
 * Keeps a UserTicket and a self reference for CouponRemoteSource.fetchMyCouponDetail across a
 * suspension, along with the resumed value and step label; invokeSuspend resumes the method by
 * calling it with this object.
 */
package app.auth;

import com.lanlania.app.data.UserTicket;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of CouponRemoteSource.fetchMyCouponDetail.
public final class UserTicketContinuation extends ContinuationImpl {
   public CouponRemoteSource self;
   public UserTicket ticket;
   public Object result;
   public int label;
   public final CouponRemoteSource repository;

   public UserTicketContinuation(CouponRemoteSource repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchMyCouponDetail(null, this);
   }
}
