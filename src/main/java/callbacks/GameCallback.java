package callbacks;

/** Callback a platform bridge is initialised with. */
public interface GameCallback {
}
