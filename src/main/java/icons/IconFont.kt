/*
 * Describes one icon font by its naming prefix, display name, drawing typeface and glyph names,
 * which FontRegistry and the font drawable combine.
 */
package icons

import android.graphics.Typeface

/** An icon font: its glyphs are named "<mappingPrefix>_<name>" and drawn with its typeface. */
interface IconFont {
    /** Three characters that start the names of this font's icons. */
    val mappingPrefix: String
    val fontName: String
    val typeface: Typeface
    /** The names of the font's glyphs (the text each icon draws). */
    val glyphs: List<String>
}
