// Stand-in for the AndroidX preference manager: holds the screen built from a preference XML.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * AndroidX offers inflateFromResource, setPreferences and getPreferenceScreen; this stub exposes
 * the root as a public field filled by inflate.
 */
public class PreferenceManager {

    public PreferenceScreen preferenceScreen;

    /** Builds the XML's items by class: tags without a package name this package's classes. */
    public void inflate(Context context, int xmlRes) {
        List<PreferenceGroup> parents = new ArrayList<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    Preference item = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    if (parents.isEmpty()) {
                        this.preferenceScreen = (PreferenceScreen) item;
                    } else {
                        parents.get(parents.size() - 1).add(item);
                    }
                    parents.add(item instanceof PreferenceGroup ? (PreferenceGroup) item : null);
                } else if (event == XmlPullParser.END_TAG) {
                    parents.remove(parents.size() - 1);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Preferences not readable", e);
        }
    }
}
