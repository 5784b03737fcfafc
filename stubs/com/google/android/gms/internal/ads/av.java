// Stand-in for the ad SDK's holder of the shared service handle.
package com.google.android.gms.internal.ads;

public class av {
    public static final zu SERVICE = new zu();
}
