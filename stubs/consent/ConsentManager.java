// Stand-in for the consent SDK's entry point: one per application, holding its consent information.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class ConsentManager {

    private static ConsentManager instance;

    private final Context context;
    public final ConsentInfoSupplier consentInfoSupplier;
    public final ConsentSource source;
    public final ConsentState state;

    private ConsentManager(Context context) {
        this.context = context;
        ConsentRequester requester = new ConsentRequester(context);
        this.consentInfoSupplier = new ConsentInfoSupplier(requester);
        this.source = this.consentInfoSupplier;
        this.state = requester;
    }

    public static synchronized ConsentManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentManager(app);
        }
        return instance;
    }

    /** Shows the consent form; answering it marks consent as obtained (3). */
    public void showForm(Activity activity) {
        // This stub shows a plain local dialog with fixed text, unlike the consent SDK, whose form
        // is loaded from its server before it can be shown.
        new AlertDialog.Builder(activity)
                .setTitle("Ad consent")
                .setMessage("Allow personalised ads?")
                .setPositiveButton("Allow", (dialog, which) -> ((ConsentRequester) this.state).setStatus(3))
                .setNegativeButton("Do not allow", (dialog, which) -> ((ConsentRequester) this.state).setStatus(3))
                .show();
    }
}
