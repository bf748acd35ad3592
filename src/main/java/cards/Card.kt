package cards

import android.content.Context
import android.widget.FrameLayout

/** A card in the list of the shortcut-made screen; each card is a view of its own. */
open class Card(context: Context) : FrameLayout(context)
