// Stand-in for the toString helper's value node: a value and the next node.
package androidx.activity.result;

public class ValueHolder {
    public ValueHolder next;
    public Object value;
}
