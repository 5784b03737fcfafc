// Stand-in for the Play Games sign-in client: a local player signs in at once; the state is kept in
// the default preferences, so a later start signs in silently.
package playgames;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsNameProvider;

public class SignInClient {

    private static final String KEY = "play_games_signed_in";
    private final SharedPreferences prefs;

    public SignInClient(Context context) {
        this.prefs = context.getSharedPreferences(PrefsNameProvider.getDefaultName(context), Context.MODE_PRIVATE);
    }

    public boolean isSignedIn() {
        return this.prefs.getBoolean(KEY, false);
    }

    public void signIn() {
        this.prefs.edit().putBoolean(KEY, true).apply();
    }

    public void signOut(Activity activity, SignOutListener listener) {
        this.prefs.edit().putBoolean(KEY, false).apply();
        listener.onSignOutComplete();
    }
}
