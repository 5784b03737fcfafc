// Stand-in for the ads SDK's flag store: flag key -> Boolean.
package adclient;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {

    public static final AdConfig instance = new AdConfig();

    public final Map<Object, Object> flags = new HashMap<>();
}
