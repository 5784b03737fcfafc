// Stand-in for the ad SDK's mediation adapter failure.
package com.google.android.gms.internal.ads;

public class MediationAdapterException extends Exception {
    public MediationAdapterException(Throwable cause) {
        super(cause);
    }
}
