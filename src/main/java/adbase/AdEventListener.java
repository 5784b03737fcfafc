package adbase;

/**
 * Hears when an app-open ad of the mediation list shows and closes.
 */
public interface AdEventListener {
    void onAdShown(OpenAdBase ad);

    void onAdClosed(OpenAdBase ad);
}
