// Stand-in for the Tasks API completion source: a task its owner completes, fails or cancels.
package tasks;

public class TaskCompletionSource extends Task {
    public void setResult(Object result) {
        this.result = result;
        finish();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    public void cancel() {
        this.cancelled = true;
        finish();
    }
}
