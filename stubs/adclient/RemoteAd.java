// Stand-in for the ads SDK's remote side of a loaded app-open ad.
package adclient;

import android.os.RemoteException;

public interface RemoteAd {
    void setPaidEventListener(CallbackWrapper listener) throws RemoteException;

    void setContentCallback(PaidListenerWrapper callback) throws RemoteException;

    ResponseData getResponseData() throws RemoteException;
}
