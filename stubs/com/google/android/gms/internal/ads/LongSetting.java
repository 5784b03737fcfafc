// Stand-in for a stored long setting: one key in SharedPreferences, 0 when unset.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public class LongSetting {
    private final SharedPreferences prefs;
    private final String key;

    public LongSetting(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return this.prefs.getLong(this.key, 0);
    }

    public void set(long value) {
        this.prefs.edit().putLong(this.key, value).apply();
    }
}
