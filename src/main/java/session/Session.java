package session;

/**
 * Tags one coming-back of the app to the foreground.
 */
public class Session {

    public final int id;

    public Session(int id) {
        this.id = id;
    }
}
