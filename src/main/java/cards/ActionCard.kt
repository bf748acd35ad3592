/*
 * Builds a tappable card whose text and launched intent both depend on kind. 1 picks the
 * home-screen title and a HOME intent; any other value picks the share title and a share chooser.
 */
package cards

import android.content.Context
import android.content.Intent
import android.widget.TextView
import any.icon.R
import app.util2.AppUtils

/**
 * A card with a follow-up action: kind 1 goes to the home screen (where the new shortcut is),
 * kind 0 shares the app's store page.
 */
class ActionCard(context: Context, val kind: Int) : Card(context) {
    init {
        addColumn {
            addView(TextView(context).apply {
                setText(if (kind == 1) R.string.card_home_title else R.string.card_share_title)
                textSize = 16f
            })
        }
        setOnClickListener {
            AppUtils.tryStartActivity(context, intent())
        }
    }

    /**
     * Builds a fresh intent on every tap.
     */
    fun intent(): Intent = if (kind == 1) {
        // NEW_TASK lets the home intent start from whatever context the card holds.
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    } else {
        // The chooser has no title; it wraps a plain-text share of the store link and gets
        // NEW_TASK itself.
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName),
            null
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
