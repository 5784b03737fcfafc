/*
 * Carries the game status, the bubble list and the game's replay across a view state save.
 * writeToParcel writes the superclass state and then the three objects as Serializable. The
 * private Parcel constructor reads them back in the same order, so the two lists must stay in
 * step. CREATOR is the static field Android requires to rebuild the object from a Parcel.
 */
package engine;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

import replay.ReplayStep;

/** The board view's saved state: status, bubbles and the replay of the game so far. */
public class SavedState extends View.BaseSavedState {
    public GameStatus status;
    public ArrayList<Bubble> bubbles;
    public ArrayList<ReplayStep> replay;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @SuppressWarnings("unchecked")
    private SavedState(Parcel in) {
        super(in);
        // Same order as writeToParcel: status, bubbles, then replay.
        this.status = (GameStatus) in.readSerializable();
        this.bubbles = (ArrayList<Bubble>) in.readSerializable();
        this.replay = (ArrayList<ReplayStep>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Writes after the superclass state, which the Parcel constructor reads first through
        // super(in).
        out.writeSerializable(this.status);
        out.writeSerializable(this.bubbles);
        out.writeSerializable(this.replay);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
