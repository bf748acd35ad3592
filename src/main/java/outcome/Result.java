/*
 * Common base of Success and Failure; its package-private constructor keeps subclasses inside
 * package outcome.
 */
package outcome;

/**
 * Outcome of a step that may fail: either a {@link Success} holding the value or a {@link Failure}
 * holding the error.
 */
public abstract class Result {
    Result() {
    }
}
