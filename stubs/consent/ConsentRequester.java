// Stand-in for the consent SDK's consent information: the status is kept in the SDK's own preferences.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import consentrequest.ConsentRequestHandler;

public class ConsentRequester implements ConsentState {

    private static final String KEY = "consent_status";

    public final Object lock = new Object();
    public boolean requestStarted;
    public final ConsentRequestHandler requestHandler = new ConsentRequestHandler();
    private final SharedPreferences prefs;

    ConsentRequester(Context context) {
        this.prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    @Override
    public int getStatus() {
        return this.prefs.getInt(KEY, 0);
    }

    /** Returns whether the status was stored. */
    public boolean setStatus(int status) {
        return this.prefs.edit().putInt(KEY, status).commit();
    }

    @Override
    public Object getData() {
        return this;
    }
}
