/*
 * A Dagger factory whose get() returns a new wn0 on each call. It is built from av.SERVICE, the
 * constant 1 and the value from the wrapped provider, after a null check on the service.
 */
package com.google.android.gms.internal.ads;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class oo0 implements Factory {
    public final Provider sourceProvider;

    public oo0(InstanceFactory source) {
        this.sourceProvider = source;
    }

    @Override
    public final Object get() {
        zu service = av.SERVICE;
        // Dagger's check throws NullPointerException if the service is null, before any wn0 is
        // built.
        Preconditions.checkNotNullFromProvides(service);
        return new wn0(service, 1, (tu) this.sourceProvider.get());
    }
}
