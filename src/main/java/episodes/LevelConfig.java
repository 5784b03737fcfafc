package episodes;

/** One level: its board string for the engine and the scores that earn 1, 2 and 3 stars. */
public final class LevelConfig {

    public final String board;
    public final int[] starScores;

    public LevelConfig(String board, int[] starScores) {
        this.board = board;
        this.starScores = starScores;
    }

    /** One star for each threshold the score reaches. */
    public int stars(int score) {
        int stars = 0;
        while (stars < this.starScores.length && score >= this.starScores[stars]) {
            stars++;
        }
        return stars;
    }

    /** Stars as text, e.g. 2 gives "★★☆". */
    public static String starText(int stars) {
        return "★★★☆☆☆".substring(3 - stars, 6 - stars);
    }
}
