package adbase;

/**
 * One network's rewarded ad in a mediation list; the list is ordered by flags.
 */
public abstract class RewardedAdBase implements Comparable {

    public int flags;
    public RewardedListener listener;

    public abstract boolean show();

    @Override
    public int compareTo(Object other) {
        return Integer.compare(this.flags, ((RewardedAdBase) other).flags);
    }
}
