/*
 * A single static entry point that hands the rescan to IconPackStarter.launchLoader; the class
 * cannot be instantiated.
 */
package iconpack;

import app.iconpack.IconPackStarter;

/** Rescans the installed icon packs into the icon-pack database, in the background. */
public final class IconPackRefresher {

    private IconPackRefresher() {
    }

    public static void refresh() {
        IconPackStarter.launchLoader();
    }
}
