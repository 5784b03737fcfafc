// Stand-in for the Tasks API wrapper of a failure thrown from a continuation.
package tasks;

public class TaskException extends RuntimeException {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
