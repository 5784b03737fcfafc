// Stand-in for the consent SDK's supplier of the consent information object.
package consent;

public class ConsentInfoSupplier implements ConsentSource {

    private final ConsentRequester requester;

    ConsentInfoSupplier(ConsentRequester requester) {
        this.requester = requester;
    }

    public Object get() {
        return this.requester;
    }

    @Override
    public Object obtain() {
        return this.requester;
    }
}
