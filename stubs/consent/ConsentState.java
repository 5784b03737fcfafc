// Stand-in for the consent SDK's consent state, which also hands out its data.
package consent;

public interface ConsentState extends ConsentData {
    Object getData();
}
