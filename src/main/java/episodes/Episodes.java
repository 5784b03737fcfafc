package episodes;

import sp.app.bubblePop.R;

/**
 * The level episodes, in menu order (index 0 intro, 1 gravity). Their rules come with each board:
 * the intro's boards play with plain rules, the gravity boards with side gravity.
 */
public final class Episodes {

    public static final EpisodeConfig[] ALL = {
            new EpisodeConfig(1, R.string.episode_intro),
            new EpisodeConfig(2, R.string.episode_gravity)
    };
}
