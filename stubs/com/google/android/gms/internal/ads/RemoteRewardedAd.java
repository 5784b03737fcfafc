// Stand-in for the ads SDK's remote side of a rewarded ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adclient.CallbackWrapper;
import adclient.ResponseData;

public interface RemoteRewardedAd {
    void setPaidEventListener(CallbackWrapper listener) throws RemoteException;

    ResponseData getResponseData() throws RemoteException;
}
