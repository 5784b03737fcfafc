/*
 * Represents an absent value as a ValueMarker with a shared INSTANCE. Equality accepts only
 * AbsentValue objects, and the hash is fixed, so every instance hashes the same.
 */
package app.absent;

import equality.ValueEquality;
import marker.ValueMarker;
import java.util.Arrays;

public final class AbsentValue implements ValueMarker {
    public static final AbsentValue INSTANCE = new AbsentValue();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Null also lands here, because instanceof is false for null.
        if (!(other instanceof AbsentValue)) {
            return false;
        }
        AbsentValue absentValue = (AbsentValue) other;
        // Every compared field is unset on both sides, so each comparison is between nulls.
        return ValueEquality.equal(null, null) && ValueEquality.equal(null, null) && 
               ValueEquality.equal(null, null) && ValueEquality.equal(null, null) && 
               ValueEquality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so the result is one fixed number for every instance.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
