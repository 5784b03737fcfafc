// Stand-in for the ad SDK's value provider.
package com.google.android.gms.internal.ads;

public interface hn1 {
    Object ʾ();
}
