// Stand-in for the ad SDK's gmsg handler: handles one message from an ad view with its parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface GmsgHandler {
    void handle(Object view, Map map);
}
