/*
 * Lookup table read by BaseStage.dispatch that maps slots 0 to 4 onto codes 1, 3, 4, 5 and 2.
 * Through dispatch, slots 1 and 2 queue an event, slot 3 handles it directly, and slots 0 and 4
 * refuse it.
 */
package app.analytics;

import enums.IntEnums;

public abstract class ScreenStateIndex {
    public static final int[] indexes;

    static  {
        indexes = new int[IntEnums.values(5).length];
        try {
            indexes[0] = 1;
        }
        catch (NoSuchFieldError throwable) {
        }
        try {
            indexes[4] = 2;
        }
        catch (NoSuchFieldError throwable) {
        }
        try {
            indexes[1] = 3;
        }
        catch (NoSuchFieldError throwable) {
        }
        try {
            indexes[2] = 4;
        }
        catch (NoSuchFieldError throwable) {
        }
        try {
            ScreenStateIndex.indexes[3] = 5;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
