/*
 * Four phases of a motion transition; MotionStateApplier sets SETUP.
 */
package app.motion;

public enum TransitionState {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED
}
