// Stand-in for an ad SDK source value.
package com.google.android.gms.internal.ads;

public class tu {
}
