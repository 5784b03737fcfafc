// Stand-in for the consent helpers: which consent source may replace another.
package app.tasks;

public class ConsentUtils {
    public static boolean canOverride(int proposed, int stored) {
        return proposed >= stored;
    }
}
