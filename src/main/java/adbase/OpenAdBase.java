package adbase;

/**
 * One network's app-open ad in a mediation list; the list is ordered by network name.
 */
public abstract class OpenAdBase implements Comparable {

    public AdEventListener listener;

    public abstract String getNetworkName();

    public abstract boolean isLoaded();

    public abstract void load();

    public abstract boolean supportsPreload();

    public abstract boolean show();

    @Override
    public int compareTo(Object other) {
        return getNetworkName().compareTo(((OpenAdBase) other).getNetworkName());
    }
}
