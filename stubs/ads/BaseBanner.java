// Stand-in for the mediation library's banner: holds its listener.
package ads;

public class BaseBanner {

    public BannerListener listener;
}
