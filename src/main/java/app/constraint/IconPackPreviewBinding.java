/*
 * Plain holder of four preview views, each null until a caller assigns it.
 */
package app.constraint;

import android.view.View;

/** View binding of layout fragment_icon_pack_preview (recommended-pack preview page). */
public final class IconPackPreviewBinding {
    public View icon;
    public View install;
    public View installButton;
    public View label;
}
