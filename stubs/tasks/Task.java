// Stand-in for the Tasks API task: ends with a result, an exception or a cancel, then runs its listeners on their executors.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task {
    public boolean cancelled;
    Object result;
    Exception exception;
    private boolean complete;
    private final List<Runnable> listeners = new ArrayList<>();

    public Exception getException() {
        return this.exception;
    }

    public Object getResult() {
        return this.result;
    }

    public Task addSuccessListener(Executor executor, SuccessListener listener) {
        return listen(executor, () -> {
            if (this.exception == null && !this.cancelled) {
                // Hands the listener the task itself; the Tasks API passes the result.
                listener.onSuccess(this);
            }
        });
    }

    public Task addFailureListener(Executor executor, FailureListener listener) {
        return listen(executor, () -> {
            if (this.exception != null) {
                listener.onFailure(this.exception);
            }
        });
    }

    public Task addCancelListener(Executor executor, CancelListener listener) {
        return listen(executor, () -> {
            if (this.cancelled) {
                listener.onCanceled();
            }
        });
    }

    private synchronized Task listen(Executor executor, Runnable call) {
        if (this.complete) {
            executor.execute(call);
        } else {
            this.listeners.add(() -> executor.execute(call));
        }
        return this;
    }

    synchronized void finish() {
        // No already-complete check; the Tasks API throws IllegalStateException on a second
        // completion.
        this.complete = true;
        for (Runnable listener : this.listeners) {
            listener.run();
        }
        this.listeners.clear();
    }
}
