package levelselect;

/** An episode's row of the menu's per-episode query: its id and its summed highscores. */
public final class EpisodeScore {

    public final int episodeId;
    public final int progress;

    public EpisodeScore(int episodeId, int progress) {
        this.episodeId = episodeId;
        this.progress = progress;
    }
}
