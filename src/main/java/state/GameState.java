package state;

/** Game state a platform bridge hands out; the no-op bridge gives a fresh one. */
public class GameState {
}
