package com.google.android.gms.internal.ads;

public final class oo0 implements zm1 {
    public final hn1 ʺ;

    public oo0(en1 source) {
        this.ʺ = source;
    }

    @Override
    public final Object ʾ() {
        // Each call builds a new wn0 and asks the source for its value again.
        zu service = av.ʺ;
        uu0.F(service);
        return new wn0(service, 1, (tu) this.ʺ.ʾ());
    }
}
