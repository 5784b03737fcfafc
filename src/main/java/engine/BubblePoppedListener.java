/*
 * Told the size of each group a tap has popped.
 */
package engine;

public interface BubblePoppedListener {
    void onBubblePopped(int groupSize);
}
