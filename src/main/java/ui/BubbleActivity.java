package ui;

import android.app.Activity;
import android.view.View;

import adbase.AdHost;

/**
 * Base of the app's screens. Keeps the content root so that the app-open ad can hide it while it
 * shows, and tells whether a full-screen ad of this screen is up.
 */
public class BubbleActivity extends Activity implements AdHost {

    public View contentView;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.contentView = view;
    }

    @Override
    public boolean isFullScreenShowing() {
        // Screens that show a full-screen ad of their own override this.
        return false;
    }
}
