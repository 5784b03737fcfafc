// Stand-in for the measurement session settings: the stored value and how often it changed.
package app.tasks;

public class SessionSettings {
    public String storedValue;
    public int changes;

    public void onValueChanged() {
        this.changes++;
    }
}
