// Stand-in for the consent SDK's request parameters.
package consentparams;

public class ConsentRequestParams {
    public boolean underAgeOfConsent;
    public Object debugSettings;
    public String appId;
}
