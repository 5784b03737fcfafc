// Stand-in for the consent SDK's consent data: 0 unknown, 1 not required, 2 required, 3 obtained.
package consent;

public interface ConsentData {
    int getStatus();
}
