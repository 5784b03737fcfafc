// Stand-in for the house-ad library's banner.
package houseads;

import ads.BaseBanner;

public class HouseBanner extends BaseBanner {
}
