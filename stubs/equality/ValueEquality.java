// Stand-in for the SDK equality helper (null-safe equals).
package equality;

import java.util.Objects;

public class ValueEquality {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
