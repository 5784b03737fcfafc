// Stand-in for the Google sign-in button: a frame holding a "Sign in" button whose taps are this view's clicks.
package signin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

public class SignInButtonView extends FrameLayout {

    public Object scopes;
    public int buttonSize;
    public int colorScheme;

    public SignInButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Size 0 is the standard button; the colour scheme (2 = auto) keeps the platform look. */
    public void setButtonAppearance(int size, int scheme) {
        this.buttonSize = size;
        this.colorScheme = scheme;
        removeAllViews();
        Button button = new Button(getContext());
        button.setText("Sign in");
        button.setOnClickListener(v -> performClick());
        addView(button);
    }
}
