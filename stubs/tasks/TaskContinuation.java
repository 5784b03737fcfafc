// Stand-in for a Tasks API continuation: its function and the task it completes; as a listener it passes an inner task's outcome on.
package tasks;

public class TaskContinuation implements SuccessListener, FailureListener, CancelListener {
    public final TaskCompletionSource completion = new TaskCompletionSource();
    public final Continuation continuation;

    public TaskContinuation(Continuation continuation) {
        this.continuation = continuation;
    }

    public void fail(Exception exception) {
        this.completion.setException(exception);
    }

    @Override
    public void onSuccess(Task task) {
        this.completion.setResult(task.getResult());
    }

    @Override
    public void onFailure(Exception exception) {
        fail(exception);
    }

    @Override
    public void onCanceled() {
        this.completion.cancel();
    }
}
