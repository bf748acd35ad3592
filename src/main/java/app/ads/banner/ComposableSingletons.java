/*
 * Builds three values in the static initializer, each by passing a fixed tag, false and one
 * ShortcutComposables instance to O7.d_2.k. Only the title and search-icon results are kept, as
 * buttonContent and iconContent. The screen result is discarded.
 */
package app.ads.banner;

public abstract class ComposableSingletons {

    public static final L.c_2 buttonContent;

    public static final L.c_2 iconContent;

    static {
        ShortcutComposables appDefault = ShortcutComposables.screenContent;
        int tag = -1227559690;

        boolean setInvalid = false;
        O7.d_2.k(tag, setInvalid, appDefault);
        ShortcutComposables composer = ShortcutComposables.titleContent;
        int i = 2099640562;
        boolean sourceInformation = false;
        buttonContent = O7.d_2.k(i, sourceInformation, composer);
        ShortcutComposables composer2 = ShortcutComposables.searchIconContent;
        int iconTag = -969080943;
        boolean iconInvalid = false;
        iconContent = O7.d_2.k(iconTag, iconInvalid, composer2);
    }
}
