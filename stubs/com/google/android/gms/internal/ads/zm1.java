// Stand-in for the ad SDK's value factory.
package com.google.android.gms.internal.ads;

public interface zm1 {
    Object ʾ();
}
