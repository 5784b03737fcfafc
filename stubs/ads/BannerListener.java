// Stand-in for the mediation library's banner listener.
package ads;

public interface BannerListener {
    void onDismissed(BaseBanner banner);
}
