package adbase;

/**
 * The listener slot of a rewarded ad; the app's one kind is AdCallback.
 */
public interface RewardedListener {
}
