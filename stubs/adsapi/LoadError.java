// Stand-in for the ads SDK's load error.
package adsapi;

public class LoadError {

    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
