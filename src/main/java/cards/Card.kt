/*
 * Base FrameLayout for list cards. Subclasses build their content in init through addColumn, which
 * appends one padded vertical LinearLayout.
 */
package cards

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

/** A card in the list of the shortcut-made screen; each card is a view of its own. */
open class Card(context: Context) : FrameLayout(context) {
    /** Adds the card's content: a full-width vertical column with 16 dp padding, filled by [fill]. */
    protected fun addColumn(fill: LinearLayout.() -> Unit) {
        // Converts 16 dp to pixels, dropping the fraction; for example, density 2.75 gives 44 px
        // and density 1.33 gives 21 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            fill()
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
