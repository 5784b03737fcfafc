// Stand-in for the ads SDK's remote side of a rewarded ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adclient.CallbackWrapper;
import adclient.ResponseData;

public interface vs {
    void O1(CallbackWrapper listener) throws RemoteException;

    ResponseData ʼ() throws RemoteException;
}
