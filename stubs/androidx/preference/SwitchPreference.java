// Stand-in for the AndroidX switch preference: a stored boolean, toggled by a tap.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;
import android.widget.TextView;

public class SwitchPreference extends Preference {

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    boolean isChecked() {
        return prefs().getBoolean(this.key, false);
    }

    @Override
    void store(Object value) {
        prefs().edit().putBoolean(this.key, Boolean.parseBoolean(String.valueOf(value))).apply();
    }

    @Override
    void onClick() {
        change(!isChecked());
    }

    /**
     * AndroidX shows the switch in a widget frame beside the title; here the Switch is the title
     * view.
     */
    @Override
    TextView titleView() {
        Switch widget = new Switch(this.context);
        widget.setChecked(isChecked());
        // The row takes the tap.
        widget.setClickable(false);
        widget.setFocusable(false);
        return widget;
    }
}
