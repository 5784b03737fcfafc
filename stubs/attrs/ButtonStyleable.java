// Stand-in for the sign-in button's styleable: index 0 buttonSize, 1 colorScheme.
package attrs;

import sp.app.bubblePop.R;

public final class ButtonStyleable {
    public static final int[] ATTRS = {R.attr.buttonSize, R.attr.colorScheme};
}
