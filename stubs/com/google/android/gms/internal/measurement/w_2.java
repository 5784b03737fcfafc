// Stand-in for the measurement result receiver (a remote callback).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface w_2 {
    void K(Long value) throws RemoteException;
}
