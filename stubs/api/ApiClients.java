// Stand-in for the registry of API clients: the clients registered in this process.
package api;

import java.util.HashSet;
import java.util.Set;

import playgames.SignInClient;

public class ApiClients {
    public static final Set<SignInClient> registered = new HashSet<>();

    public static Set<SignInClient> allClients() {
        return new HashSet<>(registered);
    }
}
