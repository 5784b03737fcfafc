// Stand-in for the ads SDK's show error.
package adsapi;

public class ShowError {

    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
