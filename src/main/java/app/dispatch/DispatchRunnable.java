/*
 * Bundles many small deferred actions into one Runnable: the kind code chosen at construction
 * picks a branch in run(), and the two slots arg and target hold that branch's inputs, cast to
 * whatever the branch expects. Branches cover activity recreation and lifecycle callbacks,
 * measurement start-up and service calls, task continuations and listener delivery, view settling,
 * messenger connection handling, bounded queue draining and a worker-thread wrapper. Kinds 3, 18
 * and 22 can hand this same instance back to a thread, an animation frame or a scheduler, so it
 * may run more than once and target can change between runs. Any throwable leaving the switch goes
 * through rethrow$ and is thrown unchanged.
 */
package app.dispatch;

import measurement.AnalyticsScion;
import measurement.ScreenInfo;
import measurement.LongPreference;
import measurement.HealthMonitor;
import measurement.StringPreference;
import measurement.MeasurementPrefs;
import measurement.ServiceConnectionHandler;
import measurement.ReferrerRequest;
import measurement.ServiceClient;
import measurement.SessionTracker;
import measurement.MeasurementHub;
import measurement.SendParametersTask;
import measurement.TaskCallable;
import measurement.MeasurementEngine;
import measurement.EngineHandle;
import measurement.MeasurementHost;
import measurement.Utils;
import measurement.AppIdResolver;
import measurement.InitParams;

import compat.ViewCompatState;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.T_2;

import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import binding.ViewBinder;
import results.ResultKt;

public final class DispatchRunnable implements Runnable {
    /**
     * Input slot read by the branch. It is final, so it stays the same across repeated runs of one
     * instance.
     */
    public final Object arg;
    /**
     * Second input slot. It is not final because drainQueue replaces it with the next queued
     * Runnable before this instance runs again.
     */
    public Object target;
    /**
     * Branch selector read by run(). Values 0 to 28 each have their own case, and any other value
     * takes the default thread-wrapper branch.
     */
    public final int kind;

    /**
     * General form used for most kinds. Nothing checks that subject and argument suit the kind, so
     * a mismatch shows up only as a ClassCastException when run() executes.
     */
    public DispatchRunnable(int i, Object subject, Object argument) {
        kind = i;
        target = subject;
        arg = argument;
    }

    /**
     * Takes the argument before the subject, the reverse of the three-argument form, but fills the
     * same slots: arg still receives the argument and target the subject.
     */
    public DispatchRunnable(Object argument, Object subject, int i, boolean flag) {
        kind = i;
        arg = argument;
        target = subject;
    }

    /**
     * Fixes kind 4. The request goes in arg and the service in target, which is the layout that
     * case 4 casts back out of.
     */
    public DispatchRunnable(ReferrerRequest request, com.google.android.gms.internal.measurement.D_2 service, ReferrerRequest unused) {
        kind = 4;
        arg = request;
        target = service;
    }

    /**
     * Fixes kind 18 for postAnimationStep. The behavior goes in arg and the view it settles goes
     * in target.
     */
    public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        kind = 18;
        arg = behavior;
        target = view;
    }

    /**
     * Kind 20: hands arg to the consumer stored in target.
     */
    private void acceptValue() {
        ((function.Consumer) target).accept(arg);
    }

    /**
     * Kind 22: runs target, then keeps pulling tasks from the dispatcher in arg and running them
     * on this thread, up to 16 per batch. Trace: after task 1 runs, i becomes 1. After task 16
     * runs, i becomes 16 and the loop ends with task 17 already taken from the queue and stored in
     * target. Re-dispatching this instance then starts the next batch with task 17, so no dequeued
     * task is lost and other work gets a turn on the scheduler.
     */
    private void drainQueue() {
        limited.LimitedDispatcher dispatcher;
        int i = 0;
        // Run a bounded batch of tasks before handing the worker back to the scheduler.
        do {
            // A throwable from one task goes to the exception handler with an empty context, so
            // the rest of the batch still runs.
            try {
                ((Runnable) target).run();
            } catch (Throwable th) {
                coroutines.ExceptionHandlers.handleException(coroutinecontext.EmptyContext.INSTANCE, th);
            }
            // dispatcher is assigned here and read again after the loop. The do-while body runs at
            // least once, so it is set by the time the loop exits.
            Runnable next = (dispatcher = (limited.LimitedDispatcher) arg).nextTask();
            if (next == null) {
                // An empty queue ends the batch, and this instance is not rescheduled.
                return;
            }
            target = next;
            i++;
        } while (i < 16);
        // Hands this same instance, not a new one, to the scheduler, so its mutable target carries
        // the pending task into the next batch.
        dispatcher.scheduler.dispatch(dispatcher, this);
    }

    /**
     * Kind 21: delivers the event in arg to the channel handler in target.
     */
    private void handleEvent() {
        ((coroutines.ChannelHandler) target).handle((events.Event) arg);
    }

    /**
     * Kind 27: passes the runner in arg and the outcome in target to CallbackRunner.deliver.
     */
    private void invokeCallback() {
        callbacks.CallbackRunner.deliver((callbacks.CallbackRunner) arg, (results.Outcome) target);
    }

    /**
     * Kind 23: when the holder in target has nothing in its b field yet, a new instance is stored
     * there first, so the success call that follows is not made on null. arg is the value passed
     * to onAuthenticationSucceeded.
     */
    private void notifyAuthSucceeded() {
        androidx.biometric.t_2 t = (androidx.biometric.t_2) target;
        if (t.b == null) {
            t.b = new androidx.biometric.q_2();
        }
        t.b.onAuthenticationSucceeded((androidx.biometric.n) arg);
    }

    /**
     * Kind 15: the listener is read and called while holding the lock object kept in the
     * completion listener's delegate field. A null listener means nothing is delivered. The value
     * delivered is the result of the task in target.
     */
    private void notifyResult() {
        synchronized (((tasks.CompletionListener) arg).delegate) {
            tasks.SuccessListener listener = (tasks.SuccessListener) ((tasks.CompletionListener) arg).listener;
            if (listener != null) {
                listener.onSuccess(((tasks.Task) target).getResult());
            }
        }
    }

    /**
     * Kind 19: forwards the loaded typeface in arg to the callback held by the request holder in
     * target. The call is skipped when no callback is set.
     */
    private void notifyTypefaceLoaded() {
        fonts.FontCallback callback = (fonts.FontCallback) ((typeface.FontRequestHolder) target).callback;
        if (callback != null) {
            callback.onFontRetrieved((Typeface) arg);
        }
    }

    /**
     * Kind 24: handles a bound service under the connection's own monitor, the same monitor
     * timeoutRequest holds, so the two do not interleave. A non-null binder is wrapped and stored.
     * The state then becomes 2 and a ConnectionTask with code 1 is queued on the client's
     * executor. A null binder, or a RemoteException while wrapping, fails the connection with code
     * 0 and a message instead.
     */
    private void onServiceConnected() {
        ipc.IpcConnection connection = (ipc.IpcConnection) target;
        IBinder iBinder = (IBinder) arg;
        synchronized (connection) {
            if (iBinder != null) {
                try {
                    connection.messenger = new com.google.android.gms.internal.measurement.u_2(iBinder);
                } catch (RemoteException e) {
                    // Returns before the state assignment, so a failed wrap never gives the
                    // connection state 2 or queues the task.
                    connection.fail(0, e.getMessage());
                    return;
                }
                connection.state = 2;
                connection.client.executor.execute(new ipc.ConnectionTask(connection, 1));
            } else {
                connection.fail(0, "Null service connection");
            }
        }
    }

    /**
     * Kind 18: advances one settling step per animation frame. When the behavior has no drag
     * helper, or continueSettling returns false, the method returns and the chain stops. Otherwise
     * this instance is posted for the next frame, and because its kind stays 18, that run comes
     * back here.
     */
    private void postAnimationStep() {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) arg;
        drag.DragHelper dragHelper = swipeDismissBehavior.a;
        if (dragHelper == null || !dragHelper.continueSettling()) {
            return;
        }
        View view = (View) target;
        WeakHashMap registry = ViewCompatState.registry;
        view.postOnAnimation(this);
    }

    /**
     * Kind 26: passes the continuation in target through ViewBinder.intercepted, then resumes it
     * with a failure result built from the throwable in arg.
     */
    private void resumeWithException() {
        ViewBinder.intercepted((continuations.PendingContinuation) target).resumeWith(ResultKt.createFailure((Throwable) arg));
    }

    /**
     * Kind 28: calls the TaskCallable in target and attaches a completion listener, built from
     * this instance with code 28, to the task it returns, on the default executor. If call()
     * throws, or its result is not a tasks.Task, the exception is set on the task of the
     * TaskSource in arg instead.
     */
    private void runCallableTask() {
        try {
            ((tasks.Task) ((TaskCallable) target).call())
                    .addOnCompleteListener(tasks.TaskExecutors.defaultExecutor, new T_2(28, this));
        } catch (Exception e) {
            ((tasks.TaskSource) arg).task.setException(e);
        }
    }

    /**
     * Kind 16: a success-continuation step. The delegate of the completion listener in arg turns
     * the result of the task in target into a next task. The completion listener is then
     * registered for that next task's success, failure and cancellation.
     */
    private void runTask() {
        tasks.Task next;
        tasks.CompletionListener completion = (tasks.CompletionListener) arg;
        try {
            next = ((tasks.SuccessContinuation) completion.delegate).then(((tasks.Task) target).getResult());
        } catch (tasks.WrappedExecutionException e) {
            // A WrappedExecutionException is unwrapped when its cause is an Exception, so callers
            // see the underlying failure. A non-Exception cause, such as an Error, leaves the
            // wrapper itself as the failure.
            if (e.getCause() instanceof Exception) {
                completion.onFailure((Exception) e.getCause());
                return;
            } else {
                completion.onFailure(e);
                return;
            }
        } catch (CancellationException unused) {
            // Cancellation is reported through onCanceled, not as a failure.
            completion.onCanceled();
            return;
        } catch (Exception e2) {
            completion.onFailure(e2);
            return;
        }
        // A null next task cannot be chained, so it is reported as a NullPointerException failure.
        if (next == null) {
            completion.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The same direct executor serves all three registrations. flushListeners is called after
        // each of the two queued ones.
        tasks.DirectExecutor executor = tasks.TaskExecutors.directExecutor;
        next.addOnSuccessListener(executor, completion);
        com.bumptech.glide.manager.t_2 queue = next.listenerQueue;
        queue.c(new tasks.CompletionListener(executor, (tasks.FailureListener) completion));
        next.flushListeners();
        queue.c(new tasks.CompletionListener(executor, (tasks.CancelListener) completion));
        next.flushListeners();
    }

    /**
     * Kind 25: times out one pending request. The id is read from the request in arg, but the live
     * entry is looked up again in the connection's map under its lock, so a request no longer in
     * the map is left alone.
     */
    private void timeoutRequest() {
        ipc.IpcConnection connection = (ipc.IpcConnection) target;
        int requestId = ((ipc.PendingRequest) arg).id;
        synchronized (connection) {
            ipc.PendingRequest request = (ipc.PendingRequest) connection.requests.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                connection.requests.remove(requestId);
                request.fail(new errors.RequestException("Timed out waiting for response", null));
                // The entry is removed before it is failed and before releaseIfIdle runs, so
                // neither step finds it still in the map.
                connection.releaseIfIdle();
            }
        }
    }

    /**
     * Dispatches on kind. Every case ends in a return or a throw, so no case falls through into
     * the next.
     */
    @Override
    public void run() {
        AnalyticsScion scion;
        try {
            // Read only by case 11. It starts true and becomes false there only when a different
            // interceptor is already installed.
            boolean interceptorUnset = true;
            switch (kind) {
                // Kind 0: stores arg as the token on the callbacks object in target.
                case 0:
                    ((ActivityCallbacks) target).token = arg;
                    return;
                // Kind 1: unregisters the callbacks in target from the Application in arg.
                case 1:
                    ((Application) arg).unregisterActivityLifecycleCallbacks((ActivityCallbacks) target);
                    return;
                // Kind 2: stops an activity through reflection, with target as the token and arg
                // as the activity thread. The three-parameter method is used when it was found;
                // otherwise the two-parameter one is used. Both receive false as the second
                // argument.
                case 2: {
                    Object token = target;
                    Object activityThread = arg;
                    try {
                        Method performStop = ActivityRecreator.performStopActivity3Params;
                        if (performStop != null) {
                            performStop.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            ActivityRecreator.performStopActivity2Params.invoke(activityThread, token, Boolean.FALSE);
                        }
                    } catch (RuntimeException exception) {
                        // Only the framework's own stop failure is passed on.
                        if (exception.getClass() == RuntimeException.class && exception.getMessage() != null
                                && exception.getMessage().startsWith("Unable to stop")) {
                            throw exception;
                        }
                    } catch (Throwable throwable) {
                        // Any other throwable, including reflective failures, is logged here and
                        // not rethrown.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                    }
                    return;
                }
                // Kind 3: runs a delayed task on the measurement worker. ensureAccessible is
                // called on every pass. On the main thread the same instance is posted to the
                // worker, and that second run takes the other branch.
                case 3: {
                    ((MeasurementHost) target).ensureAccessible();
                    if (measurement.ThreadChecks.isMainThread()) {
                        ((MeasurementHost) target).getWorker().post(this);
                    } else {
                        measurement.DelayedTask delayed = (measurement.DelayedTask) arg;
                        // scheduledAt is cleared before fire(), so a task fires once per
                        // scheduling. With scheduledAt 1234, the first worker run zeroes it and
                        // fires. Any further run of this instance finds 0 and does nothing.
                        boolean scheduled = delayed.scheduledAt != 0L;
                        delayed.scheduledAt = 0L;
                        if (scheduled) {
                            delayed.fire();
                        }
                    }
                    return;
                }
                // Kind 4: asks the referrer service in target about the package named in the
                // request in arg. The request Bundle carries only package_name, and the reply
                // parcel is read back as a Bundle and recycled.
                case 4: {
                    ReferrerRequest request = (ReferrerRequest) arg;
                    measurement.ReferrerClient referrerClient = request.client;
                    com.google.android.gms.internal.measurement.D_2 service = (com.google.android.gms.internal.measurement.D_2) target;
                    MeasurementHub hub = referrerClient.hub;
                    measurement.Worker worker = hub.worker;
                    // These worker checks require this branch to run on the measurement worker
                    // thread.
                    MeasurementHub.ensureInitialized(worker);
                    worker.checkOnWorkerThread();
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", request.packageName);
                    try {
                        com.google.android.gms.internal.measurement.y_2 binder = (com.google.android.gms.internal.measurement.B_2) service;
                        Parcel parcel = binder.u();
                        com.google.android.gms.internal.measurement.A_2.b(parcel, bundle);
                        Parcel reply = binder.v(parcel, 1);
                        Bundle response = (Bundle) com.google.android.gms.internal.measurement.A_2.a(reply,
                                Bundle.CREATOR);
                        reply.recycle();
                        // A null reply and a thrown exception are both only logged, through the
                        // hub's error channel.
                        if (response == null) {
                            measurement.Logger logger = hub.logger;
                            MeasurementHub.ensureInitialized(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        measurement.Logger logger = hub.logger;
                        MeasurementHub.ensureInitialized(logger);
                        String message = e.getMessage();
                        logger.error.logArg("Exception occurred while retrieving the Install Referrer", message);
                    }
                    measurement.Worker sameWorker = hub.worker;
                    MeasurementHub.ensureInitialized(sameWorker);
                    sameWorker.checkOnWorkerThread();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                // Kind 5: the start-up of the measurement hub in arg, using the init parameters in
                // target, on the worker thread. It creates the local store, app identity,
                // companion and service client, then finishes initializing utils, preferences and
                // app identity. It then logs the setup, settles consent and checks for an app-id
                // change. When uploading is possible and an app id exists, it also starts the
                // session and sends default parameters. Both normal exits set prefs.startupDone.
                case 5: {
                    MeasurementHub hub = (MeasurementHub) arg;
                    measurement.Worker worker = hub.worker;
                    MeasurementHub.ensureInitialized(worker);
                    worker.checkOnWorkerThread();
                    measurement.MeasurementConfig config = hub.config;
                    // Each component is stored on the hub right after its own set-up call, so
                    // later steps that read hub.localStore, hub.appIdentity and hub.serviceClient
                    // see the new objects.
                    measurement.LocalStore localStore = new measurement.LocalStore(hub);
                    localStore.setUp();
                    hub.localStore = localStore;
                    InitParams params = (InitParams) target;
                    measurement.AppIdentity identity = new measurement.AppIdentity(hub, params.timestamp);
                    identity.initialize();
                    hub.appIdentity = identity;
                    measurement.CompanionComponent companion = new measurement.CompanionComponent(hub);
                    companion.initialize();
                    hub.companion = companion;
                    ServiceClient serviceClient = new ServiceClient(hub);
                    serviceClient.initialize();
                    hub.serviceClient = serviceClient;

                    // Utils, prefs and app identity each use the same guard: a second attempt
                    // throws, and a finished one increments hub.initializedComponents and then
                    // sets its own flag. That count is compared with hub.componentCount further
                    // down.
                    Utils utils = hub.utils;
                    if (utils.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    utils.checkOnWorkerThread();
                    Random random = new SecureRandom();
                    long seed = random.nextLong();
                    // A zero seed from SecureRandom is retried once. If the retry is also zero,
                    // only a warning is logged, and zero is still stored.
                    if (seed == 0L) {
                        seed = random.nextLong();
                        if (seed == 0L) {
                            measurement.Logger utilsLogger = ((MeasurementHub) utils.host).logger;
                            MeasurementHub.ensureInitialized(utilsLogger);
                            utilsLogger.warn.log("Utils falling back to Random for random id");
                        }
                    }
                    utils.randomSeed.set(seed);
                    MeasurementHub utilsHub = (MeasurementHub) utils.host;
                    utilsHub.initializedComponents.incrementAndGet();
                    utils.initialized = true;

                    MeasurementPrefs prefs = hub.prefs;
                    if (prefs.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    prefs.preferences = ((MeasurementHub) prefs.host).context
                            .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                    // hasBeenOpened keeps the value read before the write. On the very first start
                    // it is false while the stored flag becomes true; apply writes asynchronously.
                    prefs.hasBeenOpened = prefs.preferences.getBoolean("has_been_opened", false);
                    if (!prefs.hasBeenOpened) {
                        SharedPreferences.Editor editor = prefs.preferences.edit();
                        editor.putBoolean("has_been_opened", true);
                        editor.apply();
                    }
                    // Math.max clamps a negative flag value to 0, and checkArgument then receives
                    // false for 0, so both zero and negative intervals are refused. A value of
                    // 3600000 passes, while -5 becomes 0 and does not.
                    long interval = Math.max(0L, ((Long) measurement.Flags.healthMonitorInterval.get(null)).longValue());
                    HealthMonitor monitor = new HealthMonitor();
                    monitor.prefs = prefs;
                    checks.Preconditions.checkNotEmpty("health_monitor");
                    checks.Preconditions.checkArgument(interval > 0L);
                    monitor.startKey = "health_monitor:start";
                    monitor.countKey = "health_monitor:count";
                    monitor.valueKey = "health_monitor:value";
                    monitor.interval = interval;
                    prefs.healthMonitor = monitor;
                    ((MeasurementHub) prefs.host).initializedComponents.incrementAndGet();
                    prefs.initialized = true;

                    // Second phase of app identity set-up. It reads package, installer, version
                    // and label data, resolves the app ids, loads the safelisted events and sets
                    // the instant-app flag.
                    measurement.AppIdentity appIdentity = hub.appIdentity;
                    if (appIdentity.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    MeasurementHub identityHub = (MeasurementHub) appIdentity.host;
                    measurement.MeasurementConfig identityConfig = identityHub.config;
                    String customAppId = identityHub.customAppId;
                    Context context = identityHub.context;
                    String packageName = context.getPackageName();
                    PackageManager packageManager = context.getPackageManager();
                    measurement.Logger logger = identityHub.logger;
                    // These defaults remain when the package manager is null or a lookup fails:
                    // version code Integer.MIN_VALUE, version name Unknown and installer unknown.
                    int versionCode = Integer.MIN_VALUE;
                    String versionName = "Unknown";
                    String installer = "unknown";
                    if (packageManager == null) {
                        MeasurementHub.ensureInitialized(logger);
                        measurement.SafeAppId safeAppId = measurement.Logger.safeAppId(packageName);
                        logger.error.logArg("PackageManager is null, app identity information might be inaccurate. appId", safeAppId);
                    } else {
                        try {
                            installer = packageManager.getInstallerPackageName(packageName);
                        } catch (IllegalArgumentException e) {
                            MeasurementHub.ensureInitialized(logger);
                            measurement.SafeAppId safeAppId = measurement.Logger.safeAppId(packageName);
                            logger.error.logArg("Error retrieving app installer package name. appId", safeAppId);
                        }
                        // Installer mapping: null becomes manual_install and com.android.vending
                        // becomes an empty string. Any other value is kept, including the unknown
                        // left by a failed lookup.
                        if (installer == null) {
                            installer = "manual_install";
                        } else if ("com.android.vending".equals(installer)) {
                            installer = "";
                        }
                        String appName = "Unknown";
                        // Package info supplies the label and the versions. An empty label keeps
                        // Unknown, and the label is used only in the failure log. versionName is
                        // copied as returned and may be null.
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                            if (packageInfo != null) {
                                CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                                appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                                versionName = packageInfo.versionName;
                                versionCode = packageInfo.versionCode;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            MeasurementHub.ensureInitialized(logger);
                            measurement.SafeAppId safeAppId = measurement.Logger.safeAppId(packageName);
                            logger.error.logArgs(safeAppId, appName, "Error retrieving package info. appId, appName");
                        }
                    }
                    appIdentity.packageName = packageName;
                    appIdentity.installerPackage = installer;
                    appIdentity.versionName = versionName;
                    appIdentity.versionCode = versionCode;
                    // Install time is not looked up here and is recorded as 0.
                    appIdentity.installTime = 0L;
                    String originAppId = identityHub.originAppId;
                    // The origin app id counts only when it is non-empty and the origin is exactly
                    // am.
                    boolean useOriginAppId = !TextUtils.isEmpty(originAppId) && "am".equals(identityHub.origin);
                    // The collection state only picks a log message here and is used again after
                    // the app ids are resolved. Values 0 to 7 each have a message, and any other
                    // value logs the denied storage consent message.
                    int collectionState = identityHub.getCollectionState();
                    switch (collectionState) {
                        case 0:
                            MeasurementHub.ensureInitialized(logger);
                            logger.debug.log("App measurement collection enabled");
                            break;
                        case 1:
                            MeasurementHub.ensureInitialized(logger);
                            logger.info.log("App measurement deactivated via the manifest");
                            break;
                        case 2:
                            MeasurementHub.ensureInitialized(logger);
                            logger.debug.log("App measurement deactivated via the init parameters");
                            break;
                        case 3:
                            MeasurementHub.ensureInitialized(logger);
                            logger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                            break;
                        case 4:
                            MeasurementHub.ensureInitialized(logger);
                            logger.info.log("App measurement disabled via the manifest");
                            break;
                        case 5:
                            MeasurementHub.ensureInitialized(logger);
                            logger.debug.log("App measurement disabled via the init parameters");
                            break;
                        case 6:
                            MeasurementHub.ensureInitialized(logger);
                            logger.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                            break;
                        case 7:
                            MeasurementHub.ensureInitialized(logger);
                            logger.info.log("App measurement disabled via the global data collection setting");
                            break;
                        default:
                            MeasurementHub.ensureInitialized(logger);
                            logger.info.log("App measurement disabled due to denied storage consent");
                            break;
                    }
                    // All three ids are reset to empty strings before resolution. A failure below
                    // therefore leaves empty strings, apart from any ids assigned before it.
                    appIdentity.gmpAppId = "";
                    appIdentity.adMobAppId = "";
                    appIdentity.gaAppId = "";
                    if (useOriginAppId) {
                        appIdentity.adMobAppId = originAppId;
                    }
                    try {
                        // Resolution order: googleAppId comes from AppIdResolver first. When the
                        // resourceAppIds flag is on, the ga app id is read next, and then the
                        // admob id is read from resources if either id is non-empty, replacing any
                        // origin id set above. An empty customAppId falls back to the resource
                        // package name for these lookups.
                        String googleAppId = AppIdResolver.resolveGoogleAppId(context, customAppId);
                        appIdentity.gmpAppId = true != TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                        v3_2.b();
                        if (identityConfig.isFlagEnabled(null, measurement.Flags.resourceAppIds)) {
                            Resources resources = context.getResources();
                            if (TextUtils.isEmpty(customAppId)) {
                                customAppId = AppIdResolver.getResourcePackage(context);
                            }
                            String gaAppId = AppIdResolver.getString(resources, "ga_app_id", customAppId);
                            appIdentity.gaAppId = true != TextUtils.isEmpty(gaAppId) ? gaAppId : "";
                            if (!TextUtils.isEmpty(googleAppId) || !TextUtils.isEmpty(gaAppId)) {
                                appIdentity.adMobAppId = AppIdResolver.getString(resources, "admob_app_id", customAppId);
                            }
                        } else if (!TextUtils.isEmpty(googleAppId)) {
                            // Without the flag, the admob id is read only when googleAppId is
                            // non-empty. Otherwise the origin id, or the empty string, stays.
                            appIdentity.adMobAppId = AppIdResolver.getString(context.getResources(), "admob_app_id",
                                    TextUtils.isEmpty(customAppId) ? AppIdResolver.getResourcePackage(context) : customAppId);
                        }
                        // Only the enabled state 0 logs the package and an id, using the gmp id
                        // when it is non-empty and the admob id otherwise.
                        if (collectionState == 0) {
                            MeasurementHub.ensureInitialized(logger);
                            logger.debug.logArgs(appIdentity.packageName,
                                    TextUtils.isEmpty(appIdentity.gmpAppId) ? appIdentity.adMobAppId : appIdentity.gmpAppId,
                                    "App measurement enabled for app package, google app id");
                        }
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from resolution is logged with the package name
                        // passed through Logger.safeAppId. Ids already assigned stay as they are.
                        MeasurementHub.ensureInitialized(logger);
                        measurement.SafeAppId safeAppId = measurement.Logger.safeAppId(packageName);
                        logger.error.logArgs(safeAppId, e, "Fetching Google App Id failed with exception. appId");
                    }
                    // Cleared first, so every rejection path below leaves no list stored.
                    appIdentity.safelistedEvents = null;
                    checks.Preconditions.checkNotEmpty("analytics.safelisted_events");
                    // The metadata key holds a resource id. A null bundle, a missing key, a
                    // missing resource or a null array each lead to a null list, which is accepted
                    // and stored as no list.
                    BaseBundle metadata = identityConfig.getMetadata();
                    MeasurementHub configHub = (MeasurementHub) identityConfig.host;
                    Integer resourceId;
                    if (metadata == null) {
                        measurement.Logger configLogger = configHub.logger;
                        MeasurementHub.ensureInitialized(configLogger);
                        configLogger.error.log("Failed to load metadata: Metadata bundle is null");
                        resourceId = null;
                    } else if (metadata.containsKey("analytics.safelisted_events")) {
                        resourceId = metadata.getInt("analytics.safelisted_events");
                    } else {
                        resourceId = null;
                    }
                    List list;
                    if (resourceId != null) {
                        try {
                            String[] stringArray = configHub.context.getResources().getStringArray(resourceId);
                            if (stringArray != null) {
                                list = Arrays.asList(stringArray);
                            } else {
                                list = null;
                            }
                        } catch (Resources.NotFoundException e) {
                            measurement.Logger configLogger = configHub.logger;
                            MeasurementHub.ensureInitialized(configLogger);
                            configLogger.error.logArg("Failed to load string array from metadata: resource not found", e);
                            list = null;
                        }
                    } else {
                        list = null;
                    }
                    // The list is kept only when it is absent or every entry is a valid event name.
                    boolean accepted = true;
                    // An empty list is logged and rejected, so it is not stored.
                    if (list != null) {
                        if (list.size() == 0) {
                            MeasurementHub.ensureInitialized(logger);
                            logger.notice.log("Safelisted event list is empty. Ignoring");
                            accepted = false;
                        } else {
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                String eventName = (String) iterator.next();
                                Utils eventUtils = identityHub.utils;
                                MeasurementHub.ensureReady(eventUtils);
                                // One invalid name rejects the whole list. If the second of two
                                // names fails isValidEventName, the loop stops there and
                                // safelistedEvents stays null.
                                if (!eventUtils.isValidEventName("safelisted event", eventName)) {
                                    accepted = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (accepted) {
                        appIdentity.safelistedEvents = list;
                    }
                    // With no package manager, the instant-app flag is 0 without asking
                    // InstantApps.
                    if (packageManager != null) {
                        appIdentity.instantApp = platform.InstantApps.isInstantApp(context) ? 1 : 0;
                    } else {
                        appIdentity.instantApp = 0;
                    }
                    identityHub.initializedComponents.incrementAndGet();
                    appIdentity.initialized = true;

                    measurement.Logger hubLogger = hub.logger;
                    MeasurementHub.ensureInitialized(hubLogger);
                    config.getClientVersion();
                    Long version = 46000L;
                    measurement.LogChannel info = hubLogger.info;
                    info.logArg("App measurement initialized, version", version);
                    MeasurementHub.ensureInitialized(hubLogger);
                    info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String appPackage = identity.getAppPackage();
                    // The debug-mode hint is logged only when no origin app id is set. If the
                    // system property named in the message equals the app package, the enabled
                    // message is logged. Otherwise the command to enable it is logged with the
                    // package appended, or without it when the package string is empty.
                    if (TextUtils.isEmpty(hub.originAppId)) {
                        if (TextUtils.isEmpty(appPackage) ? false : utilsHub.config.getSystemProperty("debug.firebase.analytics.app").equals(appPackage)) {
                            MeasurementHub.ensureInitialized(hubLogger);
                            info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        } else {
                            MeasurementHub.ensureInitialized(hubLogger);
                            String suffix = String.valueOf(appPackage);
                            info.log(suffix.length() != 0
                                    ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                    .concat(suffix)
                                    : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
                        }
                    }
                    MeasurementHub.ensureInitialized(hubLogger);
                    hubLogger.verbose.log("Debug-level message logging enabled");
                    // A mismatch between the expected and initialized component counts is only
                    // logged. Start-up continues, and started is set either way.
                    int expectedComponents = hub.componentCount;
                    AtomicInteger initializedComponents = hub.initializedComponents;
                    if (expectedComponents != initializedComponents.get()) {
                        MeasurementHub.ensureInitialized(hubLogger);
                        Integer expectedCount = hub.componentCount;
                        Integer actualCount = initializedComponents.get();
                        hubLogger.error.logArgs(expectedCount, actualCount, "Not all components initialized");
                    }
                    hub.started = true;

                    // Consent resolution. Manifest defaults win when at least one is present and
                    // source -10 may be set. Otherwise, with a non-empty gmp app id and a stored
                    // source of 0, 10, 30 or 40, the scion gets empty consent with source -10 and
                    // nothing else is resolved. Otherwise the init-parameter bundle is used when
                    // allowed and not empty, with source 30.
                    zzcl initParameters = params.initParameters;
                    measurement.Worker hubWorker = hub.worker;
                    MeasurementHub.ensureInitialized(hubWorker);
                    hubWorker.checkOnWorkerThread();
                    MeasurementHub.ensureReady(prefs);
                    measurement.ConsentSettings consent = prefs.getConsent();
                    prefs.checkOnWorkerThread();
                    SharedPreferences preferences = prefs.getPreferences();
                    int consentSource = 100;
                    int storedSource = preferences.getInt("consent_source", 100);
                    Boolean adStorage = config.getManifestBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorage = config.getManifestBoolean("google_analytics_default_allow_analytics_storage");
                    long startTime = hub.startTime;
                    scion = hub.scion;
                    measurement.ConsentSettings resolved;
                    // Example: a manifest that sets only the ad storage default to false yields
                    // ConsentSettings(false, null) with source -10, provided
                    // canSetConsentSource(-10) agrees.
                    if ((adStorage != null || analyticsStorage != null) && prefs.canSetConsentSource(-10)) {
                        resolved = new measurement.ConsentSettings(adStorage, analyticsStorage);
                        consentSource = -10;
                    } else {
                        boolean noAppId = TextUtils.isEmpty(hub.getAppIdentity().getGmpAppId());
                        measurement.ConsentSettings empty = measurement.ConsentSettings.EMPTY;
                        if (!noAppId && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                            MeasurementHub.ensureActive(scion);
                            scion.setConsent(empty, -10, startTime);
                            resolved = null;
                        } else {
                            ((h3) g3_2.o.n.a()).getClass();
                            // The init-parameter path needs init parameters to exist. It applies
                            // when the consentFromAppId flag is off or when there is no gmp app
                            // id.
                            if ((!config.isFlagEnabled(null, measurement.Flags.consentFromAppId) || TextUtils.isEmpty(hub.getAppIdentity().getGmpAppId())) && initParameters != null) {
                                BaseBundle consentBundle = initParameters.t;
                                if (consentBundle != null && prefs.canSetConsentSource(30)) {
                                    Boolean adStorageParam = measurement.ConsentSettings.parse(consentBundle.getString("ad_storage"));
                                    Boolean analyticsStorageParam = measurement.ConsentSettings.parse(consentBundle.getString("analytics_storage"));
                                    resolved = new measurement.ConsentSettings(adStorageParam, analyticsStorageParam);
                                    // Parsed values equal to EMPTY count as nothing set, so an
                                    // init bundle without usable ad_storage or analytics_storage
                                    // values leaves consent unresolved.
                                    if (!resolved.equals(empty)) {
                                        consentSource = 30;
                                    } else {
                                        resolved = null;
                                    }
                                } else {
                                    resolved = null;
                                }
                            } else {
                                resolved = null;
                            }
                        }
                    }
                    // Only a newly resolved setting is written to the scion and replaces the
                    // consent read from prefs. applyConsent below receives whichever of the two is
                    // current.
                    if (resolved != null) {
                        MeasurementHub.ensureActive(scion);
                        scion.setConsent(resolved, consentSource, startTime);
                        consent = resolved;
                    }
                    MeasurementHub.ensureActive(scion);
                    scion.applyConsent(consent);
                    LongPreference firstOpen = prefs.firstOpenTime;
                    // First-open time is written once, when the stored value is 0. An app-id
                    // change further down overwrites it again.
                    if (firstOpen.get() == 0L) {
                        MeasurementHub.ensureInitialized(hubLogger);
                        Long firstOpenTime = startTime;
                        hubLogger.debug.logArg("Persisting first open", firstOpenTime);
                        firstOpen.set(startTime);
                    }
                    MeasurementHub.ensureActive(scion);
                    measurement.ReferrerClient referrer = scion.referrerClient;
                    // When the referrer client is available and pending, the stored referrer state
                    // is cleared to null.
                    if (referrer.isAvailable() && referrer.isPending()) {
                        MeasurementPrefs referrerPrefs = referrer.hub.prefs;
                        MeasurementHub.ensureReady(referrerPrefs);
                        referrerPrefs.referrerState.set(null);
                    }
                    // When uploading is not possible, diagnostics run only if measurement is
                    // enabled, and they end with the disabled message. When it is disabled,
                    // nothing is logged. In both cases the session and service steps are skipped.
                    if (!hub.canUpload()) {
                        if (hub.isEnabled()) {
                            MeasurementHub.ensureReady(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                MeasurementHub.ensureInitialized(hubLogger);
                                hubLogger.error.log("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                MeasurementHub.ensureInitialized(hubLogger);
                                hubLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context hubContext = hub.context;
                            // Receiver and service registration are checked only when isTrusted
                            // returns false for the context and the config is not service side.
                            if (!platform.PackageVerifier.of(hubContext).isTrusted() && !config.isServiceSide()) {
                                if (!Utils.isReceiverEnabled(hubContext)) {
                                    MeasurementHub.ensureInitialized(hubLogger);
                                    hubLogger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!Utils.isServiceEnabled(hubContext)) {
                                    MeasurementHub.ensureInitialized(hubLogger);
                                    hubLogger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            MeasurementHub.ensureInitialized(hubLogger);
                            hubLogger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // When uploading is possible, checkAppIds ends up false only when both the
                        // gmp and the admob app ids are empty.
                        ScopedComponent utilsComponent = utils;
                        boolean noAppId = TextUtils.isEmpty(hub.getAppIdentity().getGmpAppId());
                        StringPreference instanceId = prefs.appInstanceId;
                        boolean checkAppIds = true;
                        if (noAppId) {
                            measurement.AppIdentity current = hub.getAppIdentity();
                            current.checkInitialized();
                            if (TextUtils.isEmpty(current.adMobAppId)) {
                                checkAppIds = false;
                            }
                        }
                        if (checkAppIds) {
                            MeasurementHub.ensureReady(utilsComponent);
                            String gmpAppId = hub.getAppIdentity().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            String storedGmpAppId = prefs.getPreferences().getString("gmp_app_id", null);
                            measurement.AppIdentity current = hub.getAppIdentity();
                            current.checkInitialized();
                            String adMobAppId = current.adMobAppId;
                            prefs.checkOnWorkerThread();
                            // When hasAppIdChanged reports a change against the stored ids, every
                            // preference is cleared except measurement_enabled, which is read
                            // first and written back if it was present. The local store is reset,
                            // the service client data is cleared and the client reconnects,
                            // first-open is set to this start time and the instance id is cleared.
                            if (Utils.hasAppIdChanged(gmpAppId, storedGmpAppId, adMobAppId, prefs.getPreferences().getString("admob_app_id", null))) {
                                MeasurementHub.ensureInitialized(hubLogger);
                                hubLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                                prefs.checkOnWorkerThread();
                                prefs.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                if (prefs.getPreferences().contains("measurement_enabled")) {
                                    measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    prefs.checkOnWorkerThread();
                                    SharedPreferences.Editor restoreEditor = prefs.getPreferences().edit();
                                    restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    restoreEditor.apply();
                                }
                                hub.getLocalStore().reset();
                                hub.serviceClient.clearData();
                                hub.serviceClient.reconnect();
                                firstOpen.set(startTime);
                                instanceId.set(null);
                            }
                            // The current ids are then stored, so the next start compares against
                            // them.
                            String newGmpAppId = hub.getAppIdentity().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor editor = prefs.getPreferences().edit();
                            editor.putString("gmp_app_id", newGmpAppId);
                            editor.apply();
                            measurement.AppIdentity updated = hub.getAppIdentity();
                            updated.checkInitialized();
                            String newAdMobAppId = updated.adMobAppId;
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor adMobEditor = prefs.getPreferences().edit();
                            adMobEditor.putString("admob_app_id", newAdMobAppId);
                            adMobEditor.apply();
                        }
                        // Without analytics storage consent, the stored instance id is dropped
                        // before the scion caches it.
                        if (!prefs.getConsent().isAnalyticsStorageAllowed()) {
                            instanceId.set(null);
                        }
                        MeasurementHub.ensureActive(scion);
                        String cachedInstanceId = instanceId.get();
                        scion.cachedAppInstanceId.set(cachedInstanceId);
                        ((e3) d3_2.o.n.a()).getClass();
                        // When the rolloutCleanup flag is on and the class named in the string
                        // cannot be loaded, any stored rollout state is logged and cleared.
                        if (config.isFlagEnabled(null, measurement.Flags.rolloutCleanup)) {
                            MeasurementHub.ensureReady(utilsComponent);
                            try {
                                ((MeasurementHub) utilsComponent.host).context.getClassLoader()
                                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            } catch (ClassNotFoundException e) {
                                StringPreference rollouts = prefs.rolloutState;
                                if (!TextUtils.isEmpty(rollouts.get())) {
                                    MeasurementHub.ensureInitialized(hubLogger);
                                    hubLogger.warn.log("Remote config removed with active feature rollouts");
                                    rollouts.set(null);
                                }
                            }
                        }
                        // With neither app id there is nothing to start. startupDone is set and
                        // the branch returns before the deferred-collection, session and service
                        // steps.
                        if (TextUtils.isEmpty(hub.getAppIdentity().getGmpAppId())) {
                            measurement.AppIdentity current = hub.getAppIdentity();
                            current.checkInitialized();
                            if (TextUtils.isEmpty(current.adMobAppId)) {
                                prefs.startupDone.set(true);
                                return;
                            }
                        }
                        boolean enabled = hub.isEnabled();
                        SharedPreferences existing = prefs.preferences;
                        // The deferred-collection flag is written only when neither prefs nor
                        // config already hold a setting. Its value is the inverse of isEnabled.
                        if ((existing == null || !existing.contains("deferred_analytics_collection")) && !config.hasDeferredCollectionSetting()) {
                            prefs.setDeferredCollection(!enabled);
                        }
                        // An enabled hub starts the scion's app-start work before the session
                        // timer is reset.
                        if (enabled) {
                            MeasurementHub.ensureActive(scion);
                            scion.onAppStart();
                        }
                        SessionTracker sessionTracker = hub.sessionTracker;
                        MeasurementHub.ensureActive(sessionTracker);
                        sessionTracker.engagementTimer.reset();
                        // Queries the instance id with a fresh reference. The stored default
                        // parameters are then sent to the service in a SendParametersTask, built
                        // with app info from buildAppInfo(false) after both client checks.
                        hub.getServiceClient().getAppInstanceId(new AtomicReference<>());
                        ServiceClient client = hub.getServiceClient();
                        Bundle defaultParameters = prefs.defaultParameters.getBundle();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        zzp appInfo = client.buildAppInfo(false);
                        client.runOnService(new SendParametersTask(client, appInfo, defaultParameters));
                    }
                    // Reached after either upload branch; the early return above sets the same
                    // flag.
                    prefs.startupDone.set(true);
                    return;
                }
                // Kind 6: applies the conditional property in target through the engine of the
                // handle in arg. A null value read from the property means removal, and any other
                // value means setting. In both cases the app id read from the property must be
                // non-null, and an app with no app info is skipped.
                case 6: {
                    EngineHandle handle = (EngineHandle) arg;
                    handle.engine.ensureReady();
                    zzab property = (zzab) target;
                    Object value = property.p.C();
                    MeasurementEngine engine = handle.engine;
                    if (value == null) {
                        String appId = property.n;
                        checks.Preconditions.checkNotNull(appId);
                        zzp appInfo = engine.getAppInfo(appId);
                        if (appInfo != null) {
                            engine.removeConditionalProperty(property, appInfo);
                        }
                    } else {
                        String appId = property.n;
                        checks.Preconditions.checkNotNull(appId);
                        zzp appInfo = engine.getAppInfo(appId);
                        if (appInfo != null) {
                            engine.setConditionalProperty(property, appInfo);
                        }
                    }
                    return;
                }
                // Kind 7: sets measurement enabled on the scion in arg to the Boolean in target,
                // passing true as the second argument.
                case 7:
                    ((AnalyticsScion) arg).setMeasurementEnabled((Boolean) target, true);
                    return;
                // Kind 8: sends the current screen in target to the measurement service of the
                // client in arg. With no service, only an error is logged. A null screen is sent
                // as id 0 with a null name and class. onServiceUsed runs only after a successful
                // call; a RemoteException is logged instead.
                case 8:
                    ServiceClient client = (ServiceClient) arg;
                    measurement.MeasurementServiceApi service = client.service;
                    if (service == null) {
                        measurement.Logger logger = ((MeasurementHub) client.host).logger;
                        MeasurementHub.ensureInitialized(logger);
                        logger.error.log("Failed to send current screen to service");
                        return;
                    } else {
                        try {
                            ScreenInfo screen = (ScreenInfo) target;
                            if (screen == null) {
                                service.setCurrentScreen(0L, null, null, ((MeasurementHub) client.host).context.getPackageName());
                            } else {
                                service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((MeasurementHub) client.host).context.getPackageName());
                            }
                            client.onServiceUsed();
                            return;
                        } catch (RemoteException remoteException) {
                            measurement.Logger failureLogger = ((MeasurementHub) client.host).logger;
                            MeasurementHub.ensureInitialized(failureLogger);
                            failureLogger.error.logArg("Failed to send current screen to the service", remoteException);
                            return;
                        }
                    }
                // Kind 9: reports the disconnect of the component in target for the client of the
                // handler in arg.
                case 9:
                    ServiceClient.onDisconnected(((ServiceConnectionHandler) arg).client, (ComponentName) target);
                    return;
                // Kind 10: queues the Runnable in arg on the engine in target, creating the list
                // on first use, then drains it. The worker-thread check runs first.
                case 10:
                    MeasurementEngine engine = (MeasurementEngine) target;
                    engine.ensureReady();
                    engine.getWorker().checkOnWorkerThread();
                    if (engine.pendingTasks == null) engine.pendingTasks = new ArrayList();
                    engine.pendingTasks.add((Runnable) arg);
                    engine.drainPending();
                    return;
                // Kind 11: installs the event interceptor in target on the scion of the service in
                // arg.
                case 11:
                    scion = ((AppMeasurementDynamiteService) arg).b.scion;
                    MeasurementHub.ensureActive(scion);
                    e1_2 interceptor = (e1_2) target;
                    scion.checkOnWorkerThread();
                    scion.checkInitialized();
                    e1_2 current = scion.eventInterceptor;
                    // Trace: with no current interceptor, or with the same one again, the check
                    // passes or is skipped and the interceptor is stored. Passing interceptor B
                    // while A is installed makes interceptorUnset false, and checkState receives
                    // false with the already-set message. A null interceptor counts as a different
                    // one too.
                    if (interceptor != current) {
                        if (current != null)
                            interceptorUnset = false;
                        checks.Preconditions.checkState("EventInterceptor already set.", interceptorUnset);
                    }
                    scion.eventInterceptor = interceptor;
                    return;
                // Kind 12: a plain continuation. If the source task in target was canceled, the
                // continuation task is canceled and the continuation is not called. Otherwise the
                // continuation's return value becomes the continuation task's result.
                case 12:
                    if (((tasks.Task) target).canceled) {
                        ((tasks.ContinuationTask) arg).task.cancel();
                        return;
                    }
                    Object result;
                    try {
                        result = ((tasks.ContinuationTask) arg).continuation.then((tasks.Task) target);
                    } catch (tasks.WrappedExecutionException e) {
                        // Same unwrapping as in runTask: an Exception cause is passed on, and
                        // anything else keeps the wrapper.
                        if (e.getCause() instanceof Exception) {
                            ((tasks.ContinuationTask) arg).task.setException((Exception) e.getCause());
                            return;
                        } else {
                            ((tasks.ContinuationTask) arg).task.setException(e);
                            return;
                        }
                    } catch (Exception e2) {
                        ((tasks.ContinuationTask) arg).task.setException(e2);
                        return;
                    }
                    ((tasks.ContinuationTask) arg).task.setResult(result);
                    return;
                // Kind 13: the continuation returns a task. The continuation task in arg is then
                // registered as that task's success, failure and cancel listener on the direct
                // executor. A null return fails with a NullPointerException.
                case 13:
                    tasks.Task next;
                    try {
                        next = (tasks.Task) ((tasks.ContinuationTask) arg).continuation.then((tasks.Task) target);
                    } catch (tasks.WrappedExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((tasks.ContinuationTask) arg).task.setException((Exception) e.getCause());
                            return;
                        } else {
                            ((tasks.ContinuationTask) arg).task.setException(e);
                            return;
                        }
                    } catch (Exception e3) {
                        ((tasks.ContinuationTask) arg).task.setException(e3);
                        return;
                    }
                    if (next == null) {
                        ((tasks.ContinuationTask) arg).onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        tasks.DirectExecutor direct = tasks.TaskExecutors.directExecutor;
                        next.addOnSuccessListener(direct, (tasks.ContinuationTask) arg);
                        com.bumptech.glide.manager.t_2 queue = next.listenerQueue;
                        queue.c(new tasks.CompletionListener(direct, (tasks.FailureListener) arg));
                        next.flushListeners();
                        queue.c(new tasks.CompletionListener(direct, (tasks.CancelListener) arg));
                        next.flushListeners();
                    }
                    return;
                // Kind 14: under the delegate lock, passes the exception of the task in target to
                // the failure listener, if one is set. checkNotNull requires the task to hold an
                // exception.
                case 14:
                    synchronized (((tasks.CompletionListener) arg).delegate) {
                        tasks.FailureListener failureListener = (tasks.FailureListener) ((tasks.CompletionListener) arg).listener;
                        if (failureListener != null) {
                            Exception e = ((tasks.Task) target).getException();
                            checks.Preconditions.checkNotNull(e);
                            failureListener.onFailure(e);
                        }
                        return;
                    }
                // Kinds 15, 16 and 18 to 28 delegate to the private helpers above; kind 17 is
                // handled inline.
                case 15:
                    notifyResult();
                    return;
                case 16:
                    runTask();
                    return;
                // Kind 17: completes the task in target with the Callable's value. An Exception
                // becomes the task's exception directly. Any other Throwable, such as an Error, is
                // wrapped in a RuntimeException first.
                case 17:
                    tasks.Task task = (tasks.Task) target;
                    try {
                        task.setResult(((Callable) arg).call());
                    } catch (Exception e) {
                        task.setException(e);
                    } catch (Throwable t) {
                        task.setException(new RuntimeException(t));
                    }
                    return;
                case 18:
                    postAnimationStep();
                    return;
                case 19:
                    notifyTypefaceLoaded();
                    return;
                case 20:
                    acceptValue();
                    return;
                case 21:
                    handleEvent();
                    return;
                case 22:
                    drainQueue();
                    return;
                case 23:
                    notifyAuthSucceeded();
                    return;
                case 24:
                    onServiceConnected();
                    return;
                case 25:
                    timeoutRequest();
                    return;
                case 26:
                    resumeWithException();
                    return;
                case 27:
                    invokeCallback();
                    return;
                case 28:
                    runCallableTask();
                    return;
                // Any other kind: runs target on a worker thread built by the factory in arg. When
                // preventNetworkOperations is set, a StrictMode policy that detects network access
                // with penaltyDeath is installed before the task runs.
                default:
                    threads.WorkerThreadFactory factory = (threads.WorkerThreadFactory) arg;
                    if (factory.preventNetworkOperations) {
                        StrictMode.setThreadPolicy(
                                new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                        );
                    }
                    try {
                        ((Runnable) target).run();
                        return;
                    } catch (Throwable e) {
                        factory.uncaughtThrowableStrategy.getClass();
                        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                            return;
                        }
                        return;
                    }
            }
        } catch (Throwable undeclared$) {
            // Throws the caught throwable through rethrow$, whose generic signature lets a checked
            // throwable leave run() unchanged and undeclared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casts to the inferred type variable, which erasure turns into Throwable, so the original
     * object is thrown as is. The RuntimeException return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
