/*
 * Bridges icon names to a font drawable: the prefix picks the typeface through FontRegistry, and
 * the part after the first underscore is the glyph text that gets drawn.
 */
package support;

import android.graphics.Typeface;

import fonts.FontDrawable;

import icons.FontRegistry;
import icons.IconFont;

public final class Conversions {

    private Conversions() {
    }

    /**
     * Sets the glyph named iconName ("<prefix>_<name>") on the drawable, drawn with the typeface of
     * the font registered under the prefix. An unknown prefix keeps the default typeface.
     */
    public static void applyFont(FontDrawable drawable, String iconName) {
        IconFont font = FontRegistry.INSTANCE.fontOf(iconName);
        Typeface typeface = font != null ? font.getTypeface() : Typeface.DEFAULT;
        // For "avb_home" the separator is at index 3, so "home" is drawn; a name with no
        // underscore is drawn whole.
        int separator = iconName.indexOf('_');
        drawable.setIcon(typeface, separator >= 0 ? iconName.substring(separator + 1) : iconName);
    }
}
