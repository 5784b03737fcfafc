// Stand-in for the empty coroutine context.
package contexts;

public class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
