// Stand-in for the Play in-app review helper: counts the requests and asks for a rating once enough were made.
package services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsNameProvider;

public class GameServicesHelper {

    private final Activity activity;

    public GameServicesHelper(Activity activity, Object client) {
        this.activity = activity;
    }

    public void requestRating(long minimumCalls) {
        SharedPreferences prefs = this.activity.getSharedPreferences(
                PrefsNameProvider.getDefaultName(this.activity), Context.MODE_PRIVATE);
        long calls = prefs.getLong("rating_request_calls", 0) + 1;
        prefs.edit().putLong("rating_request_calls", calls).apply();
        if (calls == Math.max(minimumCalls, 1)) {
            // Shows a plain dialog with no rating control; Play's in-app review opens its own
            // rating flow.
            new AlertDialog.Builder(this.activity).setMessage("Enjoying the game? Please rate it.")
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
