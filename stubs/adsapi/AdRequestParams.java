// Stand-in for the ads SDK's built ad request.
package adsapi;

public class AdRequestParams {

    public final AdRequestBuilder requestData;

    public AdRequestParams(AdRequestBuilder builder) {
        this.requestData = builder;
    }
}
