/*
 * Lookup table sized by IntEnums.values(3) that maps slot 1 to 1 and slot 2 to 2, leaving every
 * other slot 0.
 */
package app.analytics;

import enums.IntEnums;

public abstract class LifecycleStateIndex {
    public static final int[] indexes;

    static  {
        indexes = new int[IntEnums.values(3).length];
        try {
            indexes[1] = 1;
        }
        catch (NoSuchFieldError throwable) {
        }
        try {
            indexes[2] = 2;
        }
        catch (NoSuchFieldError throwable) {
        }
    }
}
