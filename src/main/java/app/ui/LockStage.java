/*
 * Stages of the pattern lock flow that LockButtonListener moves between.
 */
package app.ui;

public enum LockStage {
    START,
    START_DONE,
    CHECK,
    CHECKED_DONE
}
