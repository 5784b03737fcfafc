// Stand-in for the Play Games sign-out completion listener.
package playgames;

public interface SignOutListener {
    void onSignOutComplete();
}
