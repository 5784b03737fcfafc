// Stand-in for the Tasks API success continuation: the next task made from a result.
package tasks;

public interface TaskFunction {
    TaskCompletionSource apply(Object result) throws Exception;
}
