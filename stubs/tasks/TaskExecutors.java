// Stand-in for the Tasks API executors: listeners run on the main thread.
package tasks;

import executors.ListenerExecutor;

public class TaskExecutors {
    public static final ListenerExecutor executor = new ListenerExecutor();
}
