package com.google.android.gms.internal.ads;

public final class ll1 implements kh1 {
    public static final ll1 ʺ = new ll1();

    @Override
    public final boolean ˇ(int i) {
        ml1 type;
        // Only 0 and 1 map to an ml1 value; every other input returns false.
        if (i != 0) {
            type = i != 1 ? null : ml1.TYPE_CREATIVE;
        } else {
            type = ml1.TYPE_UNKNOWN;
        }
        if (type != null) {
            return true;
        }
        return false;
    }
}
