// Stand-in for an ad SDK service handle.
package com.google.android.gms.internal.ads;

public class zu {
}
