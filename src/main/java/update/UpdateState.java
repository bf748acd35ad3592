/*
 * Holds one volatile update value that any thread can read or replace.
 */
package update;

import any.box.common.update.UpdateBean;

/** The app update that remote config announced for this version, or null when there is none. */
public final class UpdateState {

    public static volatile UpdateBean latest;

    private UpdateState() {
    }
}
