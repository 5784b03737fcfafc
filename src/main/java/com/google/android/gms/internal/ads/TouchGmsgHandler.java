/*
 * Handles a message that carries touch values for an ad web view. It parses the tx, ty and td map
 * entries as integers and adds them to the view's touch signals, logging and dropping the message
 * when any entry fails to parse. A single shared INSTANCE serves all callers.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

import logging.AdLogger;

public final class TouchGmsgHandler implements GmsgHandler {
    public static final TouchGmsgHandler INSTANCE = new TouchGmsgHandler();

    @Override
    public final void handle(Object obj, Map map) {
        int td;
        int ty;
        int tx;
        AdWebView view = (AdWebView) obj;
        String txValue = (String) map.get("tx");
        String tyValue = (String) map.get("ty");
        String tdValue = (String) map.get("td");
        // Integer.parseInt throws NumberFormatException for null as well, so a missing key is
        // logged the same way as a malformed one.
        try {
            tx = Integer.parseInt(txValue);
            ty = Integer.parseInt(tyValue);
            td = Integer.parseInt(tdValue);
            TouchSignals touchTarget = view.getTouchSignals();
            // When the view has no touch signals, the parsed values are discarded without logging.
            if (touchTarget != null) {
                touchTarget.touches.add(tx, ty, td);
                return;
            }
            return;
        } catch (NumberFormatException unused2) {
            AdLogger.logMessage("Could not parse touch parameters from gmsg.");
        }
    }
}
