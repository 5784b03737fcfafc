// Stand-in for the ad SDK's null check.
package com.google.android.gms.internal.ads;

public class uu0 {
    public static void F(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
