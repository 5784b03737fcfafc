// Stand-in for the measurement feature flag keys.
package app.tasks;

public class FeatureFlags {
    public static final String consentServiceUpdate = "consent_service_update";
    public static final String triggerUriStorage = "trigger_uri_storage";
}
