// Stand-in for the ad SDK's mediation adapter failure.
package com.google.android.gms.internal.ads;

public class qu0 extends Exception {
    public qu0(Throwable cause) {
        super(cause);
    }
}
