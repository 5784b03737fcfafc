// Stand-in for the Tasks API result listener.
package tasks;

public interface ResultListener {
    void onResult(Object result);
}
