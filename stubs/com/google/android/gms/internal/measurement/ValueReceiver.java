// Stand-in for the measurement result receiver (a remote callback).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface ValueReceiver {
    void receive(Long value) throws RemoteException;
}
