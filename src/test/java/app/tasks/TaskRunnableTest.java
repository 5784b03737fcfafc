/*
 * Drives TaskRunnable through each integer kind the tests use, with the first and second
 * constructor arguments as that kind's inputs, and checks the visible effect on a measurement
 * context, its storage settings, task sources, listeners, an event bus and a limited dispatcher.
 * Each call runs synchronously on the test thread; where an effect is posted to the main looper,
 * the test idles that looper before asserting. A two-argument constructor is also checked: it
 * queues work on a manager, which must be started first with kind 8.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;

import com.google.android.gms.internal.measurement.ValueReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;

import callbacks.MultiCallback;
import events.EventDispatcher;
import payloads.Payload;
import tasks.*;
import workers.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own registry; ctx and
     * storage are read from it and share its state.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final MeasurementRegistry registry = new MeasurementRegistry(app);
    private final MeasurementContext ctx = registry.measurementContext;
    private final StorageSettings storage = ctx.getStorageSettings();

    /**
     * The kind code picks the action and the two objects are its inputs; run() executes it at once
     * on the calling thread.
     */
    private static void run(Object first, int kind, Object second) {
        new TaskRunnable(first, kind, second).run();
    }

    @Test
    public void sessionFlagAndId() {
        // The repeated "a" is not counted as a change, so three writes give one change.
        for (String value : new String[]{"a", "a", "b"}) run(ctx, 0, value);
        assertEquals(1, ctx.getSessionSettings().changes); // only a -> b
        // Kind 2 stores the enabled flag in preferences as the text "false", not as a boolean.
        run(ctx, 2, false);
        assertEquals("false", storage.getPrefs().getString("measurement_enabled", null));

        List<Long> ids = new ArrayList<>();
        ValueReceiver receiver = ids::add;
        // This is in seconds, not milliseconds, so subtracting 3600 below moves the id one hour
        // back.
        long id = System.currentTimeMillis() / 1000;
        storage.sessionIdValue.set(id);
        run(ctx, 1, receiver); // no consent
        storage.getConsent().add(ConsentType.ANALYTICS_STORAGE);
        run(ctx, 1, receiver);
        storage.sessionIdValue.set(id - 3600); // expired
        run(ctx, 1, receiver);
        // Kind 1 hands the receiver null without analytics-storage consent, the stored id once
        // consent is given, and null again once the id is an hour old.
        assertEquals(Arrays.asList(null, id, null), ids);
    }

    @Test
    public void consentInterceptorService() {
        ServiceClient client = ctx.getServiceClient();
        run(ctx, 3, new ConsentSettings(2, "ads=granted"));
        // A lower version (1 after 2) is dropped, so the stored "version;settings" text keeps
        // version 2 and the client restarts only once.
        run(ctx, 3, new ConsentSettings(1, "ads=denied"));
        assertEquals("2;ads=granted", storage.getPrefs().getString("dma_consent_settings", null));
        assertEquals(1, client.reconnects); // flag off: restart
        ctx.getConfig().enabled.add(FeatureFlags.consentServiceUpdate);
        run(ctx, 3, new ConsentSettings(3, "ads=denied"));
        assertEquals(1, client.pending.size()); // no service yet: queued

        MultiCallback first = new MultiCallback(null, null);
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(registry);
        // Kind 4 installs the first callback as the event interceptor. Installing the same one
        // again is allowed, while a different one throws and leaves the first in place.
        run(first, 4, service);
        run(first, 4, service);
        assertThrows(IllegalArgumentException.class, () -> run(new MultiCallback(null, null), 4, service));
        assertSame(first, ctx.eventInterceptor);

        List<String> sent = new ArrayList<>();
        // The stub joins its four arguments into one string, so each remote call can be compared
        // as text.
        client.remoteService = (id, name, cls, pkg) -> sent.add(id + name + cls + pkg);
        run(new ScreenInfo(7, "M", "C"), 5, client);
        // A null screen arrives as id 0 with a null name and class, which is why the second string
        // is "0nullnull" plus the package.
        run(null, 5, client);
        String pkg = app.getPackageName();
        assertEquals(Arrays.asList("7MC" + pkg, "0nullnull" + pkg), sent);
        assertEquals(2, client.succeededCalls);

        ServiceHolder holder = new ServiceHolder(client);
        // Kind 6 with a component name drops the remote service; across both runs the reconnect
        // count only rises from 1 to 2.
        for (int i = 0; i < 2; i++) run(new ComponentName("p", "c"), 6, holder);
        assertNull(client.remoteService);
        assertEquals(2, client.reconnects);
    }

    @Test
    public void managerStartAndQueue() {
        MeasurementManager manager = new MeasurementManager(app);
        int[] ran = {0};
        // Before the manager has been started, the runnable is rejected with IllegalStateException
        // and never runs.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(manager, () -> ran[0]++).run());
        // Kind 8 starts the manager: five components are initialized and the upload start time is
        // set.
        new TaskRunnable(manager, null, 8).run();
        assertEquals(5, manager.initializedComponents);
        assertTrue(manager.uploadHelper.startTime.get() > 0);
        // Overwriting the start time with 5 and starting again shows that a second start leaves it
        // alone.
        manager.uploadHelper.startTime.set(5);
        new TaskRunnable(manager, null, 8).run();
        assertEquals(5, manager.uploadHelper.startTime.get());
        new TaskRunnable(manager, () -> ran[0]++).run();
        assertEquals(1, ran[0]);
    }

    @Test
    public void triggerRegistration() {
        MultiCallback callback = new MultiCallback(ctx, new TriggerRegistration(3, 99L, "https://t/u"));
        Future<?> ok = CompletableFuture.completedFuture(null);
        ctx.retryFactor = 4;
        // With the trigger-storage flag off, a successful future stores nothing and leaves the
        // retry factor at 4.
        run(ok, 16, callback);
        assertEquals(4, ctx.retryFactor);
        assertEquals(0, storage.getTriggerUris().size());
        ctx.getConfig().enabled.add(FeatureFlags.triggerUriStorage);
        // With the flag on, registration 3 stores 99 under key 3 and the factor resets to 1.
        run(ok, 16, callback);
        assertEquals(99L, (long) storage.getTriggerUris().get(3));
        assertEquals(1, ctx.retryFactor);
        // A failed future doubles the factor from 1 to 2 and logs the throwable under the
        // Measurement tag.
        run(CompletableFuture.failedFuture(new IOException("refused")), 16, callback);
        assertEquals(2, ctx.retryFactor);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Measurement");
        assertEquals("registerTriggerAsync failed with throwable, java.io.IOException: refused", logs.get(logs.size() - 1).msg);
    }

    private static TaskCompletionSource done(Object result) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(result);
        return source;
    }

    @Test
    public void continuations() {
        TaskContinuation times10 = new TaskContinuation(t -> (Integer) t.getResult() * 10);
        // Kind 9 applies the function to the source's result: 4 times 10 gives 40.
        run(done(4), 9, times10);
        assertEquals(40, times10.completion.getResult());
        // A TaskException thrown by the function is unwrapped, so the completion holds its
        // IOException cause.
        TaskContinuation wrapped = new TaskContinuation(t -> { throw new TaskException(new IOException()); });
        run(done(1), 9, wrapped);
        assertTrue(wrapped.completion.getException() instanceof IOException);
        TaskCompletionSource cancelled = new TaskCompletionSource();
        cancelled.cancel();
        // A cancelled source cancels the completion without calling the function, whose
        // AssertionError would otherwise surface.
        run(cancelled, 9, wrapped = new TaskContinuation(t -> { throw new AssertionError(); }));
        assertTrue(wrapped.completion.cancelled);

        TaskContinuation chained = new TaskContinuation(t -> done("next"));
        // Kind 10 chains on the task the function returns; that task's result arrives through the
        // main looper, hence the idle.
        run(done(0), 10, chained);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("next", chained.completion.getResult());
    }

    @Test
    public void listenersAndCallables() {
        List<Object> seen = new ArrayList<>();
        TaskCompletionSource ok = done("r");
        TaskCompletionSource failed = new TaskCompletionSource();
        failed.setException(new IOException());
        // The success listener is handed the source itself rather than its "r" result, and the
        // failure listener gets the exception.
        TaskCompletion success = new TaskCompletion(new Object(), (SuccessListener) seen::add);
        run(ok, 11, success);
        run(failed, 12, new TaskCompletion(new Object(), (FailureListener) seen::add));
        // With the listener cleared, the third kind 11 run adds nothing to seen.
        success.listener = null;
        run(ok, 11, success);
        assertEquals(Arrays.asList(ok, failed.getException()), seen);

        TaskCompletion next = new TaskCompletion((TaskFunction) r -> done((Integer) r + 1), null);
        // Kind 14 feeds the result 1 to the function and completes with the returned task's
        // result, 2, after the looper runs.
        run(done(1), 14, next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, next.getResult());

        TaskCompletionSource called = new TaskCompletionSource();
        run(called, 15, (Callable) () -> "v");
        assertEquals("v", called.getResult());
        // An Error from the callable is not thrown out; it is stored as the cause of the source's
        // exception.
        run(called, 15, (Callable) () -> { throw new StackOverflowError(); });
        assertTrue(called.getException().getCause() instanceof StackOverflowError);
    }

    @Test
    public void eventsWorkersAndToString() {
        EventDispatcher bus = new EventDispatcher();
        List<Object> got = new ArrayList<>();
        bus.receivers.add(got::add);
        Payload payload = new Payload() { };
        // Kind 17 hands the payload to every receiver registered on the bus.
        run(payload, 17, bus);
        assertEquals(Arrays.asList(payload), got);

        List<Runnable> handed = new ArrayList<>();
        // The stub records each worker instead of running it, so the test decides when workers
        // run; the limit allows one worker at a time.
        LimitedDispatcher limited = new LimitedDispatcher(new Dispatcher() {
            public boolean shouldDispatch() { return true; }
            public void dispatch(LimitedDispatcher owner, Runnable worker) { handed.add(worker); }
        }, 1);
        int[] ran = {0};
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // The failing task's exception reaches the current thread's uncaught handler, which here
        // records its message; the original handler is restored afterwards.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> got.add(e.getMessage()));
        limited.dispatch(() -> { throw new IllegalStateException("boom"); });
        for (int i = 0; i < 20; i++) limited.dispatch(() -> ran[0]++);
        handed.get(0).run(); // 16 tasks, then hands itself back
        // Of the 21 queued tasks, the first pass covers the throwing one and 15 counters; the
        // handed-back worker then runs the last 5, so the count reaches 20.
        assertEquals(15, ran[0]);
        assertEquals(2, handed.size());
        handed.get(1).run();
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertEquals(Arrays.asList(payload, "boom"), got);
        assertEquals(20, ran[0]);
        limited.dispatch(() -> ran[0]++); // the slot was freed: a new worker
        assertEquals(3, handed.size());

        MultiCallback callback = new MultiCallback(null, null);
        // toString shows the second constructor argument inside "TaskRunnable{...}".
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(null, 16, callback).toString());
    }
}
