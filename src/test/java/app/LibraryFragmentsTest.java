/*
 * Robolectric tests of small library glue: touch-message parsing, ad lifecycle delegation, a
 * per-call factory, host callbacks for an AdView and the sign-in hub, and value markers. The
 * shared calls list records each stub callback in order, so one assertion checks both which
 * methods ran and their sequence.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.res.Configuration;

import com.facebook.ads.AdView;
import com.facebook.ads.HostCallbacks;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.ads.*;

import dagger.internal.InstanceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

import app.absent.AbsentValue;
import app.parcel.ParcelNullMarker;
import app.ready.ReadyState;
import dynamic.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Object> calls = new ArrayList<>();
    private final TouchSignals signals = new TouchSignals();
    /**
     * Stub web view: returns the shared signals and logs its lifecycle calls by name into calls.
     */
    private final AdWebView view = new AdWebView() {
        public TouchSignals getTouchSignals() { return signals; }
        public void destroy() { calls.add("destroy"); }
        public void onPause() { calls.add("pause"); }
        public void onResume() { calls.add("resume"); }
    };

    @Test
    public void adFragments() {
        Map<String, String> message = new HashMap<>(Map.of("tx", "1", "ty", "2", "td", "30"));
        TouchGmsgHandler.INSTANCE.handle(view, message);
        // With a fractional ty, the second message produces no event, so only the first one is
        // recorded.
        message.put("ty", "2.5");
        TouchGmsgHandler.INSTANCE.handle(view, message);
        assertEquals(1, signals.touches.events.size());
        assertArrayEquals(new int[]{1, 2, 30}, signals.touches.events.get(0));
        ContentTypeVerifier verifier = ContentTypeVerifier.INSTANCE;
        // Of the four probed values, only 0 and 1 count as in range.
        assertTrue(verifier.isInRange(0) && verifier.isInRange(1) && !verifier.isInRange(2) && !verifier.isInRange(-1));

        AdLifecycleDelegate adView = new AdLifecycleDelegate(1, view);
        adView.onDestroy(app);
        adView.onPause(app);
        adView.onResume(app);
        new AdLifecycleDelegate(1, null).onDestroy(app);
        // Kind 0 drives a mediation adapter whose onDestroy throws; the test expects the delegate
        // to log the exception rather than propagate it.
        AdLifecycleDelegate adapter = new AdLifecycleDelegate(0, new MediationAdapterWrapper(new MediationAdapterWrapper.Adapter() {
            public void onDestroy() { throw new IllegalStateException(); }
            public void onPause() { calls.add("adapter pause"); }
            public void onResume() { calls.add("adapter resume"); }
            public void onContextChanged(WrappedObject context) { calls.add(context.value); }
        }));
        adapter.onDestroy(app);
        adapter.onPause(app);
        adapter.onResume(app);
        adapter.onResume(null);
        // Two resumes yield three entries: the Context passed to the first reaches
        // onContextChanged after its resume, the null one adds no context entry, and the throwing
        // destroy adds nothing.
        assertEquals(Arrays.asList("destroy", "pause", "resume", "adapter pause", "adapter resume", app, "adapter resume"), calls);
        // The exception appears as the second Ads log entry, with this exact message.
        assertEquals("Cannot invoke onDestroy for the mediation adapter.", ShadowLog.getLogsForTag("Ads").get(1).msg);

        tu source = new tu();
        oo0 factory = new oo0((InstanceFactory) InstanceFactory.create(source));
        wn0 first = (wn0) factory.get();
        wn0 second = (wn0) factory.get();
        // Each get returns a new object, but both keep the same source instance.
        assertTrue(first != second && second.source == source);
    }

    @Test
    public void adViewParentAndSignInCallbacks() {
        AdView adView = new AdView(app);
        Configuration configuration = new Configuration();
        new HostCallbacks(adView).onConfigurationChanged(configuration);
        // The callbacks pass the Configuration object itself to the AdView.
        assertSame(configuration, adView.configuration);

        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class).create().get();
        HostCallbacks callbacks = new HostCallbacks(hub);
        hub.resultCode = Activity.RESULT_OK;
        hub.resultData = new Intent("done");
        // onLoadFinished sets the hub's stored resultCode and resultData as the activity result,
        // then finishes the hub.
        callbacks.onLoadFinished(null);
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        assertSame(hub.resultData, shadowOf(hub).getResultIntent());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void valueMarkers() {
        // Every AbsentValue equals the singleton and has an equal hashCode, as equals requires.
        assertEquals(AbsentValue.INSTANCE, new AbsentValue());
        assertEquals(AbsentValue.INSTANCE.hashCode(), new AbsentValue().hashCode());
        assertEquals("SAFE_PARCELABLE_NULL_STRING", ParcelNullMarker.NULL);
        assertEquals(0, ReadyState.NOT_READY.ordinal());
        assertEquals(1, ReadyState.READY.ordinal());
    }
}
