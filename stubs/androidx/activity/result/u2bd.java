// Stand-in for the toString helper's value node: a value and the next node.
package androidx.activity.result;

public class u2bd {
    public u2bd ˣ;
    public Object ˢ;
}
