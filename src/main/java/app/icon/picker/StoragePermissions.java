/*
 * Holds a one-element array naming the external-storage write permission.
 */
package app.icon.picker;

public abstract class StoragePermissions {
    public static final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
}
