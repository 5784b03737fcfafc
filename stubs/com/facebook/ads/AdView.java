// Stand-in for the Facebook ad view: a View that keeps the configuration its parent API hands on.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public class AdView extends View {
    public Configuration configuration;

    public AdView(Context context) {
        super(context);
    }

    // The View's own configuration handling, reached from the parent API.
    public static void access$001(AdView view, Configuration configuration) {
        view.configuration = configuration;
        view.dispatchConfigurationChanged(configuration);
    }
}
