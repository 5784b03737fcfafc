// Stand-in for the consent SDK's source of the consent state.
package consent;

public interface ConsentSource {
    Object obtain();
}
