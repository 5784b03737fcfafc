// Stand-in for the DMA consent settings: "<source>;<settings>", where a higher source takes precedence.
package app.tasks;

public class ConsentSettings {
    public final int source;
    public final String serialized;

    public ConsentSettings(int source, String settings) {
        this.source = source;
        this.serialized = source + ";" + settings;
    }

    // Nothing stored yet reads as empty settings from the lowest source.
    public static ConsentSettings parse(String text) {
        if (text == null) {
            return new ConsentSettings(0, "");
        }
        int split = text.indexOf(';');
        return new ConsentSettings(Integer.parseInt(text.substring(0, split)), text.substring(split + 1));
    }

    @Override
    public String toString() {
        return this.serialized;
    }
}
