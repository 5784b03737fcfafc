/*
 * Bundles many unrelated jobs into one Runnable, so a single class can be posted to executors for
 * each of them, with the job chosen by the integer code in taskType. run() casts the two object
 * slots to the types the selected case expects and then performs that job. Codes 0–8 handle
 * measurement session values, consent, the event interceptor, screen reports, service disconnects,
 * manager queuing and startup. Codes 9–15 drive task continuations, listeners and callables, 16
 * handles a finished future and 17 dispatches an event. Any other code drains a limited
 * dispatcher's queue. The three constructors place their arguments differently, so which slot a
 * value lands in depends on the constructor a caller picks.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.activity.result.ValueHolder;

import com.google.android.gms.internal.ads.LongSetting;
import com.google.android.gms.internal.ads.MeasurementServices;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import callbacks.MultiCallback;
import checks.Checks;
import contexts.EmptyContext;
import errors.ErrorHandler;
import events.EventDispatcher;
import executors.ListenerExecutor;
import futures.FutureUtils;
import payloads.Payload;
import tasks.FailureListener;
import tasks.ResultListener;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskCompletion;
import tasks.TaskCompletionSource;
import tasks.TaskContinuation;
import tasks.TaskException;
import tasks.TaskExecutors;
import tasks.TaskFunction;
import text.ToStringHelper;
import workers.LimitedDispatcher;

public final class TaskRunnable implements Runnable {
    // Selects which job run() performs.
    public final int taskType;
    /**
     * Not final because the default worker loop overwrites it with each next queued runnable; in
     * other cases it holds the value the selected case casts from it.
     */
    public Object first;
    /**
     * Second operand for the selected case; often the context, completion or callback the job
     * reports to.
     */
    public final Object second;

    /**
     * Fixes code 7, with the manager in first and the runnable in second, which is the layout case
     * 7 casts.
     */
    public TaskRunnable(MeasurementManager manager, Runnable runnable) {
        this.taskType = 7;
        this.first = manager;
        this.second = runnable;
    }

    /**
     * General constructor that takes first before second; taskType must name a case whose casts
     * match the two objects passed.
     */
    public TaskRunnable(Object first, int taskType, Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    /**
     * Only code 16 gets a custom description, built from the callback held in second; every other
     * code falls back to Object's default identity string.
     */
    @Override
    public final String toString() {
        switch (this.taskType) {
            case 16:
                ToStringHelper helper = new ToStringHelper(TaskRunnable.class.getSimpleName(), 0);
                MultiCallback callback = (MultiCallback) this.second;
                ValueHolder holder = new ValueHolder();
                // Links the new holder after the current tail and then advances the tail, so
                // values appear in the order they were appended.
                helper.tail.next = holder;
                helper.tail = holder;
                holder.value = callback;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Used by code 11. Under the completion's delegate monitor it reads the listener and, if one
     * is set, passes the finished task to it as a success listener; a null listener means nothing
     * is delivered.
     */
    private final void notifyCompleted() {
        synchronized (((TaskCompletion) this.second).delegate) {
            Object listener = ((TaskCompletion) this.second).listener;
            if (listener != null) {
                ((SuccessListener) listener).onSuccess((Task) this.first);
            }
        }
    }

    /**
     * Used by code 12. Follows the same locking and null-listener rule as the success path, but
     * hands the task's exception to a failure listener.
     */
    private final void notifyFailed() {
        synchronized (((TaskCompletion) this.second).delegate) {
            Object listener = ((TaskCompletion) this.second).listener;
            if (listener != null) {
                Exception exception = ((Task) this.first).getException();
                // This path assumes the task failed, so the task must carry an exception; a
                // missing one fails the check instead of passing null to the listener.
                Checks.checkNotNull(exception);
                ((FailureListener) listener).onFailure(exception);
            }
        }
    }

    /**
     * The argument order is swapped here: second comes before first. The other general
     * constructor takes first before second. Callers must match the layout expected by the case they
     * select.
     */
    public TaskRunnable(Object second, Object first, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        // Serves as a change flag in cases 0 and 4 and as the task counter in the default loop; it
        // starts at 0 for each call to run().
        int i2 = 0;
        switch (i) {
            case 0:
                MeasurementContext sessionContext = (MeasurementContext) this.first;
                String str = (String) this.second;
                SessionSettings sessionSettings = sessionContext.getSessionSettings();
                // The flag is set only when an earlier value exists and differs. Example: stored
                // "a", new "b" gives 1 and fires onValueChanged; stored null, new "a" gives 0, so
                // a first assignment does not count as a change.
                if (sessionSettings.storedValue != null && !sessionSettings.storedValue.equals(str)) i2 = 1;
                sessionSettings.storedValue = str;
                if (i2 != 0) {
                    sessionContext.getSessionSettings().onValueChanged();
                    return;
                }
                return;
            // Code 1 sends the stored session id to the receiver only when analytics storage
            // consent is granted, storage is not expired at the current time and the stored id is
            // nonzero; in every other case the receiver gets null.
            case 1:
                MeasurementServices analytics = ((MeasurementContext) this.first).getAnalytics();
                Long sessionId = null;
                if (!analytics.storage().getConsent().contains(ConsentType.ANALYTICS_STORAGE)) {
                    analytics.logger().warn.log("Analytics storage consent denied; will not get session id");
                } else {
                    StorageSettings sessionStorage = analytics.storage();
                    if (!sessionStorage.isExpired(System.currentTimeMillis()) && analytics.storage().sessionIdValue.get() != 0) {
                        sessionId = analytics.storage().sessionIdValue.get();
                    }
                }
                if (sessionId != null) {
                    ResultDispatcher resultDispatcher = ((MeasurementContext) this.first).registry.resultDispatcher;
                    MeasurementRegistry.validateComponent(resultDispatcher);
                    resultDispatcher.recordSessionId((com.google.android.gms.internal.measurement.ValueReceiver) this.second, sessionId);
                    return;
                }
                // The null reply is a remote call; a RemoteException is logged rather than
                // rethrown, so the receiver may never hear back.
                try {
                    ((com.google.android.gms.internal.measurement.ValueReceiver) this.second).receive(null);
                    return;
                } catch (RemoteException e) {
                    MeasurementLogger sessionLogger = ((MeasurementContext) this.first).registry.logger;
                    MeasurementRegistry.validateLogger(sessionLogger);
                    sessionLogger.error.logWithArg(e, "getSessionId failed with exception");
                    return;
                }
            // Code 2 forwards the Boolean in second to setFlag together with a fixed true
            // argument.
            case 2:
                ((MeasurementContext) this.first).setFlag((Boolean) this.second, true);
                return;
            // Code 3 stores the proposed DMA consent only if its source may override the source of
            // the stored settings; a lower-precedence proposal is logged and dropped without
            // writing anything.
            case 3:
                StorageSettings consentStorage = ((MeasurementContext) this.first).getStorageSettings();
                ConsentSettings proposed = (ConsentSettings) this.second;
                consentStorage.checkThread();
                consentStorage.checkThread();
                // When nothing is stored, parse receives null, and the resulting current settings
                // supply the source compared below.
                ConsentSettings current = ConsentSettings.parse(consentStorage.getPrefs().getString("dma_consent_settings", null));
                if (ConsentUtils.canOverride(proposed.source, current.source)) {
                    SharedPreferences.Editor edit = consentStorage.getPrefs().edit();
                    edit.putString("dma_consent_settings", proposed.serialized);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads in this process already see the new string.
                    edit.apply();
                    MeasurementLogger consentLogger = ((MeasurementContext) this.first).getLogger();
                    consentLogger.verbose.logWithArg((ConsentSettings) this.second, "Setting DMA consent. consent");
                    // With the feature flag on, the client either is not bound to the service or
                    // reports version 241200 or later, and then gets a queued ServiceTask.
                    // Otherwise it is restarted with false. Example: a bound service at 241199
                    // falls through to restart(false), and so does any client when the flag is
                    // off.
                    if (((MeasurementContext) this.first).getConfig().isEnabled(null, FeatureFlags.consentServiceUpdate)) {
                        ServiceClient consentClient = ((MeasurementContext) this.first).getServiceClient();
                        consentClient.checkThread();
                        consentClient.checkInitialized();
                        if (!consentClient.isUsingService() || consentClient.getServiceVersion().value() >= 241200) {
                            ServiceClient consentClient2 = ((MeasurementContext) this.first).getServiceClient();
                            consentClient2.checkThread();
                            consentClient2.checkInitialized();
                            consentClient2.enqueue(new ServiceTask(consentClient2, 1));
                            return;
                        }
                    }
                    ((MeasurementContext) this.first).getServiceClient().restart(false);
                    return;
                }
                MeasurementLogger ignoredLogger = ((MeasurementContext) this.first).getLogger();
                ignoredLogger.notice.logWithArg(((ConsentSettings) this.second).source, "Lower precedence consent source ignored, proposed source");
                return;
            // Code 4 installs the interceptor from first on the context reached through the
            // service in second.
            case 4:
                MeasurementContext interceptorContext = ((AppMeasurementDynamiteService) this.second).registry.measurementContext;
                MeasurementRegistry.validateContext(interceptorContext);
                MultiCallback interceptor = (MultiCallback) this.first;
                interceptorContext.checkThread();
                interceptorContext.checkInitialized();
                // The guard passes when the new interceptor is null, is the same instance as the
                // installed one, or nothing is installed yet. Example: A installed and B proposed
                // leaves i2 at 0, so checkArgument fails with "already set" and the assignment
                // below never runs.
                if (!(interceptor == null || interceptor == interceptorContext.eventInterceptor)) {
                    if (interceptorContext.eventInterceptor == null) {
                        i2 = 1;
                    }
                    Checks.checkArgument("EventInterceptor already set.", i2 != 0);
                }
                interceptorContext.eventInterceptor = interceptor;
                return;
            // Code 5 reports the current screen; without a connected remote service it only logs,
            // and nothing is sent or queued.
            case 5:
                ServiceClient screenClient = (ServiceClient) this.second;
                RemoteService remoteService = screenClient.remoteService;
                if (remoteService == null) {
                    screenClient.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.first;
                    // A null screen info is still reported, as id 0 with null name and class,
                    // along with the package name.
                    if (screenInfo == null) {
                        remoteService.sendCurrentScreen(0L, null, null, ((ServiceClient) this.second).getContext().getPackageName());
                    } else {
                        remoteService.sendCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClassName, ((ServiceClient) this.second).getContext().getPackageName());
                    }
                    ((ServiceClient) this.second).onServiceCallSucceeded();
                    return;
                } catch (RemoteException e2) {
                    ((ServiceClient) this.second).getLogger().error.logWithArg(e2, "Failed to send current screen to the service");
                    return;
                }
            // Code 6 acts only while a remote service is set. It clears the service, logs the
            // component and reconnects, so a second disconnect for an already-cleared client does
            // nothing.
            case 6:
                ServiceClient disconnectedClient = ((ServiceHolder) this.second).serviceClient;
                ComponentName componentName = (ComponentName) this.first;
                disconnectedClient.checkThread();
                if (disconnectedClient.remoteService != null) {
                    disconnectedClient.remoteService = null;
                    disconnectedClient.getLogger().verbose.logWithArg(componentName, "Disconnected from device MeasurementService");
                    disconnectedClient.checkThread();
                    disconnectedClient.reconnect();
                    return;
                }
                return;
            // Code 7 makes sure the manager is initialized before its lock-thread check, then
            // queues the runnable and flushes the queue right away.
            case 7:
                ((MeasurementManager) this.first).ensureInitialized();
                MeasurementManager pendingManager = (MeasurementManager) this.first;
                Runnable runnable = (Runnable) this.second;
                pendingManager.getLock().checkThread();
                // The pending list is created on first use, so it stays null until some task has
                // been queued.
                if (pendingManager.pendingTasks == null) {
                    pendingManager.pendingTasks = new ArrayList<>();
                }
                pendingManager.pendingTasks.add(runnable);
                ((MeasurementManager) this.first).flushPendingTasks();
                return;
            // Code 8 builds each upload component in a fixed order and stores it on the manager,
            // links the config source to its consumer, and only then marks the manager
            // initialized.
            case 8:
                MeasurementManager manager = (MeasurementManager) this.second;
                manager.getLock().checkThread();
                manager.connectionHandler = new ConnectionHandler(manager);
                TaskExecutor taskExecutor = new TaskExecutor(manager);
                taskExecutor.initialize();
                manager.taskExecutor = taskExecutor;
                ConfigConsumer configConsumer = manager.getConfigConsumer();
                ConfigSource configSource = manager.configSource;
                // The config source must already be set; a null source fails here, before the
                // consumer is linked or the later helpers are built.
                Checks.checkNotNull(configSource);
                configConsumer.configSource = configSource;
                UploadHelper uploadHelper = new UploadHelper(manager);
                uploadHelper.initialize();
                manager.uploadHelper = uploadHelper;
                AlarmHelper alarmHelper = new AlarmHelper(manager);
                alarmHelper.initialize();
                manager.alarmHelper = alarmHelper;
                ReceiverHelper receiverHelper = new ReceiverHelper(manager);
                receiverHelper.initialize();
                manager.receiverHelper = receiverHelper;
                JobHelper jobHelper = new JobHelper(manager);
                jobHelper.initialize();
                manager.jobHelper = jobHelper;
                manager.componentRegistry = new ComponentRegistry(manager);
                // A count mismatch is only logged; startup still continues and sets initialized to
                // true.
                if (manager.initializedComponents != manager.expectedComponents) {
                    manager.getLogger().error.logWithArgs(manager.initializedComponents, manager.expectedComponents, "Not all upload components initialized");
                }
                manager.initialized = true;
                MeasurementManager startedManager = (MeasurementManager) this.second;
                startedManager.getLock().checkThread();
                TaskExecutor startedExecutor = startedManager.taskExecutor;
                MeasurementManager.checkComponent(startedExecutor);
                startedExecutor.prepare();
                // The start time is written only while the stored value is 0, so the first
                // recorded start is kept on later startups.
                if (startedManager.uploadHelper.startTime.get() == 0) {
                    LongSetting startTime = startedManager.uploadHelper.startTime;
                    startTime.set(System.currentTimeMillis());
                }
                startedManager.afterInitialization();
                return;
            // Code 9: if the source task was cancelled, the continuation is not called and its
            // completion is cancelled instead.
            case 9:
                if (((TaskCompletionSource) this.first).cancelled) {
                    ((TaskContinuation) this.second).completion.cancel();
                    return;
                }
                Object result;
                try {
                    result = ((TaskContinuation) this.second).continuation.then((Task) this.first);
                } catch (TaskException e3) {
                    // A TaskException whose cause is an Exception is unwrapped so the completion
                    // fails with that cause; a cause that is not an Exception leaves the wrapper
                    // as the failure.
                    if (e3.getCause() instanceof Exception) {
                        ((TaskContinuation) this.second).completion.setException((Exception) e3.getCause());
                    } else {
                        ((TaskContinuation) this.second).completion.setException(e3);
                    }
                    return;
                } catch (Exception e4) {
                    ((TaskContinuation) this.second).completion.setException(e4);
                    return;
                }
                ((TaskContinuation) this.second).completion.setResult(result);
                return;
            // Code 10 runs a continuation that returns another Task; the completion then follows
            // that task's outcome through the listeners added below.
            case 10:
                Task continuationTask;
                try {
                    continuationTask = (Task) ((TaskContinuation) this.second).continuation.then((Task) this.first);
                } catch (TaskException e5) {
                    if (e5.getCause() instanceof Exception) {
                        ((TaskContinuation) this.second).completion.setException((Exception) e5.getCause());
                    } else {
                        ((TaskContinuation) this.second).completion.setException(e5);
                    }
                    return;
                } catch (Exception e6) {
                    ((TaskContinuation) this.second).completion.setException(e6);
                    return;
                }
                // A null task would leave the completion unresolved, so it is failed with a
                // NullPointerException instead.
                if (continuationTask == null) {
                    ((TaskContinuation) this.second).fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The shared listener executor receives all three listeners, so success, failure
                // or cancellation of the returned task is forwarded to the completion.
                ListenerExecutor executor = TaskExecutors.executor;
                continuationTask.addSuccessListener(executor, (TaskContinuation) this.second);
                continuationTask.addFailureListener(executor, (TaskContinuation) this.second);
                continuationTask.addCancelListener(executor, (TaskContinuation) this.second);
                return;
            case 11:
                notifyCompleted();
                return;
            case 12:
                notifyFailed();
                return;
            // Code 13 passes the task's result to a result listener, under the same delegate
            // monitor and null-listener rule as codes 11 and 12.
            case 13:
                synchronized (((TaskCompletion) this.second).delegate) {
                    Object listener = ((TaskCompletion) this.second).listener;
                    if (listener != null) {
                        ((ResultListener) listener).onResult(((Task) this.first).getResult());
                    }
                }
                return;
            // Code 14 treats the completion's delegate as a function and applies it to the task's
            // result. A thrown CancellationException cancels the completion rather than failing
            // it.
            case 14:
                TaskCompletionSource nextTask;
                try {
                    nextTask = ((TaskFunction) ((TaskCompletion) this.second).delegate).apply(((Task) this.first).getResult());
                } catch (TaskException e7) {
                    if (e7.getCause() instanceof Exception) {
                        ((TaskCompletion) this.second).setException((Exception) e7.getCause());
                    } else {
                        ((TaskCompletion) this.second).setException(e7);
                    }
                    return;
                } catch (CancellationException cancellation) {
                    ((TaskCompletion) this.second).cancel();
                    return;
                } catch (Exception e8) {
                    ((TaskCompletion) this.second).setException(e8);
                    return;
                }
                // A null next task fails the completion, in the same way as the null check in code
                // 10.
                if (nextTask == null) {
                    ((TaskCompletion) this.second).setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                ListenerExecutor executor2 = TaskExecutors.executor;
                nextTask.addSuccessListener(executor2, (TaskCompletion) this.second);
                nextTask.addFailureListener(executor2, (TaskCompletion) this.second);
                nextTask.addCancelListener(executor2, (TaskCompletion) this.second);
                return;
            // Code 15 runs the callable and resolves the source with its value. Exceptions are
            // stored as they are, while other Throwables such as Errors are wrapped in a
            // RuntimeException first.
            case 15:
                try {
                    ((TaskCompletionSource) this.first).setResult(((Callable) this.second).call());
                    return;
                } catch (Exception e9) {
                    ((TaskCompletionSource) this.first).setException(e9);
                    return;
                } catch (Throwable th) {
                    ((TaskCompletionSource) this.first).setException(new RuntimeException(th));
                    return;
                }
            // Code 16 waits for nothing: getDone is applied to a future that should already be
            // complete. An ExecutionException reports its cause to the callback, and
            // RuntimeExceptions or Errors are reported as they are.
            case 16:
                try {
                    FutureUtils.getDone((Future) this.first);
                } catch (ExecutionException e10) {
                    ((MultiCallback) this.second).onFailure(e10.getCause());
                    return;
                } catch (RuntimeException | Error e11) {
                    ((MultiCallback) this.second).onFailure(e11);
                    return;
                }
                MultiCallback triggerCallback = (MultiCallback) this.second;
                ((MeasurementContext) triggerCallback.owner).checkThread();
                // With trigger URI storage enabled, the registration's key and value are added to
                // the stored array and saved back. The pending flag is cleared, the retry factor
                // is reset to 1, and the next triggers are processed.
                if (((MeasurementContext) triggerCallback.owner).getConfig().isEnabled(null, FeatureFlags.triggerUriStorage)) {
                    SparseArray triggerUris = ((MeasurementContext) triggerCallback.owner).getStorageSettings().getTriggerUris();
                    TriggerRegistration registration = (TriggerRegistration) triggerCallback.payload;
                    triggerUris.put(registration.key, registration.value);
                    ((MeasurementContext) triggerCallback.owner).getStorageSettings().setTriggerUris(triggerUris);
                    MeasurementContext registeredContext = (MeasurementContext) triggerCallback.owner;
                    registeredContext.triggerPending = false;
                    registeredContext.retryFactor = 1;
                    MeasurementLogger registeredLogger = registeredContext.getLogger();
                    registeredLogger.debug.logWithArg(((TriggerRegistration) triggerCallback.payload).uri, "Successfully registered trigger URI");
                    ((MeasurementContext) triggerCallback.owner).processTriggers();
                    return;
                }
                // Without the flag nothing is stored; the pending flag is still cleared and
                // processing continues, so later triggers are not blocked.
                MeasurementContext ranContext = (MeasurementContext) triggerCallback.owner;
                ranContext.triggerPending = false;
                ranContext.processTriggers();
                MeasurementLogger ranLogger = ((MeasurementContext) triggerCallback.owner).getLogger();
                ranLogger.debug.logWithArg(((TriggerRegistration) triggerCallback.payload).uri, "registerTriggerAsync ran. uri");
                return;
            case 17:
                // Code 17 hands the payload in first to the dispatcher in second.
                EventDispatcher.dispatch((EventDispatcher) this.second, (Payload) this.first);
                return;
            default:
                // Runs queued tasks; after 16 in a row it hands itself back to the dispatcher if a dispatch is needed.
                do {
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable th3) {
                        // A failing task is passed to the error handler and the loop goes on, so
                        // one throwing task does not stop the ones queued behind it.
                        ErrorHandler.handle(EmptyContext.INSTANCE, th3);
                    }
                    LimitedDispatcher limitedDispatcher = (LimitedDispatcher) this.second;
                    AtomicIntegerFieldUpdater runningWorkers = LimitedDispatcher.runningWorkers;
                    // An empty queue ends the loop and this worker simply returns.
                    Runnable nextRunnable = limitedDispatcher.nextTask();
                    if (nextRunnable == null) {
                        return;
                    }
                    // The next task is stored before the loop test, so if the loop exits to
                    // re-dispatch, that task runs first when this runnable is scheduled again.
                    this.first = nextRunnable;
                } while (++i2 < 16 || !((LimitedDispatcher) this.second).dispatcher.shouldDispatch());
                LimitedDispatcher owningDispatcher = (LimitedDispatcher) this.second;
                // Re-dispatches this same runnable through the underlying dispatcher, so the queue
                // is drained later without this thread holding it.
                owningDispatcher.dispatcher.dispatch(owningDispatcher, this);
                return;
        }
    }
}
