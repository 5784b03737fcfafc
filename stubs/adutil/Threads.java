// Stand-in for the ads SDK's background executor.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Threads {

    public static final Executor executor = Executors.newSingleThreadExecutor();
}
