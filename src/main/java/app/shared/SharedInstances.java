/*
 * Holds one process-wide SharedState, created when this class is initialized.
 */
package app.shared;

import support.SharedState;

public abstract class SharedInstances {
    public static final SharedState instance = new SharedState();
}
