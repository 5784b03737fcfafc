// Stand-in for the ads SDK's flag of background loading.
package com.google.android.gms.internal.ads;

public final class BackgroundLoading {

    public static final AdFlag ENABLED = new AdFlag();
}
