package com.google.android.gms.internal.ads;

import java.util.Map;

import logging.AdLogger;

public final class ll implements ql {
    public static final ll ˠ = new ll();

    @Override
    public final void ʾ(Object obj, Map map) {
        int td;
        int ty;
        int tx;
        lx view = (lx) obj;
        fl unused = pl.ʺ;
        // All three values must be integer strings. A missing key yields null, which parseInt
        // rejects like bad text, so the message is logged and dropped.
        String txValue = (String) map.get("tx");
        String tyValue = (String) map.get("ty");
        String tdValue = (String) map.get("td");
        try {
            tx = Integer.parseInt(txValue);
            ty = Integer.parseInt(tyValue);
            td = Integer.parseInt(tdValue);
            ab touchTarget = view.V();
            // With no touch target, the parsed values are discarded without logging.
            if (touchTarget != null) {
                touchTarget.ʻ.ʿ(tx, ty, td);
                return;
            }
            return;
        } catch (NumberFormatException unused2) {
            AdLogger.logMessage("Could not parse touch parameters from gmsg.");
        }
    }
}
