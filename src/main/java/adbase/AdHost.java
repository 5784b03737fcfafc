package adbase;

/**
 * A screen on which the app-open ad may show: it tells whether a full-screen ad of its own is up.
 */
public interface AdHost {
    boolean isFullScreenShowing();
}
