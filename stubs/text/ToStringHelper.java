// Stand-in for a toString helper: the class name, then the values held in a chain of u2bd nodes.
package text;

import androidx.activity.result.u2bd;

public class ToStringHelper {
    private final String className;
    private final u2bd head = new u2bd();
    public u2bd tail = this.head;

    // The int selects a variant of the helper that no caller uses; it is ignored.
    public ToStringHelper(String className, int variant) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(this.className).append('{');
        String separator = "";
        for (u2bd node = this.head.ˣ; node != null; node = node.ˣ) {
            out.append(separator).append(node.ˢ);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
