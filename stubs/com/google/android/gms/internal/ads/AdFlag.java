// Stand-in for the ads SDK's flag key; its value is kept in AdConfig.flags.
package com.google.android.gms.internal.ads;

import adclient.AdConfig;

public final class AdFlag {

    public Object get() {
        return AdConfig.instance.flags.get(this);
    }
}
