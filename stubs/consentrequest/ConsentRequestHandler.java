// Stand-in for the consent SDK's request handler: runs consent requests on a background thread.
package consentrequest;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class ConsentRequestHandler {

    public final Handler handler;
    public final Executor executor;

    public ConsentRequestHandler() {
        HandlerThread thread = new HandlerThread("consent");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.executor = this.handler::post;
    }
}
