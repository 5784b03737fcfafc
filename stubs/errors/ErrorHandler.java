// Stand-in for the coroutine exception handler: hands the error to the thread's uncaught-exception handler.
package errors;

import contexts.EmptyContext;

public class ErrorHandler {
    public static void handle(EmptyContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
