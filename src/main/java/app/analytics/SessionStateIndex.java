/*
 * Lookup table sized by IntEnums.values(10) that maps slot 1 to 1, slot 8 to 2 and slot 9 to 3,
 * leaving the rest 0.
 */
package app.analytics;

import enums.IntEnums;

public abstract class SessionStateIndex {
    public static final int[] indexes;

    static {
        indexes = new int[IntEnums.values(10).length];

        try {
            indexes[1] = 1;
        }
        catch (NoSuchFieldError throwable) {
        }
        try {
            indexes[8] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            indexes[9] = 3;
        }
        catch (NoSuchFieldError throwable) {
        }
    }
}
