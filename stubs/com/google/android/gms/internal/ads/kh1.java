// Stand-in for the ad SDK's enum-value verifier.
package com.google.android.gms.internal.ads;

public interface kh1 {
    boolean ˇ(int value);
}
