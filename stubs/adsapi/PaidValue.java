// Stand-in for the ads SDK's paid value of an impression.
package adsapi;

public class PaidValue {

    public final long valueMicros;
    public final String currencyCode;
    public final int precisionType;

    public PaidValue(long valueMicros, String currencyCode, int precisionType) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
    }
}
