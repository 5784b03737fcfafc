// Stand-in for the sign-in hub's loader: signs each registered API client in, in the background.
package signin;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.util.Set;

import playgames.SignInClient;

public class SignInTaskLoader extends AsyncTaskLoader<Void> {
    private final Set<SignInClient> clients;

    public SignInTaskLoader(Context context, Set<SignInClient> clients) {
        super(context);
        this.clients = clients;
    }

    @Override
    public Void loadInBackground() {
        for (SignInClient client : this.clients) {
            client.signIn();
        }
        return null;
    }
}
