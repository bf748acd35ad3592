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
        val density = resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val size = (64 * density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            addView(icon, LinearLayout.LayoutParams(size, size))
            addView(title, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
