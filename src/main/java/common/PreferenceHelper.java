/*
 * Reads longs from a preferences file whose keys and values are both stored encoded with
 * PrefCodec, falling back to a caller's default.
 */
package common;

import android.content.SharedPreferences;

import java.text.ParseException;

import data.PrefCodec;

/** Reads the numbers stored encoded (key and value) in a preferences file. */
public class PreferenceHelper {

    private final SharedPreferences prefs;

    public PreferenceHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getLong(String key, long defaultValue) {
        String value = this.prefs.getString(PrefCodec.encode(key), null);
        if (value == null)
            return defaultValue;
        // The default is returned for a missing key, or when decoding or parsing throws
        // ParseException or IllegalArgumentException; otherwise the parsed Number is narrowed with
        // longValue.
        try {
            return PrefCodec.numberFormat.parse(PrefCodec.decode(value)).longValue();
        } catch (ParseException | IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
