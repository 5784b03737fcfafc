// Stand-in for a coroutine dispatcher as the limited dispatcher uses it.
package workers;

public interface Dispatcher {
    boolean shouldDispatch();

    void dispatch(LimitedDispatcher owner, Runnable worker);
}
