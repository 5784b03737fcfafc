// Stand-in for the remote config defaults loader: reads <entry><key/><value/></entry> pairs.
package remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import flags.RemoteFlags;

public final class RemoteConfigDefaults {

    public static void setDefaults(int xmlResId, Context context, boolean overwrite) {
        RemoteFlags flags = RemoteFlags.getInstance();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    // Keeps a key already set unless overwrite is true; Firebase's
                    // setDefaultsAsync takes no such flag.
                    if (overwrite || !flags.values.containsKey(key)) {
                        flags.values.put(key, parser.getText().trim());
                    }
                    key = null;
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Remote config defaults not readable", e);
        }
    }
}
