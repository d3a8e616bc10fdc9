/*
 * Coroutine body that runs DashboardPreparer.prepare, then emits a OneShotEvent of Unit on
 * toDashboardEvent, the field LiveDataHolderViewModel.logout also sets. invoke uses create to
 * build a fresh instance bound to the same view model and runs its invokeSuspend with Unit. It
 * discards that result and returns Unit. The body never suspends, so all its work finishes inside
 * that one call.
 */
package app.core;

import B3.Continuation;
import D3.SuspendLambda;
import J3.Function2;
import R3.CoroutineScope;
import t2.ResultChecks;
import app.auth.DashboardPreparer;
import y3.UnitValue;

public final class EventEmitCoroutine extends SuspendLambda implements Function2 {
    public final LiveDataHolderViewModel viewModel;
    
    public EventEmitCoroutine(LiveDataHolderViewModel liveDataHolderViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = liveDataHolderViewModel;
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EventEmitCoroutine(this.viewModel, continuation);
    }
    
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        EventEmitCoroutine coroutine = (EventEmitCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        new DashboardPreparer().prepare();
        obj = UnitValue.INSTANCE;
        this.viewModel.toDashboardEvent.i(new OneShotEvent(obj));
        return obj;
    }
}
