/*
 * Builds a centred card from a bitmap and a label. The icon and title views are made as
 * properties, and init places them in the column, with the icon fixed at 64 dp square.
 */
package cards

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The card of the shortcut just made: its icon and label. */
class ShortcutCard(context: Context, val bitmap: Bitmap, val label: String) : Card(context) {
    val icon = ImageView(context).apply { setImageBitmap(bitmap) }
    val title = TextView(context).apply {
        text = label
        textSize = 16f
        gravity = Gravity.CENTER
    }

    init {
        // Example: density 3.0 gives 192 px per side.
        val size = (64 * resources.displayMetrics.density).toInt()
        addColumn {
            gravity = Gravity.CENTER_HORIZONTAL
            addView(icon, LinearLayout.LayoutParams(size, size))
            addView(title, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
