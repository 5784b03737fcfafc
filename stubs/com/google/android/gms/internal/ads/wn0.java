// Stand-in for the ad SDK value built by oo0: a service handle, a kind and a source value.
package com.google.android.gms.internal.ads;

public class wn0 {
    public final zu service;
    public final int kind;
    public final tu source;

    public wn0(zu service, int kind, tu source) {
        this.service = service;
        this.kind = kind;
        this.source = source;
    }
}
