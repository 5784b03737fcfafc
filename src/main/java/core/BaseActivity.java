package core;

import ui.BubbleActivity;

/** Base of the plain screens that need no Play Games. */
public class BaseActivity extends BubbleActivity {
}
