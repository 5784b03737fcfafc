// Stand-in for the ads SDK's response info: reads the response id, if any.
package adsapi;

import adclient.ResponseData;

public class AdResponse {

    private final ResponseData data;

    public AdResponse(ResponseData data) {
        this.data = data;
    }

    public String getResponseId() {
        return this.data == null ? null : this.data.responseId;
    }
}
