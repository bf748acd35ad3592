/*
 * Opens one process-wide DiskLruCache in the shortcut_icons folder under the cache directory, when
 * the class is first loaded. A failed open surfaces as an IllegalStateException during class
 * initialisation.
 */
package cache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

import app.core.AppHolder;

/**
 * Disk cache of the created shortcuts' icons (PNG, one value per key: the shortcut's "_id_").
 * Writers and readers hold {@link #lock} while they use it.
 */
public final class AppCache {

    public static final Object lock = new Object();

    public static final DiskLruCache diskCache = open();

    private AppCache() {
    }

    private static DiskLruCache open() {
        File dir = new File(AppHolder.getContext().getCacheDir(), "shortcut_icons");
        try {
            // App version 1, one value per entry, at most 20 × 1024 × 1024 = 20,971,520 bytes
            // before the least recently used entries are evicted.
            return DiskLruCache.open(dir, 1, 1, 20L * 1024 * 1024);
        } catch (IOException e) {
            throw new IllegalStateException("icon cache", e);
        }
    }
}
