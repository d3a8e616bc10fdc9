/*
 * Holds the page number for MemberRepository.fetchNotificationList across a suspension, with the
 * resumed value and step label; invokeSuspend marks a resumption and calls fetchNotificationList
 * with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of MemberRepository.fetchNotificationList.
public final class NotificationListContinuation extends ContinuationImpl {
   public int page;
   public Object result;
   public int label;
   public final MemberRepository repository;

   public NotificationListContinuation(MemberRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchNotificationList(0, this);
   }
}
