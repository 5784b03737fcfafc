// Stand-in for the ads SDK's response data: holds the response id.
package adclient;

public class ResponseData {

    public final String responseId;

    public ResponseData(String responseId) {
        this.responseId = responseId;
    }
}
