// Stand-in for the remote measurement service interface.
package app.tasks;

import android.os.RemoteException;

public interface RemoteService {
    void sendCurrentScreen(long screenId, String screenName, String screenClassName, String packageName) throws RemoteException;
}
