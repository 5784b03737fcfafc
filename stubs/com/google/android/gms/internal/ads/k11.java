// Stand-in for the ad SDK's function input type taken by l11.
package com.google.android.gms.internal.ads;

public interface k11 {
}
