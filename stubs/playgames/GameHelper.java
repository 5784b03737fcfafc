// Stand-in for the Play Games sign-in helper: holds the sign-in client and the current game mode.
package playgames;

import android.content.Context;

public class GameHelper {

    private final SignInClient client;
    private String mode;

    public GameHelper(Context context) {
        this.client = new SignInClient(context);
    }

    public SignInClient getClient() {
        return this.client;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return this.mode;
    }
}
