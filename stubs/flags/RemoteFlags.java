// Stand-in for the remote config client: values come only from the bundled defaults.
package flags;

import java.util.HashMap;
import java.util.Map;

public class RemoteFlags {

    private static final RemoteFlags INSTANCE = new RemoteFlags();

    public final Map<String, String> values = new HashMap<>();

    public static RemoteFlags getInstance() {
        return INSTANCE;
    }

    /**
     * Only "true", in any case, counts here; Firebase Remote Config also accepts "1", "yes" or
     * "on".
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        String value = this.values.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
