/*
 * Builds a card whose content depends on kind. 3 adds a medium-rectangle AdView. Any other kind
 * shows a rate title, adds a body line unless compact is set, and opens the store page through
 * AppUtils.marketIntent when tapped.
 */
package cards

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import any.icon.R
import app.util2.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * A card the app ships with. Kind 3 holds an ad (it is listed only while ads are on); the other
 * kinds ask to rate the app and open its store page when tapped.
 */
class BuiltInCard(context: Context, val kind: Int, val compact: Boolean) : Card(context) {
    init {
        if (kind == 3) {
            addView(AdView(context).apply {
                setAdSize(AdSize.MEDIUM_RECTANGLE)
                adUnitId = "ca-app-pub-0000000000000000/0000000000"
                // The ad request starts while the card is being constructed, before it is shown.
                loadAd(AdRequest.Builder().build())
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        } else {
            addColumn {
                addView(TextView(context).apply {
                    setText(R.string.card_rate_title)
                    textSize = 18f
                })
                // Compact cards keep only the title line.
                if (!compact) addView(TextView(context).apply { setText(R.string.card_rate_text) })
            }
            setOnClickListener {
                AppUtils.tryStartActivity(context, AppUtils.marketIntent(context.packageName))
            }
        }
    }
}
