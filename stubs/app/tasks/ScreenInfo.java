// Stand-in for the measurement screen info.
package app.tasks;

public class ScreenInfo {
    public final long screenId;
    public final String screenName;
    public final String screenClassName;

    public ScreenInfo(long screenId, String screenName, String screenClassName) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClassName = screenClassName;
    }
}
