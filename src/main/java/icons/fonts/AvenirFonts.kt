/*
 * Defines the Avenir icon fonts as singletons that share one base class. Each supplies a
 * three-character prefix, a display name, and a system family plus style, from which its typeface
 * is made on first use. All of them expose the same 36 glyphs, the capitals A to Z followed by the
 * digits 0 to 9, so an icon name such as "anb_Q" draws Q in that face.
 */
package icons.fonts

import android.graphics.Typeface
import icons.IconFont

/** One weight/style of the Avenir family; no font file ships, so the system sans face stands in. */
abstract class AvenirFont(
    override val mappingPrefix: String,
    override val fontName: String,
    private val family: String,
    private val style: Int
) : IconFont {
    /**
     * lazy defers Typeface.create to first use and, being synchronized by default, builds it only
     * once per object even across threads.
     */
    override val typeface: Typeface by lazy { Typeface.create(family, style) }
    // A text face: its icons are the capital letters and the digits.
    override val glyphs: List<String> = (('A'..'Z') + ('0'..'9')).map { it.toString() }
}

/**
 * Prefixes must stay three characters long and distinct, because fontOf looks up the first three
 * characters and a shared key in the map would let one font replace another.
 */
object AvenirBook : AvenirFont("avb", "Avenir Book", "sans-serif", Typeface.NORMAL)
object AvenirBookOblique : AvenirFont("avo", "Avenir Book Oblique", "sans-serif", Typeface.ITALIC)
object AvenirLight : AvenirFont("avl", "Avenir Light", "sans-serif-light", Typeface.NORMAL)
object AvenirLightOblique : AvenirFont("alo", "Avenir Light Oblique", "sans-serif-light", Typeface.ITALIC)
object AvenirMedium : AvenirFont("avm", "Avenir Medium", "sans-serif-medium", Typeface.NORMAL)
object AvenirMediumOblique : AvenirFont("amo", "Avenir Medium Oblique", "sans-serif-medium", Typeface.ITALIC)
object AvenirNextRegular : AvenirFont("anr", "Avenir Next Regular", "sans-serif", Typeface.NORMAL)
object AvenirNextItalic : AvenirFont("ani", "Avenir Next Italic", "sans-serif", Typeface.ITALIC)
object AvenirNextMedium : AvenirFont("anm", "Avenir Next Medium", "sans-serif-medium", Typeface.NORMAL)
object AvenirNextMediumItalic : AvenirFont("ami", "Avenir Next Medium Italic", "sans-serif-medium", Typeface.ITALIC)
object AvenirNextDemi : AvenirFont("and", "Avenir Next Demi Bold", "sans-serif", Typeface.BOLD)
object AvenirNextDemiItalic : AvenirFont("adi", "Avenir Next Demi Bold Italic", "sans-serif", Typeface.BOLD_ITALIC)
object AvenirNextBold : AvenirFont("anb", "Avenir Next Bold", "sans-serif-black", Typeface.BOLD)
object AvenirNextBoldItalic : AvenirFont("abi", "Avenir Next Bold Italic", "sans-serif-black", Typeface.BOLD_ITALIC)
