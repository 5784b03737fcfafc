// Stand-in for the ads SDK's flag key; its value is kept in AdConfig.flags.
package com.google.android.gms.internal.ads;

import adclient.AdConfig;

public final class eh {

    public Object ˈ() {
        return AdConfig.instance.flags.get(this);
    }
}
