// Stand-in for a limited-parallelism dispatcher: queues tasks and runs them on at most `parallelism` workers.
package workers;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.tasks.TaskRunnable;

public class LimitedDispatcher {
    public static final AtomicIntegerFieldUpdater<LimitedDispatcher> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "running");
    private volatile int running;
    public final Dispatcher dispatcher;
    private final int parallelism;
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public LimitedDispatcher(Dispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    public void dispatch(Runnable task) {
        this.queue.add(task);
        if (reserveWorker()) {
            Runnable first = nextTask();
            if (first != null) {
                this.dispatcher.dispatch(this, new TaskRunnable(first, -1, this));
            }
        }
    }

    // Frees the worker's slot when the queue is empty.
    public Runnable nextTask() {
        while (true) {
            Runnable task = this.queue.poll();
            if (task != null) {
                return task;
            }
            runningWorkers.decrementAndGet(this);
            // A task queued meanwhile may have found no free slot: take one back for it.
            if (this.queue.isEmpty() || !reserveWorker()) {
                return null;
            }
        }
    }

    private boolean reserveWorker() {
        while (true) {
            int count = this.running;
            if (count >= this.parallelism) {
                return false;
            }
            if (runningWorkers.compareAndSet(this, count, count + 1)) {
                return true;
            }
        }
    }
}
