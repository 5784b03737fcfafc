// Stand-in for the AndroidX preference item: key, title, summary, a value stored in the default
// preferences and a row in the settings list.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import prefs.PrefsNameProvider;

public class Preference {

    static final String NS = "http://schemas.android.com/apk/res/android";

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    /** Click listener; when it returns true the item's own click action is skipped. */
    public OnPreferenceClickListener onClickListener;
    /** Change listener, asked before a new value is stored; false keeps the old value. */
    public OnPreferenceChangeListener onChangeListener;
    /** Key of the stored value. */
    public String key;
    /** Group holding this item. */
    public PreferenceGroup parent;
    /** Context of the item. */
    public final Context context;

    CharSequence title;
    private CharSequence summary;
    private boolean enabled = true;
    private final String defaultValue;

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this.context = context;
        this.key = attribute(attrs, "key");
        this.title = attribute(attrs, "title");
        this.summary = attribute(attrs, "summary");
        this.defaultValue = attribute(attrs, "defaultValue");
    }

    /** A plain or @string attribute of the android namespace, or null. */
    final String attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? this.context.getString(res) : attrs.getAttributeValue(NS, name);
    }

    public Context getContext() {
        return this.context;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        notifyChanged();
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChanged();
    }

    final SharedPreferences prefs() {
        return this.context.getSharedPreferences(PrefsNameProvider.getDefaultName(this.context), Context.MODE_PRIVATE);
    }

    /** On joining a group, the XML default is stored unless a value is stored already. */
    void onAttached() {
        if (this.defaultValue != null && this.key != null && !prefs().contains(this.key)) {
            store(this.defaultValue);
        }
    }

    void store(Object value) {
        prefs().edit().putString(this.key, String.valueOf(value)).apply();
    }

    /** Stores a new value when the change listener agrees. */
    final void change(Object value) {
        if (this.onChangeListener == null || this.onChangeListener.onPreferenceChange(this, value)) {
            store(value);
            notifyChanged();
        }
    }

    public final void performClick() {
        if (this.enabled && (this.onClickListener == null || !this.onClickListener.onPreferenceClick(this))) {
            onClick();
        }
    }

    void onClick() {
    }

    void notifyChanged() {
        if (this.parent != null) {
            this.parent.notifyChanged();
        }
    }

    TextView titleView() {
        return new TextView(this.context);
    }

    /** The list row: title (or the item's widget) and summary. */
    public View getView() {
        LinearLayout row = new LinearLayout(this.context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        TextView title = titleView();
        title.setText(this.title);
        title.setTextSize(18);
        title.setEnabled(this.enabled);
        row.addView(title);
        if (this.summary != null) {
            TextView summary = new TextView(this.context);
            summary.setText(this.summary);
            summary.setEnabled(this.enabled);
            row.addView(summary);
        }
        return row;
    }
}
