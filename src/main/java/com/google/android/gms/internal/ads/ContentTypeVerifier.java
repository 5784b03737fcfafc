package com.google.android.gms.internal.ads;

import com.google.protobuf.Internal;

public final class ContentTypeVerifier implements Internal.EnumVerifier {
    public static final ContentTypeVerifier INSTANCE = new ContentTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        ContentType type;
        // Only 0 and 1 map to a ContentType value; every other input returns false.
        if (i != 0) {
            type = i != 1 ? null : ContentType.TYPE_CREATIVE;
        } else {
            type = ContentType.TYPE_UNKNOWN;
        }
        if (type != null) {
            return true;
        }
        return false;
    }
}
