// Stand-in for the SDK's object wrapper handed across the remote boundary.
package dynamic;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
