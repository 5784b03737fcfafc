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
    private final ab touches = new ab();
    private final lx view = new lx() {
        public ab V() { return touches; }
        public void destroy() { calls.add("destroy"); }
        public void onPause() { calls.add("pause"); }
        public void onResume() { calls.add("resume"); }
    };

    @Test
    public void adFragments() {
        Map<String, String> message = new HashMap<>(Map.of("tx", "1", "ty", "2", "td", "30"));
        ll.ˠ.ʾ(view, message);
        message.put("ty", "2.5");
        ll.ˠ.ʾ(view, message);
        assertEquals(1, touches.ʻ.events.size());
        assertArrayEquals(new int[]{1, 2, 30}, touches.ʻ.events.get(0));
        assertTrue(ll1.ʺ.ˇ(0) && ll1.ʺ.ˇ(1) && !ll1.ʺ.ˇ(2) && !ll1.ʺ.ˇ(-1));

        o00 adView = new o00(1, view);
        adView.ˊ(app);
        adView.ʼ(app);
        adView.ˡ(app);
        new o00(1, null).ˊ(app);
        o00 adapter = new o00(0, new wu0(new wu0.Adapter() {
            public void ˊ() { throw new IllegalStateException(); }
            public void s1() { calls.add("s1"); }
            public void p() { calls.add("p"); }
            public void n0(WrappedObject context) { calls.add(context.value); }
        }));
        adapter.ˊ(app);
        adapter.ʼ(app);
        adapter.ˡ(app);
        adapter.ˡ(null);
        assertEquals(Arrays.asList("destroy", "pause", "resume", "s1", "p", app, "p"), calls);
        assertEquals("Cannot invoke onDestroy for the mediation adapter.", ShadowLog.getLogsForTag("Ads").get(1).msg);

        tu source = new tu();
        oo0 factory = new oo0(new en1(source));
        wn0 first = (wn0) factory.ʾ();
        wn0 second = (wn0) factory.ʾ();
        assertTrue(first != second && second.source == source);
    }

    @Test
    public void adViewParentAndSignInCallbacks() {
        AdView adView = new AdView(app);
        Configuration configuration = new Configuration();
        new HostCallbacks(adView).onConfigurationChanged(configuration);
        assertSame(configuration, adView.configuration);

        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class).create().get();
        HostCallbacks callbacks = new HostCallbacks(hub);
        hub.resultCode = Activity.RESULT_OK;
        hub.resultData = new Intent("done");
        callbacks.onLoadFinished(null);
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        assertSame(hub.resultData, shadowOf(hub).getResultIntent());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void valueMarkers() {
        assertEquals(AbsentValue.INSTANCE, new AbsentValue());
        assertEquals(AbsentValue.INSTANCE.hashCode(), new AbsentValue().hashCode());
        assertEquals("SAFE_PARCELABLE_NULL_STRING", ParcelNullMarker.NULL);
        assertEquals(0, ReadyState.NOT_READY.ordinal());
        assertEquals(1, ReadyState.READY.ordinal());
    }
}
