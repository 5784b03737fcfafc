// Stand-in for the ad SDK's instance provider: hands out the value it was given.
package com.google.android.gms.internal.ads;

public class en1 implements hn1 {
    private final Object instance;

    public en1(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object ʾ() {
        return this.instance;
    }
}
