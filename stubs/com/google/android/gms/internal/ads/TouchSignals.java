// Stand-in for the ad view's touch state: records the touches handed to it (x, y, duration).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class TouchSignals {
    public final Touches touches = new Touches();

    public static class Touches {
        public final List<int[]> events = new ArrayList<>();

        public void add(int x, int y, int duration) {
            this.events.add(new int[]{x, y, duration});
        }
    }
}
