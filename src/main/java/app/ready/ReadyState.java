/*
 * Two-state readiness flag, with NOT_READY at ordinal 0 and READY at ordinal 1.
 */
package app.ready;

public enum ReadyState {
    NOT_READY,
    READY;
}
