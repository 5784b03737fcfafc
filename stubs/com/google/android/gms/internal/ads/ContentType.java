// Stand-in for the ad SDK's ad content type enum.
package com.google.android.gms.internal.ads;

public enum ContentType {
    TYPE_UNKNOWN,
    TYPE_CREATIVE
}
