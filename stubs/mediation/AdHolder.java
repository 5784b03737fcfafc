// Stand-in for the mediation library's holder of the ad being shown.
package mediation;

public class AdHolder {

    public final Object target;

    public AdHolder(Object target) {
        this.target = target;
    }
}
