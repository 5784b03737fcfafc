// Stand-in for the measurement config: the feature flags switched on.
package app.tasks;

import java.util.HashSet;
import java.util.Set;

public class Config {
    public final Set<String> enabled = new HashSet<>();

    public boolean isEnabled(String appId, String flag) {
        return this.enabled.contains(flag);
    }
}
