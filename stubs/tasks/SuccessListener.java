// Stand-in for the Tasks API success listener (called with the finished task).
package tasks;

public interface SuccessListener {
    void onSuccess(Task task);
}
