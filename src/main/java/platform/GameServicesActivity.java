package platform;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import flags.RemoteFlags;
import playgames.GameHelper;
import snapshots.SnapshotStore;
import ui.BubbleActivity;

/**
 * Base of the screens that use Play Games: signs in silently on start when the player was signed
 * in before, offers an interactive sign-in, logs analytics events and gives the saved-games store.
 */
public class GameServicesActivity extends BubbleActivity {

    public boolean signedIn;
    public GameHelper gameHelper;
    public RemoteFlags remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.remoteConfig = RemoteFlags.getInstance();
        this.gameHelper = new GameHelper(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.gameHelper.getClient().isSignedIn()) {
            onSignedIn();
        } else {
            this.signedIn = false;
            showSignedOutBars();
        }
    }

    public void signIn() {
        this.gameHelper.getClient().signIn();
        onSignedIn();
    }

    public void onSignedIn() {
        this.signedIn = true;
    }

    public void showSignedOutBars() {
    }

    public void logEvent(String name) {
        FirebaseAnalytics.getInstance(this).logEvent(null, name);
    }

    public SnapshotStore getSnapshotStore() {
        return this.gameHelper.getClient().isSignedIn() ? new SnapshotStore(this) : null;
    }
}
