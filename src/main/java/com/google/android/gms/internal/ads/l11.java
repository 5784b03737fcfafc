/*
 * An abstract Serializable type with two abstract methods, one of which maps a k11 to another l11.
 */
package com.google.android.gms.internal.ads;

import java.io.Serializable;

public abstract class l11 implements Serializable {
    public abstract l11 ʺ(k11 input);

    public abstract Object ʻ();
}
