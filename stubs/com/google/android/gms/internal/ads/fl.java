// Stand-in for an ad SDK flag value.
package com.google.android.gms.internal.ads;

public class fl {
}
