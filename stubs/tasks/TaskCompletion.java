// Stand-in for a Tasks API listener entry: lock or function, the listener still set, and a task ending as the one it listens to.
package tasks;

public class TaskCompletion extends TaskCompletionSource implements SuccessListener, FailureListener, CancelListener {
    public final Object delegate;
    public Object listener;

    public TaskCompletion(Object delegate, Object listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Task task) {
        setResult(task.getResult());
    }

    @Override
    public void onFailure(Exception exception) {
        setException(exception);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
