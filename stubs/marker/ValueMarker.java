// Stand-in for the SDK's value-class marker interface.
package marker;

public interface ValueMarker {
}
