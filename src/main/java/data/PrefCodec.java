package data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Locale;

/** Stored keys and values are Base64 text, so the file shows no plain flags. */
public final class PrefCodec {

    public static final NumberFormat numberFormat = NumberFormat.getIntegerInstance(Locale.US);

    static {
        numberFormat.setGroupingUsed(false);
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
