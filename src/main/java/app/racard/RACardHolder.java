/*
 * Volatile, so a card stored on one thread is seen by reads on others.
 */
package app.racard;

import any.icon.RACard;

/** The cross-promotion card that remote config announced, or null. */
public final class RACardHolder {

    public static volatile RACard raCard;

    private RACardHolder() {
    }
}
