// Stand-in for the measurement consent types.
package app.tasks;

public enum ConsentType {
    ANALYTICS_STORAGE
}
