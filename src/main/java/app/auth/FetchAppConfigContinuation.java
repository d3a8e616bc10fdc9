/*
 * Carries only the resumed value and step label for StartupTasks.fetchAppConfig; invokeSuspend
 * re-enters that method with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine state of StartupTasks.fetchAppConfig.
public final class FetchAppConfigContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StartupTasks repository;

   public FetchAppConfigContinuation(StartupTasks repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells fetchAppConfig that it is being resumed and is not on a first call.
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchAppConfig(this);
   }
}
