// Stand-in for the ads SDK's ad request builder (no targeting is used).
package adsapi;

public class AdRequestBuilder {
}
