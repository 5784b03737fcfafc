// Stand-in for a toString helper: the class name, then the values held in a chain of ValueHolder nodes.
package text;

import androidx.activity.result.ValueHolder;

public class ToStringHelper {
    private final String className;
    private final ValueHolder head = new ValueHolder();
    public ValueHolder tail = this.head;

    // The int selects a variant of the helper that no caller uses; it is ignored.
    public ToStringHelper(String className, int variant) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(this.className).append('{');
        String separator = "";
        for (ValueHolder node = this.head.next; node != null; node = node.next) {
            out.append(separator).append(node.value);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
