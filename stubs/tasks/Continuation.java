// Stand-in for the Tasks API continuation function.
package tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
