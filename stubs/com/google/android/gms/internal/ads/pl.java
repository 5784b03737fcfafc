// Stand-in for the ad SDK's holder of the touch-message flag.
package com.google.android.gms.internal.ads;

public class pl {
    public static final fl ʺ = new fl();
}
