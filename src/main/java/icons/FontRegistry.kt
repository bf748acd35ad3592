/*
 * Maps each three-character prefix to its icon font, resolves an icon name to its font by that
 * prefix, and copies every registered glyph into the _font_icon table so that searches can page
 * through them.
 */
package icons

import androidx.sqlite.db.SupportSQLiteDatabase

/** The icon fonts loaded at start-up, by mapping prefix. */
object FontRegistry {
    val fonts: MutableMap<String, IconFont> = HashMap()

    /** The font of an icon name such as "avb_home", or null. */
    fun fontOf(iconName: String): IconFont? = fonts[iconName.take(3)]

    /**
     * Lists every glyph of the registered fonts in the font database's _font_icon table (id
     * "<prefix>_<glyph>", label the font's name); run when that database opens.
     */
    @JvmStatic
    fun fillIcons(db: SupportSQLiteDatabase) {
        // All inserts share one transaction that commits only if the loop finishes; for example,
        // AvenirBook's glyph A becomes the row ("avb_A", "Avenir Book").
        db.beginTransaction()
        try {
            for (font in fonts.values) {
                for (glyph in font.glyphs) {
                    // OR IGNORE turns a row that breaks a uniqueness rule into a no-op, instead of
                    // an error that would roll back the whole batch.
                    db.execSQL("INSERT OR IGNORE INTO _font_icon (id_, label_) VALUES (?, ?)", arrayOf<Any?>(font.mappingPrefix + "_" + glyph, font.fontName))
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
