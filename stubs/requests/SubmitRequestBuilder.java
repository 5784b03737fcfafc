// Stand-in for the Play Games API request builder: holds the operation to run.
package requests;

import common.LeaderboardScore;

public class SubmitRequestBuilder {
    public LeaderboardScore operation;
    public int methodKey;

    public SubmitRequestBuilder build() {
        return this;
    }
}
