// Stand-in for the Tasks API cancel listener.
package tasks;

public interface CancelListener {
    void onCanceled();
}
