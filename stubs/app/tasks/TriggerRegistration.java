// Stand-in for a trigger-URI registration: its source key, registration time and URI.
package app.tasks;

public class TriggerRegistration {
    public final int key;
    public final long value;
    public final String uri;

    public TriggerRegistration(int key, long value, String uri) {
        this.key = key;
        this.value = value;
        this.uri = uri;
    }
}
